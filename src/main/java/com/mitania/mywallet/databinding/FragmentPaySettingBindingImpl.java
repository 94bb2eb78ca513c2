/*
 * Finds the pay-setting views and hands them to FragmentPaySettingBinding; nothing is bound to
 * data. mapBindings fills a seven-slot array, with the root at slot 0 and six id-mapped views at 1
 * to 6, and the constructor casts each slot into the parent's fields. The instance lock guards
 * mDirtyFlags: invalidateAll sets it to 1, executeBindings resets it to 0 and hasPendingBindings
 * tests it.
 */
package com.mitania.mywallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.mywallet.R;

/**
 * No expressions in this layout: the binding only finds the views.
 */
public class FragmentPaySettingBindingImpl extends FragmentPaySettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pay_setting_rl_credit, 1);
        sViewsWithIds.put(R.id.pay_setting_tv_credit_status, 2);
        sViewsWithIds.put(R.id.pay_setting_rl_wx, 3);
        sViewsWithIds.put(R.id.pay_setting_tv_wx_status, 4);
        sViewsWithIds.put(R.id.pay_setting_rl_alpay, 5);
        sViewsWithIds.put(R.id.pay_setting_tv_alpay_status, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentPaySettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root plus the six ids registered above. Adding a view id without
        // raising this count would index past the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentPaySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the id table, not the parent's parameter order: paySettingRlAlpay is
        // slot 5 but the first view argument, and the credit row, slot 1, comes second.
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
