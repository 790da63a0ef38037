/*
 * Exposes the next button, the comment field and four nested bindings, each wrapping one included
 * smiley rating row, as public final fields of a ViewDataBinding. A row is reached through its own
 * LaySmileyRatingBinding rather than as a plain view, so callers work with that row's own fields.
 * A subclass locates all six and passes them to the protected constructor, which stores each once.
 */
package garbedor.golfapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

/**
 * Binding for the child_fragment_2_layout layout: four staff ratings, a comment and the next
 * button.
 */
public abstract class ChildFragment2LayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button btnCourse;
    @NonNull
    public final EditText etComments;
    @NonNull
    public final LaySmileyRatingBinding includeSmileyStaff1;
    @NonNull
    public final LaySmileyRatingBinding includeSmileyStaff2;
    @NonNull
    public final LaySmileyRatingBinding includeSmileyStaff3;
    @NonNull
    public final LaySmileyRatingBinding includeSmileyStaff4;

    /**
     * The rows arrive in order staff1 to staff4; the subclass takes them from consecutive slots of
     * its bindings array.
     */
    protected ChildFragment2LayoutBinding(Object bindingComponent, View root, int localFieldCount, Button btnCourse, EditText etComments, LaySmileyRatingBinding includeSmileyStaff1, LaySmileyRatingBinding includeSmileyStaff2, LaySmileyRatingBinding includeSmileyStaff3, LaySmileyRatingBinding includeSmileyStaff4) {
        super(bindingComponent, root, localFieldCount);
        this.btnCourse = btnCourse;
        this.etComments = etComments;
        this.includeSmileyStaff1 = includeSmileyStaff1;
        this.includeSmileyStaff2 = includeSmileyStaff2;
        this.includeSmileyStaff3 = includeSmileyStaff3;
        this.includeSmileyStaff4 = includeSmileyStaff4;
    }
}
