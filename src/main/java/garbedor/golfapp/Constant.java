/*
 * String keys for extras and arguments; GolfApplication.openSection puts a push's section and
 * subsection under SECTION and SUB_SECTION for MainActivity.
 */
package garbedor.golfapp;

/**
 * Keys shared by intents, push payloads and fragment arguments.
 */
public class Constant {
    public static final String SECTION = "section";
    public static final String SUB_SECTION = "subsection";
    public static final String COURSE_INFO = "course_info";
    public static final String MATCH_TYPE = "match_type";
    public static final String PLAYERS = "players";
    public static final String TOURNAMENT_PIN = "tournament_pin";
    public static final String SCORECARD_ID = "scorecard_id";
}
