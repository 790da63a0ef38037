/*
 * Builds the binding for a page of four included rating rows, a comment field and a button, and
 * has the rows rebind together with it. mapBindings fills an eight-slot array with the ScrollView
 * and its LinearLayout in slots 0 and 1, the nested rows in slots 2 to 5 and the comment and
 * button in slots 6 and 7. The private constructor casts each slot, clears the container tags and
 * registers the rows as contained before the first pass is scheduled. invalidateAll,
 * hasPendingBindings and executeBindings each handle this binding's one-bit flag first and then
 * all four rows.
 */
package garbedor.golfapp.databinding;

import garbedor.golfapp.R;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

public class ChildFragment5LayoutBindingImpl extends ChildFragment5LayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The smiley rows are children of the view tagged binding_1, so they are listed under that
        // index; mapBindings binds each one through DataBindingUtil.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // The slot numbers pair with the layout names and resource ids by position: the first row
        // goes to slot 2, the fourth to slot 5.
        sIncludes.setIncludes(1,
            new String[] {"lay_smiley_rating", "lay_smiley_rating", "lay_smiley_rating", "lay_smiley_rating"},
            new int[] {2, 3, 4, 5},
            new int[] {R.layout.lay_smiley_rating, R.layout.lay_smiley_rating, R.layout.lay_smiley_rating, R.layout.lay_smiley_rating});
        // The comment field takes slot 6 and the button slot 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.etOverallExperience, 6);
        sViewsWithIds.put(R.id.btnOverallExperience, 7);
    }
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;

    public ChildFragment5LayoutBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ChildFragment5LayoutBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // btnOverallExperience comes from slot 7, etOverallExperience from slot 6 and the rows
        // from slots 2 to 5, in the base constructor's order. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (garbedor.golfapp.databinding.LaySmileyRatingBinding) bindings[2]
            , (garbedor.golfapp.databinding.LaySmileyRatingBinding) bindings[3]
            , (garbedor.golfapp.databinding.LaySmileyRatingBinding) bindings[4]
            , (garbedor.golfapp.databinding.LaySmileyRatingBinding) bindings[5]
            );
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The containers' binding tag strings are cleared once they occupy slots 0 and 1.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        // The rows must be registered before invalidateAll, so their invalidations are passed to
        // this binding rather than each scheduling its own rebind.
        setContainedBinding(this.includeSmileyStaff1);
        setContainedBinding(this.includeSmileyStaff2);
        setContainedBinding(this.includeSmileyStaff3);
        setContainedBinding(this.includeSmileyStaff4);
        // Stores this binding as the root's tag so DataBindingUtil.getBinding can find it from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Sets this binding's flag under its monitor, invalidates every row, then requests one
        // rebind for all of them.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        includeSmileyStaff1.invalidateAll();
        includeSmileyStaff2.invalidateAll();
        includeSmileyStaff3.invalidateAll();
        includeSmileyStaff4.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // This binding is checked first, then the rows in order, and the first pending one ends
        // the search.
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
        if (includeSmileyStaff3.hasPendingBindings()) {
            return true;
        }
        if (includeSmileyStaff4.hasPendingBindings()) {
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
        // Always false: a field count of 0 leaves no observed field that could mark the binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and resetting under the lock keeps any later invalidation for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Each row is bound here, staff1 to staff4, after this binding's flag is reset.
        executeBindingsOn(includeSmileyStaff1);
        executeBindingsOn(includeSmileyStaff2);
        executeBindingsOn(includeSmileyStaff3);
        executeBindingsOn(includeSmileyStaff4);
    }

    /**
     * Starts with every bit set; the initializer runs right after the super constructor, so the
     * invalidateAll call in the constructor body then sets it to 0x1.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
