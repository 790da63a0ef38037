package garbedor.golfapp;

/**
 * Keys shared by intents, push payloads and fragment arguments.
 */
public class Constant {
    public static final String SECTION = "section";
    public static final String SUB_SECTION = "subsection";
    public static final String COURSE_INFO = "course_info";
}
