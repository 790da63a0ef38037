/*
 * Concrete binding for the smiley rating row: the constructor maps seven views into slots, passes
 * the five radio buttons and the title to the base class in the order it expects, tags the root
 * and marks everything dirty. It binds no variables, so executeBindings only clears the flags.
 */
package garbedor.golfapp.databinding;

import garbedor.golfapp.R;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class LaySmileyRatingBindingImpl extends LaySmileyRatingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers for mapBindings: 1 is the title, 2 to 6 are checkBox1 to checkBox5, and 0
        // is left for the root layout.
        sViewsWithIds.put(R.id.tvSmileyTitle, 1);
        sViewsWithIds.put(R.id.checkBox1, 2);
        sViewsWithIds.put(R.id.checkBox2, 3);
        sViewsWithIds.put(R.id.checkBox3, 4);
        sViewsWithIds.put(R.id.checkBox4, 5);
        sViewsWithIds.put(R.id.checkBox5, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LaySmileyRatingBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the slot count, one past the highest slot (6) above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LaySmileyRatingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the buttons before the title, so slots 2 to 6 go first and
        // slot 1 last; for example bindings[4] becomes checkBox3.
        super(bindingComponent, root, 0
            , (android.widget.RadioButton) bindings[2]
            , (android.widget.RadioButton) bindings[3]
            , (android.widget.RadioButton) bindings[4]
            , (android.widget.RadioButton) bindings[5]
            , (android.widget.RadioButton) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding as the root view's tag, so it can be found from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    /**
     * All bits set until invalidateAll in the constructor lowers it to 0x1; executeBindings sets
     * it to 0.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
