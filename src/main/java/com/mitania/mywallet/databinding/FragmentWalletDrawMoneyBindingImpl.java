/*
 * Concrete binding for the layout: a static table maps each view id to a slot in the array that
 * mapBindings fills by walking the inflated tree. The constructor casts those slots into the base
 * class fields, tags the root, and then calls invalidateAll, which sets the dirty flag and
 * schedules a rebind. The layout declares no variables or observable fields, so executeBindings
 * only clears the flag and setVariable and onFieldChange change nothing.
 */
package com.mitania.mywallet.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitania.mywallet.R;

public class FragmentWalletDrawMoneyBindingImpl extends FragmentWalletDrawMoneyBinding  {

    /**
     * Null because the layout has no included sub-layouts to map.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 1 to 15 are for views with ids; slot 0 is the root LinearLayout, which mapBindings
        // fills without an entry here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.draw_money_et_name, 1);
        sViewsWithIds.put(R.id.draw_money_one, 2);
        sViewsWithIds.put(R.id.draw_money_rl_number, 3);
        sViewsWithIds.put(R.id.draw_money_et_number, 4);
        sViewsWithIds.put(R.id.draw_money_two, 5);
        sViewsWithIds.put(R.id.draw_money_tv_three, 6);
        sViewsWithIds.put(R.id.draw_money_rl_draw_money, 7);
        sViewsWithIds.put(R.id.draw_money_tv_one, 8);
        sViewsWithIds.put(R.id.draw_money_et_money, 9);
        sViewsWithIds.put(R.id.draw_money_four, 10);
        sViewsWithIds.put(R.id.draw_money_tv_draw_tip, 11);
        sViewsWithIds.put(R.id.draw_money_tv_all_draw, 12);
        sViewsWithIds.put(R.id.draw_money_btn_enter, 13);
        sViewsWithIds.put(R.id.draw_rule_iv, 14);
        sViewsWithIds.put(R.id.draw_money_tv_hint, 15);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentWalletDrawMoneyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the array size, covering slots 0 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentWalletDrawMoneyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order; for example,
        // the button in slot 13 comes first and the name field in slot 1 comes third.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[13]
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[1]
            , (android.widget.EditText) bindings[4]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[2]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.ImageView) bindings[14]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag that the data binding library put on the root view and used during
        // mapping.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // Forces one initial binding pass even though nothing is bound.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The flag is written under the lock, but requestRebind runs after it is released.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero bit counts as pending work; the initial all-ones value also counts.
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
        // False tells the framework that no change needs a rebind, since no fields are observed.
        return false;
    }



    @Override
    protected void executeBindings() {
        // Nothing to bind, so a pass only resets the flags, which makes hasPendingBindings false.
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
