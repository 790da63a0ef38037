/*
 * Exposes the page's title text, the next button, the comment field and four nested rating-row
 * bindings as public final fields of a ViewDataBinding. Each row is a LaySmileyRatingBinding, so
 * its views are reached through that binding. A subclass finds all seven in the inflated tree and
 * passes them to the protected constructor, which stores each once.
 */
package garbedor.golfapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

/**
 * Binding for the child_fragment_4_layout layout: the page title, four facility ratings, a comment
 * and the next button.
 */
public abstract class ChildFragment4LayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button btnFood;
    @NonNull
    public final EditText etFood;
    @NonNull
    public final LaySmileyRatingBinding includeSmileyStaff1;
    @NonNull
    public final LaySmileyRatingBinding includeSmileyStaff2;
    @NonNull
    public final LaySmileyRatingBinding includeSmileyStaff3;
    @NonNull
    public final LaySmileyRatingBinding includeSmileyStaff4;
    @NonNull
    public final TextView tvTitle;

    /**
     * The rows arrive in order staff1 to staff4 and tvTitle comes last, whatever slot each was
     * found in.
     */
    protected ChildFragment4LayoutBinding(Object bindingComponent, View root, int localFieldCount, Button btnFood, EditText etFood, LaySmileyRatingBinding includeSmileyStaff1, LaySmileyRatingBinding includeSmileyStaff2, LaySmileyRatingBinding includeSmileyStaff3, LaySmileyRatingBinding includeSmileyStaff4, TextView tvTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnFood = btnFood;
        this.etFood = etFood;
        this.includeSmileyStaff1 = includeSmileyStaff1;
        this.includeSmileyStaff2 = includeSmileyStaff2;
        this.includeSmileyStaff3 = includeSmileyStaff3;
        this.includeSmileyStaff4 = includeSmileyStaff4;
        this.tvTitle = tvTitle;
    }
}
