/*
 * One gallery image stored in Realm: the address to load and its title.
 */
package garbedor.golfapp.api.beans;

import io.realm.RealmObject;

public class GalleryPicture extends RealmObject {

    public String url;
    public String title;
}
