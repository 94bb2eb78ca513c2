/*
 * Binds the driver trip publishing layout. A static id table tells mapBindings where each view
 * goes in a 15-slot array, the constructor hands those views to the superclass and keeps the root
 * LinearLayout, and one dirty-flag long drives the rebind cycle. No binding expressions or
 * variables are evaluated, so invalidateAll, hasPendingBindings and executeBindings only set, test
 * and clear that flag.
 */
package com.mitania.drvierlib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitania.drvierlib.R;

public class FragmentDriverPublishTripBindingImpl extends FragmentDriverPublishTripBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot numbers 1 to 14 are the array indexes that mapBindings fills; slot 0 is left for
        // the root view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.driver_publish_iv_ll_start, 1);
        sViewsWithIds.put(R.id.driver_publish_tv_start_piont, 2);
        sViewsWithIds.put(R.id.driver_publish_iv_ll_end, 3);
        sViewsWithIds.put(R.id.driver_publish_tv_end_piont, 4);
        sViewsWithIds.put(R.id.driver_publish_iv_ll_time, 5);
        sViewsWithIds.put(R.id.driver_publish_tv_time, 6);
        sViewsWithIds.put(R.id.driver_publish_iv_ll_seat, 7);
        sViewsWithIds.put(R.id.driver_publish_tv_seat, 8);
        sViewsWithIds.put(R.id.driver_publish_iv_ll_luggage, 9);
        sViewsWithIds.put(R.id.driver_publish_tv_luggage, 10);
        sViewsWithIds.put(R.id.driver_select_valuation_way, 11);
        sViewsWithIds.put(R.id.driver_publish_tv_valuation_way, 12);
        sViewsWithIds.put(R.id.driver_publish_tv_publish_release_number, 13);
        sViewsWithIds.put(R.id.driver_publish_btn_publish, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentDriverPublishTripBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns the found views indexed by the
        // table above; the size 15 must exceed the largest slot, 14.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentDriverPublishTripBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast follows its slot in the table. For example, R.id.driver_publish_btn_publish
        // maps to 14, so bindings[14] goes first as the Button; a layout change that alters a
        // view's type makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[14]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that was read during mapping from the root view; setRootTag then
        // records this binding on root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the field initializer has set mDirtyFlags to all ones, and narrows it to the
        // single flag 0x1 before scheduling a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only one flag bit is used; setting it marks the whole binding stale until
                // executeBindings clears it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts, so after construction this returns true until the first
            // executeBindings pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Stores nothing and reports every variable id as set.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so any change callback reports that no rebind is
        // needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Done under the same lock that invalidateAll and hasPendingBindings use, so a flag
            // set on another thread is seen whole.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
