package com.symetix.projectmanagement.model.entity;

/**
 * A default building component offered by the server.
 */
public class ComponentEntity {

    private Long id;
    private String name;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
