package com.symetix.projectmanagement.model.server.utils;

/**
 * Whether a request carries the user's Authorization header.
 */
public enum TypeRequestServerEnum {
    REQUEST_WITH_TOKEN,
    REQUEST_WITHOUT_TOKEN
}
