package garbedor.golfapp.api.beans;

import java.util.List;

/**
 * What the server holds for a tournament after adding players or scores.
 */
public class TournamentTeamList {

    /**
     * The full team as the server holds it, not only the players just added.
     */
    public List<User> result;
}
