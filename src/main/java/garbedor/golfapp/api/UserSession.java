package garbedor.golfapp.api;

import garbedor.golfapp.RealmHelper;
import garbedor.golfapp.api.beans.User;

/**
 * The signed-in user is the User that login, register or the details call stored.
 */
public class UserSession {

    /**
     * @return the stored user, or null when nobody has signed in
     */
    public static User getSession() {
        // Returns the first stored User.
        return RealmHelper.loadElement(User.class);
    }
}
