/*
 * Builds the binding for a page with two included rating rows, a check box, a comment field and a
 * submit button, and makes the rows rebind as part of it. mapBindings fills a seven-slot array:
 * slots 0 and 1 are the ScrollView and its LinearLayout, slots 2 and 3 the nested rows, and slots
 * 4 to 6 the check box, comment and button. The private constructor registers both rows as
 * contained before the first invalidateAll. The three binding-state methods handle this binding's
 * one-bit flag and then each of the two rows.
 */
package garbedor.golfapp.databinding;

import garbedor.golfapp.R;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ChildFragment6LayoutBindingImpl extends ChildFragment6LayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The smiley rows are children of the view tagged binding_1, so they are listed under that
        // index; mapBindings binds each one through DataBindingUtil.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // With only two rows the arrays have two entries each, and the rows take slots 2 and 3.
        sIncludes.setIncludes(1,
            new String[] {"lay_smiley_rating", "lay_smiley_rating"},
            new int[] {2, 3},
            new int[] {R.layout.lay_smiley_rating, R.layout.lay_smiley_rating});
        // The check box takes slot 4, the comment field slot 5 and the button slot 6.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.checkBox, 4);
        sViewsWithIds.put(R.id.etFeedback, 5);
        sViewsWithIds.put(R.id.btnSubmitFeedback, 6);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ChildFragment6LayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 matches the IncludedLayouts size and covers the highest slot, 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ChildFragment6LayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base parameter order: the button from slot 6, the check box from 4,
        // the comment from 5 and the rows from 2 and 3.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[6]
            , (android.widget.CheckBox) bindings[4]
            , (android.widget.EditText) bindings[5]
            , (garbedor.golfapp.databinding.LaySmileyRatingBinding) bindings[2]
            , (garbedor.golfapp.databinding.LaySmileyRatingBinding) bindings[3]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // Both containers have their binding tag strings cleared once they hold slots 0 and 1.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // Registering the rows before invalidateAll routes their invalidations to this binding.
        setContainedBinding(this.includeSmileyStaff1);
        setContainedBinding(this.includeSmileyStaff2);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets this binding's flag under its monitor, invalidates both rows, then requests one
        // rebind.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        includeSmileyStaff1.invalidateAll();
        includeSmileyStaff2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding is checked first, then staff1 and staff2; the first pending one ends the
        // search.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeSmileyStaff1.hasPendingBindings()) {
            return true;
        }
        if (includeSmileyStaff2.hasPendingBindings()) {
            return true;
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
        // Reading and resetting under the lock keeps any later invalidation for the next pass;
        // then both rows are bound in order.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeSmileyStaff1);
        executeBindingsOn(includeSmileyStaff2);
    }

    /**
     * Starts with every bit set; the initializer runs right after the super constructor, so the
     * invalidateAll call in the constructor body then sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
