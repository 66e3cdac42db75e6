package com.symetix.projectmanagement.model.server.sync;

/**
 * What a sync record asks for, from its "type" value.
 */
public enum TypeSyncEnum {
    CREATE("create"),
    UPDATE("update"),
    DELETE("delete");

    private String type;

    TypeSyncEnum(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    /**
     * Returns null for an empty or unknown type.
     */
    public static TypeSyncEnum fromType(String type) {
        for (TypeSyncEnum typeSyncEnum : values()) {
            if (typeSyncEnum.type.equals(type))
                return typeSyncEnum;
        }
        return null;
    }
}
