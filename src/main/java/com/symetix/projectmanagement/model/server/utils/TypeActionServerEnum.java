package com.symetix.projectmanagement.model.server.utils;

/**
 * What a service does with its record on the server: create it, change it or remove it.
 */
public enum TypeActionServerEnum {
    STORE,
    UPDATE,
    DELETE
}
