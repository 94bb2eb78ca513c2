/*
 * Implements the select-destination binding for a layout with no variables: it finds the four id'd
 * views once, hands them to the parent constructor and keeps the dirty-flag bookkeeping the base
 * class expects. Each binding pass therefore only clears the single flag and changes no view.
 */
package com.mitania.drvierlib.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitania.drvierlib.R;

public class FragmentSelectDestinationBindingImpl extends FragmentSelectDestinationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, so
     * the array size passed below is 5, the root plus slots 1 to 4.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select_destination_iv_back, 1);
        sViewsWithIds.put(R.id.select_destination_tv_origin, 2);
        sViewsWithIds.put(R.id.select_destination_tv_title, 3);
        sViewsWithIds.put(R.id.select_destination_rv_point, 4);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public FragmentSelectDestinationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree under root once, so all view lookups happen here and not
        // later in the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentSelectDestinationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root under the
        // library's own tag key.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The field initializer has already set every flag bit; this replaces them with the single
        // 0x1 bit and schedules the first binding pass.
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
            // Stays true from construction or invalidateAll until executeBindings clears the
            // flags.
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
        synchronized(this) {
            // Nothing in this layout is bound, so the pass only resets the flags, which makes
            // hasPendingBindings report false again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
