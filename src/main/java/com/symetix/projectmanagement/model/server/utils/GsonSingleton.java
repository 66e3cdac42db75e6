package com.symetix.projectmanagement.model.server.utils;

import com.google.gson.Gson;

/**
 * One plain Gson for every DTO. Field names are the JSON keys; null fields are left out.
 */
public class GsonSingleton {
    private static GsonSingleton instance;
    private Gson gson;

    private GsonSingleton() {
        gson = new Gson();
    }

    public static synchronized GsonSingleton getInstance() {
        if (instance == null)
            instance = new GsonSingleton();
        return instance;
    }

    public Gson getGson() {
        return gson;
    }
}
