/*
 * Course guide screen. The optional CourseInfo argument names the course, and once the view exists
 * the presenter loads that course's holes through CourseModel. When holes arrive, showHoles
 * completes the CourseInfo and attaches the holes to it; with no argument, it first builds a
 * CourseInfo from the first hole. It then lists par and stroke index for men and women on each
 * hole. The scorecard button hands this CourseInfo to MainActivity.
 */
package garbedor.golfapp.course;

import garbedor.golfapp.Constant;
import garbedor.golfapp.MainActivity;
import garbedor.golfapp.R;
import garbedor.golfapp.analytics.AnalyticsHelper;
import garbedor.golfapp.api.beans.Course;
import garbedor.golfapp.api.beans.CourseInfo;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import io.realm.RealmList;

import java.util.List;

/**
 * The course guide: par and stroke index (men / women) per hole, and the scorecard button. Without
 * an argument it shows the club's single course.
 */
public class CourseFragment extends Fragment {

    private CoursePresenter mPresenter;
    private CourseInfo mCourseInfo;
    private View mView;

    /**
     * The CourseInfo is stored as a Parcelable argument so it comes back with the fragment. A null
     * value is accepted and leads to the first course in the server's answer.
     */
    public static CourseFragment newInstance(CourseInfo courseInfo) {
        CourseFragment fragment = new CourseFragment();
        Bundle args = new Bundle();
        args.putParcelable(Constant.COURSE_INFO, courseInfo);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsHelper.courseGuide();
        // Without arguments, mCourseInfo stays null. The model then loads the course of the first
        // hole it receives.
        if (getArguments() != null) {
            mCourseInfo = getArguments().getParcelable(Constant.COURSE_INFO);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_course, container, false);
        mPresenter = new CoursePresenter(this);
        mView.findViewById(R.id.course_scorecard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) getActivity()).showScoreCardFragment(mCourseInfo);
            }
        });
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.retrieveHoles(mCourseInfo);
    }

    public void showHoles(List<Course> holes) {
        // No course was passed, so one is built here. The id comes from the first hole, and holes
        // cannot be empty because the presenter routes empty lists to showEmpty. The name comes
        // from resources.
        if (mCourseInfo == null) {
            mCourseInfo = new CourseInfo();
            mCourseInfo.id = holes.get(0).courseId;
            mCourseInfo.name = getString(R.string.course_name);
        }
        // The hole list is replaced on every call, so the scorecard always receives exactly the
        // holes shown.
        mCourseInfo.holes = new RealmList<>();
        mCourseInfo.holes.addAll(holes);
        LinearLayout list = (LinearLayout) mView.findViewById(R.id.course_list);
        TextView legend = new TextView(getContext());
        legend.setText(R.string.course_legend);
        list.addView(legend);
        for (Course hole : holes) {
            TextView row = new TextView(getContext());
            row.setText(getString(R.string.course_hole, hole.hole, hole.par.male, hole.par.female,
                    hole.strokeIndex.male, hole.strokeIndex.female));
            list.addView(row);
        }
        // The scorecard button is made visible only once holes are attached to mCourseInfo.
        mView.findViewById(R.id.course_scorecard).setVisibility(View.VISIBLE);
    }

    public void showEmpty() {
        mView.findViewById(R.id.course_empty).setVisibility(View.VISIBLE);
    }
}
