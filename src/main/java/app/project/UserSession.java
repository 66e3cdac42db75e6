package app.project;

import com.symetix.projectmanagement.base.MyApplication;
import com.symetix.projectmanagement.model.database.UserDBDao;

import java.sql.Timestamp;

import app.data.ProjectUser;
import app.data.TokenModel;
import com.symetix.projectmanagement.utils.NumberFormatter;

/**
 * Holds the single stored user, which always has row id 1 (see saveUser and reloadCurrentUser).
 */
public abstract class UserSession {
    private static TokenModel currentUser;

    /**
     * LOGIN needs an active ProjectUser for the stored project plus a non-empty token and name. A
     * token and name without a project give NOT_PROJECT. Anything else deletes the stored user,
     * except an exception, which returns EXIT without deleting.
     */
    public static UserSession.AuthState getLoginState() {
        if (currentUser != null && currentUser.isLoggedIn()) {
            try {
                String userToken = currentUser.getAccessToken();
                String userName = currentUser.getUserName();
                ProjectUser active = ProjectUserHelper.getActiveProjectUserByProject(currentUser.getUserId(), currentUser.getProjectId());
                boolean hasProject = active != null;
                boolean hasToken = userToken != null && !userToken.equals("");
                boolean hasName = userName != null && !userName.equals("");
                if (hasProject && hasToken && hasName) {
                    return UserSession.AuthState.LOGIN;
                } else if (hasToken && hasName) {
                    return UserSession.AuthState.NOT_PROJECT;
                } else {
                    deleteCurrentUser();
                    return UserSession.AuthState.EXIT;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return UserSession.AuthState.EXIT;
            }
        } else {
            deleteCurrentUser();
            return UserSession.AuthState.EXIT;
        }
    }

    /**
     * Every write below ends by calling this, so currentUser is re-read from row 1 after each
     * change. On failure currentUser becomes null.
     */
    public static void reloadCurrentUser() {
        try {
            MyApplication.getDaoSession().clear();
            currentUser = (TokenModel) getUserDao().queryBuilder().where(UserDBDao.Properties.Id.eq(1L)).unique();
        } catch (Exception e) {
            e.printStackTrace();
            currentUser = null;
        }

    }

    private static String getCurrentUserToken() {
        return currentUser == null ? null : currentUser.getAccessToken();
    }

    /**
     * First name only gives "First " with a trailing space, last name only gives "Last", and if
     * neither is set the formatted mobile is used.
     */
    public static String getUserDisplayName(TokenModel userData) {
        if (userData == null) {
            return "";
        } else {
            try {
                String display = "";
                if (userData.getFirstName() != null && !userData.getFirstName().equals("")) {
                    display = userData.getFirstName() + " ";
                }

                if (userData.getLastName() != null && !userData.getLastName().equals("")) {
                    display = display + userData.getLastName();
                }

                if (display.equals("")) {
                    display = display + NumberFormatter.format(userData.getMobile());
                }

                return display;
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }

    /**
     * Returns -1 when no user is loaded.
     */
    public static Long getCurrentServerId() {
        return currentUser == null ? Long.valueOf(-1L) : currentUser.getProjectId();
    }

    public static String getCurrentUserName() {
        return currentUser == null ? null : currentUser.getUserName();
    }

    public static TokenModel getCurrentUserData() {
        return currentUser == null ? null : currentUser;
    }

    private static UserDBDao getUserDao() {
        return MyApplication.getDaoSession().getUserDBDao();
    }

    public static Long getCurrentUserId() {
        return currentUser == null ? -1L : currentUser.getUserId();
    }

    /**
     * The previous user is deleted first and the new one is forced to id 1, keeping a single
     * stored row. A null item is ignored.
     */
    public static void saveUser(TokenModel item) {
        if (item != null) {
            deleteCurrentUser();
            item.setId(1L);
            getUserDao().insertOrReplace(item);
            reloadCurrentUser();
        }

    }

    /**
     * With no loaded user the call throws inside the try and nothing is saved. The same holds for
     * the other setters below.
     */
    public static void logout() {
        try {
            currentUser.setAccessToken(null);
            getUserDao().insertOrReplace(currentUser);
            reloadCurrentUser();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void deleteCurrentUser() {
        if (currentUser != null) {
            getUserDao().delete(currentUser);
            reloadCurrentUser();
        }

    }

    public static void setUserStatus(int offlineFlag) {
        try {
            currentUser.setStatus(offlineFlag);
            getUserDao().insertOrReplace(currentUser);
            reloadCurrentUser();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void setUserType(int type) {
        try {
            currentUser.setType(type);
            getUserDao().insertOrReplace(currentUser);
            reloadCurrentUser();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Returns true only if, after saving, getLoginState reports LOGIN. That check may itself
     * delete the stored user.
     */
    public static boolean markLoggedIn() {
        boolean allowed = false;

        try {
            currentUser.setLoggedIn(true);
            getUserDao().insertOrReplace(currentUser);
            reloadCurrentUser();
            allowed = getLoginState() == AuthState.LOGIN;
            return allowed;
        } catch (Exception e) {
            e.printStackTrace();
            return allowed;
        }
    }

    public static void setCurrentProjectId(ProjectUser projectUser) {
        try {
            currentUser.setProjectId(projectUser.getProjectId());
            getUserDao().insertOrReplace(currentUser);
            reloadCurrentUser();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Profile fields come from item, while id 1, project id, token, user name, expiry, token type,
     * status and type are kept from the current user. A loaded current user is required, since
     * getCurrentUserData() is dereferenced without a null check.
     */
    public static void updateUser(TokenModel item) {
        if (item != null) {
            TokenModel newUser = new TokenModel(1L, item.getUserId(), getCurrentServerId(), item.getFirstName(), item.getLastName(), item.getEmail(), item.getImage(), item.getMobile(), item.isLoggedIn(), getCurrentUserToken(), getCurrentUserName(), getCurrentUserData().getExpiresIn(), getCurrentUserData().getIssuedAt(), getCurrentUserData().getTokenType(), getCurrentUserData().getStatus(), getCurrentUserData().getType());
            getUserDao().insertOrReplace(newUser);
            reloadCurrentUser();
        }

    }

    public static String getSessionLabel() {
        try {
            // issuedAt and expiresIn must be in milliseconds to match currentTimeMillis. For
            // example, issuedAt 1,000,000 and expiresIn 3,600,000 give a label until now reaches
            // 4,575,000.
            Timestamp now = new Timestamp(System.currentTimeMillis());
            long nowTicks = now.getTime();
            // The token counts as expired 25 seconds before its real expiry.
            if (currentUser.isLoggedIn() && nowTicks < currentUser.getIssuedAt() + currentUser.getExpiresIn() - 25000L && currentUser.getAccessToken() != null && !currentUser.getAccessToken().equals("")) {
                // The label has the form "<tokenType> <accessToken>". Null means there is no
                // usable token.
                return currentUser.getTokenType() + " " + currentUser.getAccessToken();
            }

            return null;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public enum AuthState {
        LOGIN,
        EXIT,
        NOT_PROJECT
    }
}
