/*
 * Concrete binding for driver_title. The public constructor lets mapBindings walk the root and
 * collect three views into an array: index 0 is the root Toolbar, and indices 1 and 2 are the ids
 * listed in sViewsWithIds. The private constructor casts that array into the parent's fields. One
 * dirty flag drives the rebind cycle: invalidateAll sets it and requests a rebind,
 * hasPendingBindings reports it, and executeBindings clears it, because the layout has no
 * expressions to evaluate.
 */
package com.mitania.drvierlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitania.drvierlib.R;

public class DriverTitleBindingImpl extends DriverTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // For example, toolbar_iv_msg maps to 2, so bindings[2] becomes toolbarIvMsg. A new id
        // needs a free index and a larger count in the mapBindings call, or that index falls
        // outside the array.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_iv_person, 1);
        sViewsWithIds.put(R.id.toolbar_iv_msg, 2);
    }

    public DriverTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private DriverTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.Toolbar) bindings[0]
            , (com.mitania.weightlibrary.numberView.imageview.NumImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Clears the marker tag that mapBindings used to find the root, then setRootTag stores
        // this binding on the root view.
        this.toolbar.setTag(null);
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
