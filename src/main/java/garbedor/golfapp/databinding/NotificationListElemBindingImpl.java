/*
 * Builds the concrete binding for notification_list_elem by collecting the layout's views into an
 * indexed slot array and passing slots 1 to 3 to the parent constructor. Pending work is tracked
 * in a dirty-flag bitmask, and every read or write of it is guarded by this. The layout has no
 * variables or observed fields, so setVariable stores nothing and executeBindings only resets the
 * flags.
 */
package garbedor.golfapp.databinding;

import garbedor.golfapp.R;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class NotificationListElemBindingImpl extends NotificationListElemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_textView, 1);
        sViewsWithIds.put(R.id.description_textView, 2);
        sViewsWithIds.put(R.id.date_textView, 3);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public NotificationListElemBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A slot count of 4 covers the root plus the three ids registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private NotificationListElemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots are passed in the parent's parameter order of date, description, title, so
        // slot 3 goes first. The 0 means there are no observed fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags is already all ones from its initializer, which runs after super returns.
        // This call then narrows it to the single used bit and schedules a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0 is in use, so 0x1 marks the whole binding as dirty.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Reports true for every variable id without storing the value.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the same lock that invalidateAll uses, so a
            // concurrent invalidation is not lost between the read and the reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All ones means hasPendingBindings returns true from construction until executeBindings first
     * runs.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
