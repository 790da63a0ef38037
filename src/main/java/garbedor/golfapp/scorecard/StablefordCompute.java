package garbedor.golfapp.scorecard;

import garbedor.golfapp.api.beans.Course;
import garbedor.golfapp.api.beans.User;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public class StablefordCompute {

    /**
     * Computes the score for a single player given the courses (including their pars) along with the strokes
     * taken per hole (denoted as index) and the golfer's handicap.
     * @param courses - List of Course objects for the current course (ex. Diamond)
     * @param user - User object for the current player
     * @param strokes - integer array of strokes the user took per hole and the hole was skipped if 0
     * @return total Stableford points over all played holes
     */
    public static int computeScore(List<Course> courses, User user, int[] strokes){

        int score = 0;
        int[] pars = computeAdjustedPar(courses, user);

        // Strokes are read against pars by position, so strokes must not be longer than courses;
        // holes past its end score nothing.
        for(int i = 0; i < strokes.length; i++){

            // Zero marks a skipped hole; without this check it would still earn points.
            if(strokes[i] != 0){
                score += getHolePoints(strokes[i], pars[i]);

            }
        }
        return score;
    }


    /**
     * Computes the score per hole for multiple players given the courses (including their pars) along with the strokes
     * taken per hole per player (denoted as index) and the golfers' handicaps.
     * @param courses - List of Course objects for the current course (ex. Diamond)
     * @param users - List of User objects for the players
     * @param strokes - per player, integer array of strokes taken per hole and the hole was skipped if 0
     * @return per player, the Stableford points per hole
     */
    public static int[][] computeMultPlayersDetailScore(List<Course> courses, List<User> users, int[][] strokes){

        int[][] list = new int[users.size()][];

        for(int i = 0; i < users.size(); i++){

            // Row i of strokes belongs to users.get(i), so strokes needs at least as many rows as
            // there are users.
            int[] userStrokes = strokes[i];
            User user = users.get(i);

            list[i] = computeDetailScore(courses, user, userStrokes);
        }

        return list;
    }


    /**
     * Computes the score per hole for a single player given the courses (including their pars) along with the strokes
     * taken per hole.
     * @param courses - List of Course objects for the current course (ex. Diamond)
     * @param user - User object for the current player
     * @param strokes - integer array of strokes the user took per hole and the hole was skipped if 0
     * @return the Stableford points per hole, 0 for skipped holes
     */
    public static int[] computeDetailScore(List<Course> courses, User user, int[] strokes){

        // Sized by the course so skipped or unplayed holes stay 0.
        int[] list = new int[courses.size()];

        int[] pars = computeAdjustedPar(courses, user);

        for(int i = 0; i < strokes.length; i++){

            if(strokes[i] != 0){
                list[i] = getHolePoints(strokes[i], pars[i]);

            }
        }
        return list;
    }

    /**
     * Gets the Stableford points for a hole, between 0 and at most 6 points.
     * @param strokes - integer strokes taken on a hole for a particular user
     * @param par - int par for a hole.
     * @return the points for the hole
     */
    public static int getHolePoints(int strokes, int par){
        // Two points for matching the adjusted par, one more per stroke under and one less per
        // stroke over, kept between 0 and 6. Par 4 with 1 extra stroke gives 5: 4 strokes score 3,
        // 8 strokes score 0, and 1 stroke is capped at 6.
        return Math.max(0, Math.min(2 - (strokes - par), 6));
    }


    /**
     * Function that computes the Par for a particular course for more people including the extra strokes that their
     * handicap affords them.
     * @param courses List of Course objects for a particular course ("Diamond" etc..)
     * @param users List of Users along with their handicaps.
     * @return per player, the adjusted par per hole
     */
    public static int[][] computeAdjustedPar(List<Course> courses, List<User> users){

        int[][] list = new int[users.size()][];

        for(int i = 0; i < users.size(); i++){

            list[i] = computeAdjustedPar(courses, users.get(i));
        }
        return list;
    }

    /**
     * Function that computes the Par for a particular course for a particular user including the extra strokes that their
     * handicap affords them.
     * @param courses List of Course objects for a particular course ("Diamond" etc..)
     * @param user - User object for the current player
     * @return the adjusted par per hole
     */
    public static int[] computeAdjustedPar(List<Course> courses, User user){

        int[] list = new int[courses.size()];
        int[] extraStrokes = computeExtraStrokes(courses, user);

        for(int i = 0; i < courses.size(); i++){
            list[i] = (user.isMale() ? courses.get(i).par.male : courses.get(i).par.female) + extraStrokes[i];
        }
        return list;
    }

    /**
     * Function that computes, for more people, the extra strokes that a handicap affords on a per hole basis.
     * @param courses List of Course objects for a particular course ("Diamond" etc..)
     * @param users List of Users along with their handicaps.
     * @return per player, the extra strokes per hole
     */
    public static int[][] computeExtraStrokes(List<Course> courses, List<User> users){

        int[][] list = new int[users.size()][];

        for(int i = 0; i < users.size(); i++){

            list[i] = computeExtraStrokes(courses, users.get(i));
        }
        return list;
    }

    /**
     * Computes the extra strokes per hole by sorting the holes by stroke index and handing out one stroke per
     * hole in that order, wrapping around, as many times as the golfer's handicap.
     */
    public static int[] computeExtraStrokes(List<Course> courses, User user){

        /* Intention of this function is to multiplex the stroke index and the hole # to still do a sort
         * and reference the changed strokes to the correct hole.
         */
        int[][] muxValues = new int[courses.size()][2];
        for(int i = 0; i < courses.size(); i++){

            if(user.isMale()){
                // Keeps the hole position beside its stroke index so strokes still reach the right
                // hole after sorting.
                muxValues[i] = new int[]{i, courses.get(i).strokeIndex.male};
            } else {
                muxValues[i] = new int[]{i, courses.get(i).strokeIndex.female};
            }
        }

        // The sort is stable, so holes sharing an index keep course order.
        Arrays.sort(muxValues, new Comparator<int[]>() {
            @Override
            public int compare(int[] o1, int[] o2) {
                return o1[1] - o2[1];
            }
        });

        int handicap = user.getHandicap();
        int[] list = new int[courses.size()];

        for(int i = 0; i < handicap; i++){

            // Hands out one stroke per hole in stroke-index order and wraps past the last hole.
            // Handicap 20 on 18 holes gives every hole 1 and the two lowest indexes 2. A handicap
            // of 0 or less gives none, and an empty course with a positive handicap throws
            // ArithmeticException from the modulo.
            list[muxValues[i % muxValues.length][0]]++;
        }
        return list;
    }


}
