/*
 * Holds public, final references to the start button, five check boxes and a title text view of
 * one inflated layout, so callers reach them without looking each one up. The protected
 * constructor sets every field once and can only be called by a subclass, which finds the views in
 * the inflated tree and passes them in. The ViewDataBinding base keeps the root view and the
 * binding component.
 */
package garbedor.golfapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

/**
 * Binding for the child_fragment_1_layout layout: the welcome page with the rating scale and its
 * start button.
 */
public abstract class ChildFragment1LayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button btnLetsGo;
    @NonNull
    public final CheckBox checkBox1;
    @NonNull
    public final CheckBox checkBox2;
    @NonNull
    public final CheckBox checkBox3;
    @NonNull
    public final CheckBox checkBox4;
    @NonNull
    public final CheckBox checkBox5;
    @NonNull
    public final TextView tvSmileyTitle;

    /**
     * localFieldCount goes to ViewDataBinding, which sizes its tracking of observable fields from
     * it; the subclass passes 0, so none are tracked.
     */
    protected ChildFragment1LayoutBinding(Object bindingComponent, View root, int localFieldCount, Button btnLetsGo, CheckBox checkBox1, CheckBox checkBox2, CheckBox checkBox3, CheckBox checkBox4, CheckBox checkBox5, TextView tvSmileyTitle) {
        super(bindingComponent, root, localFieldCount);
        this.btnLetsGo = btnLetsGo;
        this.checkBox1 = checkBox1;
        this.checkBox2 = checkBox2;
        this.checkBox3 = checkBox3;
        this.checkBox4 = checkBox4;
        this.checkBox5 = checkBox5;
        this.tvSmileyTitle = tvSmileyTitle;
    }
}
