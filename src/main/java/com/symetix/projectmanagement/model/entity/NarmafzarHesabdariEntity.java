/*
 * Holds a long id and the naamNarmafzar string through plain accessors; the id defaults to 0 and
 * the name to null.
 */
package com.symetix.projectmanagement.model.entity;

public class NarmafzarHesabdariEntity {
    private long id;
    private String naamNarmafzar;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getNaamNarmafzar() {
        return naamNarmafzar;
    }

    public void setNaamNarmafzar(String naamNarmafzar) {
        this.naamNarmafzar = naamNarmafzar;
    }
}
