/*
 * Supplies the concrete binding for the arrive-at-passenger-point layout. It holds only the root
 * CoordinatorLayout in slot 0. No variables or expressions are bound, so executeBindings just
 * clears the single dirty flag set by invalidateAll.
 */
package com.mitania.drvierlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class FragmentCarpoolOrderArrivePassengerPointBindingImpl extends FragmentCarpoolOrderArrivePassengerPointBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;

    public FragmentCarpoolOrderArrivePassengerPointBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // An array of length 1 holds only slot 0, the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private FragmentCarpoolOrderArrivePassengerPointBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nothing follows the field count, because the superclass exposes no views.
        super(bindingComponent, root, 0
            );
        // The root's tag is cleared after it is taken from slot 0.
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets flag 0x1 and requests one pass, which binds nothing.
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
        // Clearing the flag is the whole pass; afterwards hasPendingBindings returns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
