package com.symetix.projectmanagement.model.entity;

/**
 * A city (shahr), as the picker lists it.
 */
public class ShahrEntity {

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

    public void setNaam(String naam) {
        this.naam = naam;
    }
}
