/*
 * Scores a two-player match. StablefordCompute.computeExtraStrokes splits the difference of the
 * handicaps over the holes, and those strokes are taken off the receiver's score. Each hole both
 * players played is won, halved or lost on the adjusted strokes, and the count of holes won
 * decides the winner.
 */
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

    /** The higher handicap receives the difference on the holes by his stroke index; a hole either did not play (0) is halved. */
    public MatchResult findWinner(List<Course> courses, List<User> players, List<int[]> strokes) {
        // Only players 0 and 1 are read; on equal handicaps, player 1 receives.
        int receiver = players.get(0).getHandicap() > players.get(1).getHandicap() ? 0 : 1;
        // This User only carries the difference and the receiver's gender into
        // computeExtraStrokes; for example, handicaps 18 and 10 give "8".
        User allowance = new User();
        allowance.gender = players.get(receiver).gender;
        allowance.handicap = String.valueOf(Math.abs(players.get(0).getHandicap() - players.get(1).getHandicap()));
        int[] received = StablefordCompute.computeExtraStrokes(courses, allowance);

        MatchResult result = new MatchResult();
        result.adjustedStrokes = new int[2][courses.size()];
        result.scores = new int[2][courses.size()];
        result.totals = new int[2];
        for (int hole = 0; hole < courses.size(); hole++) {
            for (int p = 0; p < 2; p++) {
                int played = strokes.get(p)[hole];
                // For example, 6 strokes with 1 received gives 5; an unplayed hole's 0 stays 0.
                result.adjustedStrokes[p][hole] = played == 0 ? 0 : played - (p == receiver ? received[hole] : 0);
            }
            if (strokes.get(0)[hole] != 0 && strokes.get(1)[hole] != 0) {
                // The result is 1 when player 0 took fewer strokes, for example 4 against 5.
                int first = Integer.signum(result.adjustedStrokes[1][hole] - result.adjustedStrokes[0][hole]);
                result.scores[0][hole] = first;
                result.scores[1][hole] = -first;
                if (first != 0) result.totals[first > 0 ? 0 : 1]++;
            }
        }
        // For example, 5 holes to 3 gives 0, and 4 to 4 gives -1.
        result.winner = result.totals[0] == result.totals[1] ? -1 : result.totals[0] > result.totals[1] ? 0 : 1;
        return result;
    }
}
