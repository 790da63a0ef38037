package garbedor.golfapp.api.beans;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A finished score card, kept on the device; id is the time it was finished.
 */
public class SavedScoreCard extends RealmObject {

    @PrimaryKey
    public long id;
    public CourseInfo course;
    /** Index in ScoreCardFragment.MATCH_TYPES. */
    public int matchType;
    /**
     * Order matters: row i of strokes belongs to players[i].
     */
    public RealmList<User> players;
    /** JSON int[player][hole], 0 for a hole not played. */
    public String strokes;
}
