/*
 * Answer to a tournament PIN. Its result holds the tournament's name and the id of its course.
 */
package garbedor.golfapp.api.beans;

import com.google.gson.annotations.SerializedName;

/**
 * The tournament a PIN opens.
 */
public class TournamentResponse {

    public Tournament result;

    public static class Tournament {

        public String name;
        /**
         * Mapped from the JSON key course_id.
         */
        @SerializedName("course_id")
        public int courseId;
    }
}
