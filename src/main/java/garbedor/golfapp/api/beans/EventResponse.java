/*
 * Wrapper for the server's answer listing events, read from its result field.
 */
package garbedor.golfapp.api.beans;

import java.util.List;

public class EventResponse {

    public List<Event> result;
}
