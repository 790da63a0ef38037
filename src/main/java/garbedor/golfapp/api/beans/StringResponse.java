package garbedor.golfapp.api.beans;

/**
 * A message from the server (confirmation of a contact, feedback or reset request).
 */
public class StringResponse {

    /**
     * Text shown to the user as it is, e.g. in the contact dialog.
     */
    public String result;
}
