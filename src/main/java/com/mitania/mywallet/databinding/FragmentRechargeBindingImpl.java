/*
 * Locates the recharge page's views and gives them to FragmentRechargeBinding; the layout binds no
 * expressions. mapBindings walks the root and puts the root in slot 0 and the seven id-mapped
 * views in slots 1 to 7 of an eight-element array, and the constructor casts each field from that
 * array. A lock-guarded mDirtyFlags records a pending rebind: invalidateAll raises it,
 * executeBindings lowers it and hasPendingBindings checks it.
 */
package com.mitania.mywallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.mywallet.R;

/**
 * No expressions in this layout: the binding only finds the views.
 */
public class FragmentRechargeBindingImpl extends FragmentRechargeBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.recharge_rv_money, 1);
        sViewsWithIds.put(R.id.recharge_cl_ali_pay, 2);
        sViewsWithIds.put(R.id.recharge_tv_name_ali_pay, 3);
        sViewsWithIds.put(R.id.recharge_iv_select_ali_pay, 4);
        sViewsWithIds.put(R.id.recharge_cl_wx_pay, 5);
        sViewsWithIds.put(R.id.recharge_iv_select_wx_pay, 6);
        sViewsWithIds.put(R.id.recharge_btn_go, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 8 is one root slot plus the seven ids above; the RecyclerView gets slot 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private FragmentRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[7]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[3]
            );
        // The root is cast to LinearLayout, so if the layout's top element changes type, this cast
        // fails during construction.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and asks for a rebind; until executeBindings runs,
        // hasPendingBindings returns true even though there is nothing to bind.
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
