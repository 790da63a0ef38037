package garbedor.golfapp.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;

/**
 * Binding for the child_fragment_7_layout layout: the thank-you page and its finish button.
 */
public abstract class ChildFragment7LayoutBinding extends ViewDataBinding {

    @NonNull
    public final Button btnFinish;

    /**
     * localFieldCount is the number of observed fields. The subclass passes 0 because this layout
     * binds no variables.
     */
    protected ChildFragment7LayoutBinding(Object bindingComponent, View root, int localFieldCount, Button btnFinish) {
        super(bindingComponent, root, localFieldCount);
        this.btnFinish = btnFinish;
    }
}
