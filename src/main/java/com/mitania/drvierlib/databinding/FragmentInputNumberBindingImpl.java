/*
 * Holds the view lookups for the number-input layout and binds no expressions. The public
 * constructor has mapBindings walk the inflated tree into a six-slot array. The private
 * constructor passes slots 1 to 5 to the superclass fields and keeps slot 0 as the root. Rebinding
 * only sets and clears a single dirty bit, so executeBindings writes nothing to any view.
 */
package com.mitania.drvierlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitania.drvierlib.R;

public class FragmentInputNumberBindingImpl extends FragmentInputNumberBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each layout view id to its slot in the bindings array. Slot 0 is kept for the root,
        // so the six slots given to mapBindings are 0 to 5.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.input_iv_exit, 1);
        sViewsWithIds.put(R.id.input_tv_title, 2);
        sViewsWithIds.put(R.id.input_tv_sub_title, 3);
        sViewsWithIds.put(R.id.input_v_verify, 4);
        sViewsWithIds.put(R.id.input_btn_enter, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentInputNumberBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentInputNumberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. The Button from slot 5
        // comes first and the VerificationView from slot 4 comes last.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.mitania.weightlibrary.VerificationView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Ends construction with one pending bind. The all-ones initial flag value, set by the
        // field initializer before this body runs, is overwritten with 0x1.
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
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
