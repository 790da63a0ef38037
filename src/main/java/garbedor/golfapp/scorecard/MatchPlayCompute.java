package garbedor.golfapp.scorecard;

import garbedor.golfapp.api.beans.Course;
import garbedor.golfapp.api.beans.User;

import java.util.List;

public class MatchPlayCompute {

    /**
     * What MatchPDFCreator.fillMatchPlayPDF takes, per player (index as in the players list).
     */
    public static class MatchResult {
        public int[][] adjustedStrokes;
        public int[][] scores;
        public int[] totals;
        public int winner;
    }

    public MatchResult findWinner(List<Course> courses, List<User> players, List<int[]> strokes) {
        return null;
    }
}
