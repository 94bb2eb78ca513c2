/*
 * Maps nine ids to slots 1 to 9 of a ten-slot array, casts each slot to the type the parent's
 * constructor takes, and passes them up in order. No variables and no watched fields exist, so a
 * bind does nothing but clear the dirty flag.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.personalapp.BR;
import com.mitania.personalapp.R;

/**
 * Finds the views of activity_member_upgrade.
 */
public class ActivityMemberUpgradeBindingImpl extends ActivityMemberUpgradeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Ids are placed in slots in the sorted order of their names; a new id needs a slot here,
        // a matching cast below and a larger count in mapBindings.
        sViewsWithIds.put(R.id.member_upgrade_btn_enter, 1);
        sViewsWithIds.put(R.id.member_upgrade_iv_gold, 2);
        sViewsWithIds.put(R.id.member_upgrade_iv_silver, 3);
        sViewsWithIds.put(R.id.member_upgrade_ll_gold, 4);
        sViewsWithIds.put(R.id.member_upgrade_ll_silver, 5);
        sViewsWithIds.put(R.id.member_upgrade_rv_gold, 6);
        sViewsWithIds.put(R.id.member_upgrade_rv_silver, 7);
        sViewsWithIds.put(R.id.view_member_gold, 8);
        sViewsWithIds.put(R.id.view_member_silver, 9);
    }

    public ActivityMemberUpgradeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots: the root at 0 plus nine views, so a tenth view would need eleven.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityMemberUpgradeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: no observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            );
        setRootTag(root);
        // Schedules a first pass, which only clears the flag.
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
        // No variables, so every id gets false.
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
     * Fully set at start; invalidateAll narrows it to one bit before any bind.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
