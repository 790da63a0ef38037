/*
 * Gives typed access to the three text views of the notification_list_elem layout: date,
 * description and title. It also offers static factories that either inflate that layout or attach
 * to a view that is already inflated. Each non-deprecated overload fills in DataBindingUtil's
 * default component and delegates to its deprecated twin, which calls into ViewDataBinding with
 * the layout id and casts the result. A subclass creates the actual instance and supplies the
 * three views to the protected constructor.
 */
package garbedor.golfapp.databinding;

import garbedor.golfapp.R;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public abstract class NotificationListElemBinding extends ViewDataBinding {

    @NonNull
    public final TextView dateTextView;
    @NonNull
    public final TextView descriptionTextView;
    @NonNull
    public final TextView titleTextView;

    /**
     * The views are stored once in final fields, and localFieldCount is handed to ViewDataBinding,
     * which sizes its tracking of observable fields from it.
     */
    protected NotificationListElemBinding(Object bindingComponent, View root, int localFieldCount, TextView dateTextView, TextView descriptionTextView, TextView titleTextView) {
        super(bindingComponent, root, localFieldCount);
        this.dateTextView = dateTextView;
        this.descriptionTextView = descriptionTextView;
        this.titleTextView = titleTextView;
    }

    @NonNull
    public static NotificationListElemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent) {
        // Passing the default component keeps callers from having to choose one. Behaviour then
        // matches the four-argument overload.
        return inflate(inflater, root, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static NotificationListElemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToParent, @Nullable Object bindingComponent) {
        // When attachToParent is true, the inflated root is added to root; when false, root only
        // supplies layout parameters.
        return (NotificationListElemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notification_list_elem, root, attachToParent, bindingComponent);
    }

    @NonNull
    public static NotificationListElemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static NotificationListElemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the new view is neither attached nor given layout
        // parameters from any container.
        return (NotificationListElemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.notification_list_elem, null, false, bindingComponent);
    }

    public static NotificationListElemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * @deprecated use {@link #bind(View)}
     */
    @Deprecated
    public static NotificationListElemBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The layout id is passed so that ViewDataBinding can match the existing view against
        // notification_list_elem.
        return (NotificationListElemBinding) bind(bindingComponent, view, R.layout.notification_list_elem);
    }
}
