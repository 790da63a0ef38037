package garbedor.golfapp.databinding;

import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binding for the activity_feedback layout. FeedbackFragment reaches its views through
 * ButterKnife, so no view is exposed here.
 */
public abstract class ActivityFeedbackBinding extends ViewDataBinding {

    /**
     * localFieldCount is the number of observed fields; the subclass passes 0.
     */
    protected ActivityFeedbackBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
