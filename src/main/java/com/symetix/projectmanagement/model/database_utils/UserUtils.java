/*
 * Holds the signed-in user as one UserDBDao row with id 1 and mirrors it in the static userDB.
 * Writers change the cached object or build a new one, save it with insertOrReplace and then call
 * createUser. createUser clears the session cache and reloads row 1, so the static copy matches
 * the stored row after each successful write. Getters read the cache and return null or -1 when no
 * user is loaded. checkUserState combines the stored flags and tokens with ProjectUserUtils to
 * pick a StateUserEnum value, and it deletes the row on most paths that end in EXIT.
 */
package com.symetix.projectmanagement.model.database_utils;

import com.symetix.projectmanagement.base.MyApplication;
import app.data.ProjectUser;
import app.data.TokenModel;
import com.symetix.projectmanagement.model.database.UserDBDao;
import com.symetix.projectmanagement.utils.ShowNumberUtils;

import java.sql.Timestamp;

public class UserUtils {

    public enum StateUserEnum{
        LOGIN, // با سرمایه و پروژه
        EXIT, // بدون سرمایه و یا عدم دسترسی
        NOT_PROJECT // با سرمایه و بدون پروژه
    }

    /**
     * Cached copy of row 1: null until createUser finds it, and reset to null when that lookup
     * fails.
     */
    private static TokenModel userDB;

    private static UserDBDao getUserDao(){
        return MyApplication.getDaoSession().getUserDBDao();
    }

    public static void createUser(){
        try {
            // Clearing the session first makes the query read from the database rather than return
            // an object the session already holds.
            MyApplication.getDaoSession().clear();
            userDB = getUserDao().queryBuilder()
                    .where(UserDBDao.Properties.Id.eq(1L))
                    .unique();
        }catch (Exception e){
            e.printStackTrace();
            userDB = null;
        }
    }

    public static void setTedadBazkhord(int tedadBazkhord){
        try {
            // When no user is loaded, this setter throws and nothing is saved;
            // setTedadNotification behaves the same way.
            userDB.setTedadBazkhord(tedadBazkhord);
            getUserDao().insertOrReplace(userDB);
            createUser();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setTedadNotification(int tedadBazkhord){
        try {
            userDB.setTedadNotif(tedadBazkhord);
            getUserDao().insertOrReplace(userDB);
            createUser();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public static void insertUser(TokenModel mUserDB){
        if (mUserDB != null) {
            // Deleting the old row and forcing id 1 means the new user always replaces row 1, the
            // only row createUser reads.
            removeUser();
            mUserDB.setId(1L);
            getUserDao().insertOrReplace(mUserDB);
            createUser();
        }
    }

    public static void updateUser(TokenModel mUserDB){
        if (mUserDB != null) {
            UserDBDao mUserDao = getUserDao();
            // Profile fields come from the argument, while the id, project id, tokens, expiry,
            // token type and both counters are carried over from the cached user; getUser() is
            // dereferenced here, so a user must already be loaded.
            TokenModel newUserAfterRemove = new TokenModel(
                    1L,
                    mUserDB.getServerIdUser(),
                    getProjectServerId(),
                    mUserDB.getNaam(),
                    mUserDB.getNaamKhanevadegi(),
                    mUserDB.getEmail(),
                    mUserDB.getNaamSherkat(),
                    mUserDB.getShomare(),
                    mUserDB.getValidUser(),
                    getAccessToken(),
                    getRefreshToken(),
                    getUser().getExpiresInAccessToken(),
                    getUser().getTimeStampAccessToken(),
                    getUser().getTokenType(),
                    getUser().getTedadBazkhord(),
                    getUser().getTedadNotif()
            );
            mUserDao.insertOrReplace(newUserAfterRemove);
            createUser();
        }
    }

    private static String getAccessToken(){
        if (userDB == null) return null;
        return userDB.getAccesToken();
    }

    public static StateUserEnum checkUserState(){
        // A missing or unverified user is deleted and treated as EXIT.
        if (userDB == null || !userDB.getValidUser()){
            removeUser();
            return StateUserEnum.EXIT;
        }else {
            try {
                String access_token_local = getUser().getAccesToken();
                String refresh_token_local = getUser().getRefreshToken();
                ProjectUser mProjectUserDB = ProjectUserUtils.getOneProjectActiveByUserIdProjectId(getUser().getServerIdUser(), getUser().getProjectServerId());
                // Holds true when an active membership row was found for the user's current
                // project.
                boolean isEmptyProjectUserDB = mProjectUserDB != null;
                boolean isAccessToken = (!(access_token_local == null || access_token_local.equals("")));
                boolean isRefreshToken = (!(refresh_token_local == null || refresh_token_local.equals("")));

                // Both tokens plus an active project give LOGIN, and both tokens without a project
                // give NOT_PROJECT; for example, access "a" with refresh "" fails both checks, so
                // the user is deleted and EXIT is returned.
                if (isEmptyProjectUserDB && isAccessToken && isRefreshToken)
                    return StateUserEnum.LOGIN;
                if (isAccessToken && isRefreshToken)
                    return StateUserEnum.NOT_PROJECT;

                removeUser();
                return StateUserEnum.EXIT;
            }catch (Exception e){
                e.printStackTrace();
                return StateUserEnum.EXIT;
            }
        }
    }

    public static TokenModel getUser() {
        return userDB == null ? null : userDB;
    }

    public static void removeUser(){
        if (userDB != null) {
            getUserDao().delete(userDB);
            // After a successful delete, reloading leaves userDB null because row 1 is gone.
            createUser();
        }
    }

    public static void updateProjectId(ProjectUser mProjectUserDB){
        try {
            userDB.setProjectServerId(mProjectUserDB.getProjectId());
            getUserDao().insertOrReplace(userDB);
            createUser();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getRefreshToken() {
        if (userDB == null) return null;
        return userDB.getRefreshToken();
    }

    /**
     * -1 stands for no loaded user, the same value getUserId returns.
     */
    public static Long getProjectServerId(){
        if (userDB == null) return -1L;
        return userDB.getProjectServerId();
    }

    public static Long getUserId(){
        if (userDB == null) return -1L;
        return userDB.getServerIdUser();
    }

    public static String validAccessToken(){
        try {
            long now = new Timestamp(System.currentTimeMillis()).getTime();
            // The token counts as valid until 25000 before the stored timestamp plus its lifetime,
            // all compared against System.currentTimeMillis; for example, a timestamp of 1,000,000
            // and a lifetime of 3,600,000 give a cutoff of 4,575,000. A null user or null field
            // throws, and the catch returns null.
            boolean dontNullAndNotEmpty = userDB.getValidUser() &&
                    now < (userDB.getTimeStampAccessToken() + userDB.getExpiresInAccessToken()) - 25000 &&
                    userDB.getAccesToken() != null &&
                    !userDB.getAccesToken().equals("");
            // The result is the token type and the token joined by one space; null means no usable
            // token.
            return dontNullAndNotEmpty ? userDB.getTokenType() + " " + userDB.getAccesToken() : null;
        }catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static boolean toValidUserInVerifyByOTP(){
        try {
            // Marks the user verified, saves and reloads, then reports whether the state is LOGIN;
            // checkUserState may delete the user here if a token is missing.
            userDB.setValidUser(true);
            getUserDao().insertOrReplace(userDB);
            createUser();
            return checkUserState() == StateUserEnum.LOGIN;
        }catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    public static void removeAccessToken(){
        try {
            // Once the access token is gone, validAccessToken returns null and the next
            // checkUserState deletes the user.
            userDB.setAccesToken(null);
            getUserDao().insertOrReplace(userDB);
            createUser();
        }catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String getNameUser(TokenModel mUserDB){
        try {
            if (mUserDB == null)
                return "";

            // Builds getNaam, a space, then getNaamKhanevadegi: "A" and "B" give "A B", and "A"
            // alone gives "A ". When both are empty, the text falls back to getShomare passed
            // through ShowNumberUtils.persianNumber.
            String text = "";
            if (!(mUserDB.getNaam() == null || mUserDB.getNaam().equals("")))
                text = mUserDB.getNaam() + " ";
            if (!(mUserDB.getNaamKhanevadegi() == null || mUserDB.getNaamKhanevadegi().equals("")))
                text += mUserDB.getNaamKhanevadegi();
            if (text.equals(""))
                text += ShowNumberUtils.persianNumber(mUserDB.getShomare());
            return text;
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }
}
