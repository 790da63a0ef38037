/*
 * Exposes the next button, the comment field and four nested rating-row bindings of one inflated
 * layout as public final fields of a ViewDataBinding. Each row is a LaySmileyRatingBinding, so
 * callers reach its views through that binding. A subclass locates all six and passes them to the
 * protected constructor, which stores each once.
 */
package garbedor.golfapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Binding for the child_fragment_5_layout layout: four food ratings, a comment and the next
 * button.
 */
public abstract class ChildFragment5LayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button btnOverallExperience;
    @NonNull
    public final EditText etOverallExperience;
    @NonNull
    public final LaySmileyRatingBinding includeSmileyStaff1;
    @NonNull
    public final LaySmileyRatingBinding includeSmileyStaff2;
    @NonNull
    public final LaySmileyRatingBinding includeSmileyStaff3;
    @NonNull
    public final LaySmileyRatingBinding includeSmileyStaff4;

    /**
     * The rows arrive in order staff1 to staff4; the subclass reads them from consecutive slots of
     * its bindings array.
     */
    protected ChildFragment5LayoutBinding(Object bindingComponent, View root, int localFieldCount, Button btnOverallExperience, EditText etOverallExperience, LaySmileyRatingBinding includeSmileyStaff1, LaySmileyRatingBinding includeSmileyStaff2, LaySmileyRatingBinding includeSmileyStaff3, LaySmileyRatingBinding includeSmileyStaff4) {
        super(bindingComponent, root, localFieldCount);
        this.btnOverallExperience = btnOverallExperience;
        this.etOverallExperience = etOverallExperience;
        this.includeSmileyStaff1 = includeSmileyStaff1;
        this.includeSmileyStaff2 = includeSmileyStaff2;
        this.includeSmileyStaff3 = includeSmileyStaff3;
        this.includeSmileyStaff4 = includeSmileyStaff4;
    }
}
