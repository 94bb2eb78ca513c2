/*
 * Builds the contact-setting binding by walking the inflated view tree once. It maps four view ids
 * to slots 1 to 4 of a binding array and passes those views, cast to their declared types, to the
 * parent. With no variables, expressions or observed fields, the rebind cycle only sets and clears
 * a dirty flag.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.personalapp.BR;
import com.mitania.personalapp.R;

/**
 * Finds the views of fragment_contact_setting.
 */
public class FragmentContactSettingBindingImpl extends FragmentContactSettingBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Id-to-slot table read by mapBindings. Slot 0 is kept for the root, which is why the
        // array size below is 5 for four ids.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.contacts_btn_auto, 1);
        sViewsWithIds.put(R.id.contacts_hl_status_hint, 2);
        sViewsWithIds.put(R.id.contacts_ll_contact_list, 3);
        sViewsWithIds.put(R.id.contacts_rl_coupon, 4);
    }

    public FragmentContactSettingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentContactSettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.SwitchCompat) bindings[1]
            , (com.mitania.weightlibrary.MultipleStatusView) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[4]
            );
        // Tags the root with this binding so it can be found again from that view. Then
        // invalidateAll replaces the all-ones starting flag with 1 and schedules the first pass.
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
    /**
     * Starts as all ones, but Java runs this initializer right after super returns, so the
     * constructor's invalidateAll overwrites it with 1 before any binding pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
