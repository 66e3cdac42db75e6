/*
 * Maps TokenModel objects to rows of the sixteen-column USER_DB table for greenDAO. The columns
 * are the key, two Long ids, several strings including email and token values, two Long token
 * numbers, one boolean and two ints. Properties fixes ordinals 0 to 15; bindValues binds ordinal n
 * at parameter n + 1 (1 to 16), and readEntity reads cursor column offset + n. Only VALID_USER and
 * the two int columns are NOT NULL. Every other field is bound only when present and read back
 * through isNull. updateKeyAfterInsert writes the new row id into id.
 */
package com.symetix.projectmanagement.model.database;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.data.TokenModel;

public class UserDBDao extends AbstractDao<TokenModel, Long>  {

    public static final String TABLENAME = "USER_DB";

    /**
     * Properties of entity TokenModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * id is the key in _id and stays null until the first insert.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property ServerIdUser = new Property(1, Long.class, "serverIdUser", false, "SERVER_ID_USER");
        public final static Property ProjectServerId = new Property(2, Long.class, "projectServerId", false, "PROJECT_SERVER_ID");
        public final static Property Naam = new Property(3, String.class, "naam", false, "NAAM");
        public final static Property NaamKhanevadegi = new Property(4, String.class, "naamKhanevadegi", false, "NAAM_KHANEVADEGI");
        public final static Property Email = new Property(5, String.class, "email", false, "EMAIL");
        public final static Property NaamSherkat = new Property(6, String.class, "naamSherkat", false, "NAAM_SHERKAT");
        public final static Property Shomare = new Property(7, String.class, "shomare", false, "SHOMARE");
        /**
         * A boolean stored as INTEGER 1 or 0 in a NOT NULL column.
         */
        public final static Property ValidUser = new Property(8, boolean.class, "validUser", false, "VALID_USER");
        public final static Property AccesToken = new Property(9, String.class, "accesToken", false, "ACCES_TOKEN");
        public final static Property RefreshToken = new Property(10, String.class, "refreshToken", false, "REFRESH_TOKEN");
        /**
         * The two token numbers are nullable Longs stored as INTEGER.
         */
        public final static Property ExpiresInAccessToken = new Property(11, Long.class, "expiresInAccessToken", false, "EXPIRES_IN_ACCESS_TOKEN");
        public final static Property TimeStampAccessToken = new Property(12, Long.class, "timeStampAccessToken", false, "TIME_STAMP_ACCESS_TOKEN");
        public final static Property TokenType = new Property(13, String.class, "tokenType", false, "TOKEN_TYPE");
        /**
         * These two int fields have NOT NULL columns and are always bound.
         */
        public final static Property TedadBazkhord = new Property(14, int.class, "tedadBazkhord", false, "TEDAD_BAZKHORD");
        public final static Property TedadNotif = new Property(15, int.class, "tedadNotif", false, "TEDAD_NOTIF");
    };


    public UserDBDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, an existing USER_DB is left as is instead of causing an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The column list must follow the Properties ordinals, because binding and reading use
        // positions, not names.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_DB\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"SERVER_ID_USER\" INTEGER," + // 1: serverIdUser
                "\"PROJECT_SERVER_ID\" INTEGER," + // 2: projectserverid
                "\"NAAM\" TEXT," + // 3: naam
                "\"NAAM_KHANEVADEGI\" TEXT," + // 4: naamKhanevadegi
                "\"EMAIL\" TEXT," + // 5: email
                "\"NAAM_SHERKAT\" TEXT," + // 6: naamSherkat
                "\"SHOMARE\" TEXT," + // 7: shomare
                "\"VALID_USER\" INTEGER NOT NULL ," + // 8: validUser
                "\"ACCES_TOKEN\" TEXT," + // 9: accesToken
                "\"REFRESH_TOKEN\" TEXT," + // 10: refreshToken
                "\"EXPIRES_IN_ACCESS_TOKEN\" INTEGER," + // 11: expiresInAccessToken
                "\"TIME_STAMP_ACCESS_TOKEN\" INTEGER," + // 12: timeStampAccessToken
                "\"TOKEN_TYPE\" TEXT," + // 13: tokenType
                "\"TEDAD_BAZKHORD\" INTEGER NOT NULL ," + // 14: tedadBazkhord
                "\"TEDAD_NOTIF\" INTEGER NOT NULL );"); // 15: tedadNotif
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, a missing table raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_DB\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TokenModel entity) {
        // With sixteen parameters and most fields optional, clearing first ensures every skipped
        // field is stored as NULL, not a value left over from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves _id NULL so SQLite assigns the row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long serverIdUser = entity.getServerIdUser();
        if (serverIdUser != null){
            stmt.bindLong(2,serverIdUser);
        }

        // The project server id is ordinal 2 and binds at parameter 3.
        Long projectid = entity.getProjectServerId();
        if (projectid!=null){
            stmt.bindLong(3,projectid);
        }

        // The five string fields that follow bind at parameters 4 to 8, each only when non-null.
        String naam = entity.getNaam();
        if (naam!=null){
            stmt.bindString(4,naam);
        }

        String nameKhanevadegi = entity.getNaamKhanevadegi();
        if (nameKhanevadegi!=null){
            stmt.bindString(5,nameKhanevadegi);
        }

        String email = entity.getEmail();
        if (email!=null){
            stmt.bindString(6,email);
        }

        String naamSherkat = entity.getNaamSherkat();
        if (naamSherkat!=null){
            stmt.bindString(7,naamSherkat);
        }

        String shomare = entity.getShomare();
        if (shomare!=null){
            stmt.bindString(8,shomare);
        }

        // Parameter 9, ordinal 8: true is stored as 1 and false as 0.
        stmt.bindLong(9,entity.getValidUser() ? 1L : 0L);

        // Token strings bind at 10, 11 and 14, matching ordinals 9, 10 and 13.
        String accessToken = entity.getAccesToken();
        if (accessToken!=null){
            stmt.bindString(10,accessToken);
        }

        String refreshToken = entity.getRefreshToken();
        if (refreshToken!=null){
            stmt.bindString(11,refreshToken);
        }

        // The expiry and timestamp Longs bind at 12 and 13. When absent they stay NULL and read
        // back as null, not 0.
        Long expireIn = entity.getExpiresInAccessToken();
        if (expireIn!=null){
            stmt.bindLong(12,expireIn);
        }

        Long timeStamp = entity.getTimeStampAccessToken();
        if (timeStamp!=null){
            stmt.bindLong(13,timeStamp);
        }

        String tokenType = entity.getTokenType();
        if (tokenType!=null){
            stmt.bindString(14,tokenType);
        }

        // The two int fields bind unconditionally at 15 and 16, ordinals 14 and 15.
        stmt.bindLong(15,entity.getTedadBazkhord());
        stmt.bindLong(16,entity.getTedadNotif());

    }

    /**
     * Same bindings as the DatabaseStatement overload; a change to one must be made to the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TokenModel entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        Long serverIdUser = entity.getServerIdUser();
        if (serverIdUser != null){
            stmt.bindLong(2,serverIdUser);
        }

        Long projectid = entity.getProjectServerId();
        if (projectid!=null){
            stmt.bindLong(3,projectid);
        }

        String naam = entity.getNaam();
        if (naam!=null){
            stmt.bindString(4,naam);
        }

        String nameKhanevadegi = entity.getNaamKhanevadegi();
        if (nameKhanevadegi!=null){
            stmt.bindString(5,nameKhanevadegi);
        }

        String email = entity.getEmail();
        if (email!=null){
            stmt.bindString(6,email);
        }

        String naamSherkat = entity.getNaamSherkat();
        if (naamSherkat!=null){
            stmt.bindString(7,naamSherkat);
        }

        String shomare = entity.getShomare();
        if (shomare!=null){
            stmt.bindString(8,shomare);
        }

        stmt.bindLong(9,entity.getValidUser() ? 1L : 0L);

        String accessToken = entity.getAccesToken();
        if (accessToken!=null){
            stmt.bindString(10,accessToken);
        }

        String refreshToken = entity.getRefreshToken();
        if (refreshToken!=null){
            stmt.bindString(11,refreshToken);
        }

        Long expireIn = entity.getExpiresInAccessToken();
        if (expireIn!=null){
            stmt.bindLong(12,expireIn);
        }

        Long timeStamp = entity.getTimeStampAccessToken();
        if (timeStamp!=null){
            stmt.bindLong(13,timeStamp);
        }

        String tokenType = entity.getTokenType();
        if (tokenType!=null){
            stmt.bindString(14,tokenType);
        }

        stmt.bindLong(15,entity.getTedadBazkhord());
        stmt.bindLong(16,entity.getTedadNotif());

    }

    @Override
    public Long getKey(TokenModel entity) {
        // A null entity gives a null key.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block, starting at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public TokenModel readEntity(Cursor cursor, int offset) {
        // Builds the entity from columns offset + 0 to offset + 15 in property order. The two
        // unlabelled last arguments are the int columns TEDAD_BAZKHORD and TEDAD_NOTIF, read with
        // getInt because they cannot be NULL.
        TokenModel entity = new TokenModel(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),// id
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1),// userServerid
                cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2),//projectserverid
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),//name
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),//name khanevadegi
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),//email
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),//name sherkat
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),// shomare
                cursor.getShort(offset +8) != 0,//valid user
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),//acesstoken
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10),//refreshtoken
                cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11),//expireintoken
                cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12),//timestamp
                cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13),//token type
                cursor.getInt(offset + 14),
                cursor.getInt(offset + 15)
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TokenModel entity, int offset) {
        // Copies the same sixteen columns into an existing object through its setters, with the
        // same isNull handling as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setServerIdUser(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setProjectId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        entity.setNaam(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNaamKhanevadegi(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEmail(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setNameSherkat(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setShomare(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // Any non-zero value in column offset + 8 reads as true.
        entity.setLoggedIn(cursor.getShort(offset +8) != 0);
        entity.setAccessToken(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setRefreshToken(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setExpiresIn(cursor.isNull(offset + 11) ? null : cursor.getLong(offset + 11));
        entity.setTokenTime(cursor.isNull(offset + 12) ? null : cursor.getLong(offset + 12));
        entity.setTokenType(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setStatus(cursor.getInt(offset + 14));
        entity.setType(cursor.getInt(offset + 15));
     }

    @Override
    protected final Long updateKeyAfterInsert(TokenModel entity, long rowId) {
        // Because _id is an INTEGER PRIMARY KEY, rowId is its value, and storing it lets later
        // updates find this row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public boolean hasKey(TokenModel entity) {
        // Null id means the entity has not been stored yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows the base class to update fields of an existing entity, as updateKeyAfterInsert
        // does.
        return true;
    }
}
