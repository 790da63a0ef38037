package garbedor.golfapp.api.beans;

import io.realm.RealmObject;

/**
 * A beacon of the club: entering its region opens url.
 */
public class BeaconInfo extends RealmObject {

    public int id;
    public String uuid;
    public int major;
    public int minor;
    public String url;
    public String title;
}
