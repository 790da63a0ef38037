package garbedor.golfapp.api.beans;

import io.realm.RealmObject;

/**
 * A hole value (par, stroke index) that differs between men's and women's tees.
 */
public class MaleAndFemaleValue extends RealmObject {

    /**
     * Read through User.isMale, so any gender other than "male" takes female.
     */
    public int male;
    public int female;
}
