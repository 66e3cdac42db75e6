package com.symetix.projectmanagement.model.entity;

/**
 * A unit of measure for building components: its name and its symbol (code).
 */
public class UnitEntity {

    private long id;
    private String naam;
    private String symbol;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return naam;
    }

    public void setNaam(String naam) {
        this.naam = naam;
    }

    public String getCode() {
        return symbol;
    }

    public void setSymbol(String symbol) {
        this.symbol = symbol;
    }
}
