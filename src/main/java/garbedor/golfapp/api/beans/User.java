package garbedor.golfapp.api.beans;

import io.realm.RealmObject;

/**
 * A club member's profile, also used for the players of a score card.
 */
public class User extends RealmObject {

    public String name;
    public String email;
    /** "male" or "female". */
    public String gender;
    public String age;
    /** As typed by the user; see getHandicap. */
    public String handicap;
    public String type;

    /**
     * The handicap rounded to a whole number, 0 when empty or not a number.
     */
    public int getHandicap() {
        // A null handicap throws NullPointerException, caught here with NumberFormatException.
        // E.g. "12.6" gives 13 and "abc" gives 0.
        try {
            return Math.round(Float.parseFloat(handicap.trim()));
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /**
     * True for "male" in any case; any other gender plays from the female values.
     */
    public boolean isMale() {
        return "male".equalsIgnoreCase(gender);
    }
}
