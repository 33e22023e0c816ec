/*
 * Holds a single nullable Long id, set through the constructor or setId and read back by getId.
 */
package com.valnerix.lcb.februaryone.app;

/**
 * A stored home-list row.
 */
public class DataInfo {
    private Long id;

    public DataInfo(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
