/*
 * Maps the change-password layout's root and five id-bearing views into a six-slot array and hands
 * them to the base constructor. The dirty-flag mask has bit 0x1 for updateModel and 0x2 for the
 * first full pass. executeBindings only clears the mask: no view takes a value from the model, so
 * a pass changes nothing on screen and hasPendingBindings becomes false after it.
 */
package com.mitania.signlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.signlib.BR;
import com.mitania.signlib.R;

/**
 * All views are found by id; the fragment sets their listeners itself.
 */
public class FragmentLoginUpdatePwdBindingImpl extends FragmentLoginUpdatePwdBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids map to slots 1 to 5; slot 0 is the root LinearLayout, which has no entry here.
        sViewsWithIds.put(R.id.update_pwd_iv_exit, 1);
        sViewsWithIds.put(R.id.update_pwd_v_old_pwd, 2);
        sViewsWithIds.put(R.id.update_pwd_v_new_pwd, 3);
        sViewsWithIds.put(R.id.update_pwd_tv_forget_pwd, 4);
        sViewsWithIds.put(R.id.update_pwd_btn_next, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentLoginUpdatePwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root at 0 plus the five ids listed in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginUpdatePwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: slot 5 holds update_pwd_btn_next and is passed first because the base
        // constructor takes the button first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (com.mitania.weightlibrary.PassWordEyeView) bindings[3]
            , (com.mitania.weightlibrary.PassWordEyeView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the mask with 0x2, so hasPendingBindings reports true until the next
                // executeBindings runs.
                mDirtyFlags = 0x2L;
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
        // Only updateModel is accepted; any other id returns false.
        boolean variableSet = true;
        if (BR.updateModel == variableId) {
            setUpdateModel((com.mitania.signlib.viewmodel.UpdateLoginPwdViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setUpdateModel(@Nullable com.mitania.signlib.viewmodel.UpdateLoginPwdViewModel UpdateModel) {
        this.mUpdateModel = UpdateModel;
        synchronized(this) {
            // Sets 0x1 and requests a rebind, which only clears the mask again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.updateModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taken and zeroed under the lock, so bits set during the pass stay for the next pass;
            // no view is touched after this.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): updateModel
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
