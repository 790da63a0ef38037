/*
 * Lists the club's courses as one button each. Once the view exists, the presenter loads them
 * through CourseSelectionModel and then calls showCourses or showEmpty.
 */
package garbedor.golfapp.course.selection;

import garbedor.golfapp.R;
import garbedor.golfapp.api.beans.CourseInfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import java.util.List;

/**
 * The club's courses; a tap hands the course to the activity's CourseSelectionListener.
 */
public class CourseSelectionFragment extends Fragment implements View.OnClickListener {

    private CourseSelectionPresenter mPresenter;
    private View mView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Reuses the course guide layout for its course_list container and its empty notice.
        mView = inflater.inflate(R.layout.fragment_course, container, false);
        mPresenter = new CourseSelectionPresenter(this);
        return mView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mPresenter.retrieveCourses();
    }

    public void showCourses(List<CourseInfo> courses) {
        for (CourseInfo info : courses) {
            Button row = new Button(getContext());
            row.setText(info.name);
            // The tag carries the CourseInfo so that the shared onClick knows which course was
            // tapped.
            row.setTag(info);
            row.setOnClickListener(this);
            ((LinearLayout) mView.findViewById(R.id.course_list)).addView(row);
        }
    }

    public void showEmpty() {
        mView.findViewById(R.id.course_empty).setVisibility(View.VISIBLE);
    }

    /**
     * The hosting activity must implement CourseSelectionListener, or the cast throws
     * ClassCastException on tap.
     */
    @Override
    public void onClick(View v) {
        ((CourseSelectionListener) getActivity()).onCourseSelected((CourseInfo) v.getTag());
    }
}
