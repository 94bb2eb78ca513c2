/*
 * Maps the three ids to slots 1 to 3 of a four-slot array, casts each slot to the type the parent
 * expects, and passes them up in that order. Nothing is bound: with no variables and no watched
 * fields, a rebind only clears the dirty flag.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.personalapp.BR;
import com.mitania.personalapp.R;

/**
 * Finds the views of activity_member_renewal_record.
 */
public class ActivityMemberRenewalRecordBindingImpl extends ActivityMemberRenewalRecordBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers here must match the indexes read in the private constructor; a mismatch
        // fails the cast, for example a RecyclerView cast to MultipleStatusView.
        sViewsWithIds.put(R.id.renewal_record_msv, 1);
        sViewsWithIds.put(R.id.renewal_record_rv, 2);
        sViewsWithIds.put(R.id.renewal_record_srl, 3);
    }

    public ActivityMemberRenewalRecordBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0 and the three mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityMemberRenewalRecordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing is observed.
        super(bindingComponent, root, 0
            , (com.mitania.weightlibrary.MultipleStatusView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[3]
            );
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
        // No variables, so every id is refused.
        return false;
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
    /**
     * Starts fully set, so the binding reads as pending until its first pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
