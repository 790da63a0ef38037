/*
 * Server answer carrying the gallery as a list of GalleryPicture entries.
 */
package garbedor.golfapp.api.beans;

import java.util.List;

public class GalleryResponse {

    public List<GalleryPicture> pictureList;
}
