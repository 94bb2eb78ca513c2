/*
 * Keeps the verify-code screen's countdown text in two-way sync with a PayPwdVerifyCodeViewModel.
 * Setting the view model, or a change to its countDown LiveData, sets bits in mDirtyFlags and
 * requests a rebind. executeBindings later takes and clears those flags, re-registers the LiveData
 * observer at local field slot 0 and pushes the current value into codeTvTime. Only on a full
 * invalidation does it attach codeTvTimeandroidTextAttrChanged, which writes user edits back to
 * countDown. Flag bits are 0x1 for a countDown value change, 0x2 for a new view model reference
 * and 0x4 for a full invalidation.
 */
package com.mitania.settinglib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.mitania.settinglib.BR;
import com.mitania.settinglib.R;
import com.mitania.settinglib.viewmodel.PayPwdVerifyCodeViewModel;

public class FragmentPayPwdVerifyCodeBindingImpl extends FragmentPayPwdVerifyCodeBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 2 to 5 of the bindings array; slot 0 is the root, and slot 1,
        // codeTvTime, carries a binding expression and is located by its tag instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.code_iv_exit, 2);
        sViewsWithIds.put(R.id.code_tv_title, 3);
        sViewsWithIds.put(R.id.code_tv_sub_title, 4);
        sViewsWithIds.put(R.id.code_v_verify, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // Inverse Binding Event Handlers
    // writes the edited codeTvTime text back into codeViewModel.countDown
    private InverseBindingListener codeTvTimeandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs on every text change of codeTvTime; with no view model or no countDown LiveData
            // the edit is simply dropped and nothing is written back.
            java.lang.String textString = TextViewBindingAdapter.getTextString(codeTvTime);
            PayPwdVerifyCodeViewModel codeViewModel = mCodeViewModel;
            if (codeViewModel != null) {
                MutableLiveData<java.lang.String> codeViewModelCountDown = codeViewModel.getCountDown();
                if (codeViewModelCountDown != null) {
                    // setValue needs the main thread, and text change callbacks of an Android view
                    // arrive on it.
                    codeViewModelCountDown.setValue(textString);
                }
            }
        }
    };

    public FragmentPayPwdVerifyCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, codeTvTime and the four id-mapped views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentPayPwdVerifyCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields, here only the countDown LiveData watched
        // at slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.mitania.weightlibrary.VerificationView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to locate these views.
        this.codeTvTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings both sets the text and attaches the
        // text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, since 0x4 already falls inside the 0x7 mask that
                // refreshes the text, so no other bit needs keeping.
                mDirtyFlags = 0x4L;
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
        // Returns false for any other id so a caller that sets variables generically can tell this
        // layout does not declare it.
        if (BR.codeViewModel == variableId) {
            setCodeViewModel((com.mitania.settinglib.viewmodel.PayPwdVerifyCodeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCodeViewModel(@Nullable com.mitania.settinglib.viewmodel.PayPwdVerifyCodeViewModel CodeViewModel) {
        // The reference is stored before the flag is raised so the rebind below reads it; 0x2
        // alone refreshes the text but does not reattach the text watcher.
        this.mCodeViewModel = CodeViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.codeViewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the countDown LiveData registered in executeBindings; a true result
                // tells the base class to schedule a rebind.
                return onChangeCodeViewModelCountDown((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCodeViewModelCountDown(androidx.lifecycle.MutableLiveData<java.lang.String> CodeViewModelCountDown, int fieldId) {
        // Only the whole-value change id marks the text dirty; any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means changes made during this pass set fresh
            // bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/variable declarations
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxcodeViewModelCountDown = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> codeViewModelCountDown = null;
        com.mitania.settinglib.viewmodel.PayPwdVerifyCodeViewModel codeViewModel = mCodeViewModel;

        // Any of the three bits re-reads the value. Example: after setCodeViewModel, dirtyFlags is
        // 0x2; 0x2 & 0x7 is nonzero so the text is refreshed, while 0x2 & 0x4 is zero so the
        // watcher is left as it was.
        if ((dirtyFlags & 0x7L) != 0) {



                if (codeViewModel != null) {
                    // read codeViewModel.countDown
                    codeViewModelCountDown = codeViewModel.getCountDown();
                }
                // Called even with a null LiveData, which drops the observer on a previous view
                // model's countDown so its changes stop dirtying this binding.
                updateLiveDataRegistration(0, codeViewModelCountDown);


                if (codeViewModelCountDown != null) {
                    // read codeViewModel.countDown.getValue()
                    androidxDatabindingViewDataBindingSafeUnboxcodeViewModelCountDown = codeViewModelCountDown.getValue();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Without a view model or LiveData the value stays null and is passed through to the
            // TextView as is.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeTvTime, androidxDatabindingViewDataBindingSafeUnboxcodeViewModelCountDown);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on full invalidation because the listener instance never changes; the
            // three null handlers leave only the inverse-binding callback active.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeTvTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTvTimeandroidTextAttrChanged);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): codeViewModel.countDown
        flag 1 (0x2L): codeViewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
