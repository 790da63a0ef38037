/*
 * Exposes the submit button, one check box, a comment field and two nested rating-row bindings of
 * one inflated layout as public final fields of a ViewDataBinding. Each row is a
 * LaySmileyRatingBinding, so its views are reached through it. A subclass finds all five and
 * passes them to the protected constructor, which stores each once.
 */
package garbedor.golfapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

/**
 * Binding for the child_fragment_6_layout layout: the two overall ratings, the anonymity box, a
 * comment and the submit button.
 */
public abstract class ChildFragment6LayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button btnSubmitFeedback;
    @NonNull
    public final CheckBox checkBox;
    @NonNull
    public final EditText etFeedback;
    @NonNull
    public final LaySmileyRatingBinding includeSmileyStaff1;
    @NonNull
    public final LaySmileyRatingBinding includeSmileyStaff2;

    /**
     * Only two rows are taken, in order staff1 then staff2, from consecutive slots of the
     * subclass's array.
     */
    protected ChildFragment6LayoutBinding(Object bindingComponent, View root, int localFieldCount, Button btnSubmitFeedback, CheckBox checkBox, EditText etFeedback, LaySmileyRatingBinding includeSmileyStaff1, LaySmileyRatingBinding includeSmileyStaff2) {
        super(bindingComponent, root, localFieldCount);
        this.btnSubmitFeedback = btnSubmitFeedback;
        this.checkBox = checkBox;
        this.etFeedback = etFeedback;
        this.includeSmileyStaff1 = includeSmileyStaff1;
        this.includeSmileyStaff2 = includeSmileyStaff2;
    }
}
