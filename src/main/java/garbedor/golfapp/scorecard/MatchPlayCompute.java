package garbedor.golfapp.scorecard;

import garbedor.golfapp.api.beans.Course;
import garbedor.golfapp.api.beans.User;

import java.util.List;

public class MatchPlayCompute {

    public Object findWinner(List<Course> courses, List<User> players, List<int[]> strokes) {
        return null;
    }
}
