package com.symetix.projectmanagement.model.entity;

/**
 * A province (ostan), as the picker lists it.
 */
public class OstanEntity {

    private Long id;
    private String naam;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNaam() {
        return naam;
    }

    public void setName(String naam) {
        this.naam = naam;
    }
}
