package garbedor.golfapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Binding for the lay_smiley_rating layout: a question and its five rating buttons, 1 to 5. The
 * buttons share one RadioGroup, so at most one of them is checked.
 */
public abstract class LaySmileyRatingBinding extends ViewDataBinding {

    @NonNull
    public final RadioButton checkBox1;
    @NonNull
    public final RadioButton checkBox2;
    @NonNull
    public final RadioButton checkBox3;
    @NonNull
    public final RadioButton checkBox4;
    @NonNull
    public final RadioButton checkBox5;
    @NonNull
    public final TextView tvSmileyTitle;

    /**
     * Parameters run checkBox1 to checkBox5 and then the title. This is not their slot order in
     * the bindings array, where the title is slot 1 and the buttons are slots 2 to 6.
     */
    protected LaySmileyRatingBinding(Object bindingComponent, View root, int localFieldCount, RadioButton checkBox1, RadioButton checkBox2, RadioButton checkBox3, RadioButton checkBox4, RadioButton checkBox5, TextView tvSmileyTitle) {
        super(bindingComponent, root, localFieldCount);
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.tvSmileyTitle = tvSmileyTitle;
    }
}
