/*
 * Binds the verify-code layout to its view model and click handler. The constructor collects the
 * layout's views into an indexed array (0 root, 1 exit image, 2 time text, 3 title, 4 subtitle, 5
 * verify view), creates click callbacks with source ids 1 and 2, then invalidates everything. The
 * setters and the observed countDown LiveData set bits in mDirtyFlags, and executeBindings takes
 * those bits under a lock, pushes countDown's value into codeTvTime and, after a full invalidate,
 * installs the click listeners and a text watcher. Clicks reach the handler's exit or sendCode
 * through _internalCallbackOnClick, and edits to codeTvTime go back into countDown, so the time
 * text binds both ways.
 */
package com.mitania.signlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.mitania.signlib.BR;
import com.mitania.signlib.R;

public class FragmentVerifyCodeBindingImpl extends FragmentVerifyCodeBinding implements com.mitania.signlib.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings has only this layout's own views to place.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots 3 to 5, after the tagged
        // root, exit image and time text at 0 to 2.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.code_tv_title, 3);
        sViewsWithIds.put(R.id.code_tv_sub_title, 4);
        sViewsWithIds.put(R.id.code_v_verify, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public FragmentVerifyCodeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the size of the array, covering indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentVerifyCodeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the countDown LiveData, which executeBindings registers in slot 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (com.mitania.weightlibrary.VerificationView) bindings[5]
            );
        // Clears the binding tags that mapBindings used to find these views.
        this.codeIvExit.setTag(null);
        this.codeTvTime.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new com.mitania.signlib.generated.callback.OnClickListener(this, 1);
        // Source id 2 is routed to sendCode().
        mCallback5 = new com.mitania.signlib.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns bit 3 (0x8), which enables every section of executeBindings because it
                // is part of both the 0x8 and 0xb masks.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is pending. The initial value of all ones also reports true
            // before the first pass.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for variable ids that do not belong to this layout, so callers can tell
        // the value was not taken.
        if (BR.codeViewModel == variableId) {
            setCodeViewModel((com.mitania.signlib.viewmodel.LoginViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.mitania.signlib.ui.fragment.LoginVerifyCodeFragment.VerificationProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCodeViewModel(@Nullable com.mitania.signlib.viewmodel.LoginViewModel CodeViewModel) {
        this.mCodeViewModel = CodeViewModel;
        synchronized(this) {
            // 0x2 lies inside the 0xb mask, so the next pass reads countDown again from the new
            // view model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.codeViewModel);
        super.requestRebind();
    }
    public void setClick(@Nullable com.mitania.signlib.ui.fragment.LoginVerifyCodeFragment.VerificationProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x4 is in neither mask, so no view is updated. The handler is read from mClick only
            // when a click happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the countDown LiveData registered in executeBindings. Other slots do not
        // exist, so they return false.
        switch (localFieldId) {
            case 0 :
                return onChangeCodeViewModelCountDown((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCodeViewModelCountDown(androidx.lifecycle.MutableLiveData<java.lang.String> CodeViewModelCountDown, int fieldId) {
        // Returning true marks bit 0 and tells the base class to schedule a rebind.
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
            // Reading and clearing together under the lock means a change made during the pass
            // sets new bits and causes another pass, so no change is lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> codeViewModelCountDown = null;
        com.mitania.signlib.viewmodel.LoginViewModel codeViewModel = mCodeViewModel;
        com.mitania.signlib.ui.fragment.LoginVerifyCodeFragment.VerificationProxyClick click = mClick;
        java.lang.String androidTextAndroidBaseObservableX = null;

        // 0xb covers bits 0, 1 and 3. For example, setCodeViewModel sets 0x2, and 0x2 & 0xb is
        // nonzero, so countDown is read again.
        if ((dirtyFlags & 0xbL) != 0) {



                    // read codeViewModel != null
                    boolean codeViewModelJavaLangObjectNull = false;
                    // read codeViewModel.countDown
                    codeViewModelCountDown = null;
                    // read codeViewModel.countDown.getValue()
                    androidTextAndroidBaseObservableX = null;



                    codeViewModelJavaLangObjectNull = (codeViewModel) != (null);
                    if (codeViewModelJavaLangObjectNull) {


                        codeViewModelCountDown = codeViewModel.getCountDown();
                    }

                    // Registering in slot 0 observes the current LiveData. Passing null, as
                    // happens when there is no view model, drops the earlier observer.
                    updateLiveDataRegistration(0, codeViewModelCountDown);



                    // With no view model or no LiveData the text stays null.
                    if (codeViewModelCountDown != null) {
                        // read codeViewModel.countDown.getValue()
                        androidTextAndroidBaseObservableX = codeViewModelCountDown.getValue();
                    }
        }
        // Only invalidateAll sets bit 3, so listeners and the watcher are installed once per full
        // invalidate, not on every countdown tick.
        if ((dirtyFlags & 0x8L) != 0) {

            this.codeIvExit.setOnClickListener(mCallback6);
            this.codeTvTime.setOnClickListener(mCallback5);
            // Only the after-change hook is set, and it feeds codeTvTimeandroidTextAttrChanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeTvTime, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeTvTimeandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // TextViewBindingAdapter.setText skips text that has not changed, which keeps the
            // write-back listener from looping.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.codeTvTime, androidTextAndroidBaseObservableX);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean clickJavaLangObjectNull = false;
        com.mitania.signlib.ui.fragment.LoginVerifyCodeFragment.VerificationProxyClick click = mClick;



        // Ids come from the two callbacks made in the constructor. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // Click Callbacks
                // is click != null
                clickJavaLangObjectNull = (click) != (null);
                // With no handler set, the click is dropped.
                if (clickJavaLangObjectNull) {
                    // click.exit()
                    click.exit();
                }
                break;
            }
            case 2: {
                // Click Callbacks
                // is click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.sendCode()
                    click.sendCode();
                }
                break;
            }
        }
    }
    // Listeners
    private InverseBindingListener codeTvTimeandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the text now shown and stores it in countDown only when both the view model and
        // its LiveData exist; otherwise the edit is dropped. The store sets bit 0 again, and the
        // pass that follows writes back the same text, which setText ignores.
        @Override
        public void onChange() {
            // Writes codeTvTime's text back into codeViewModel.countDown
            java.lang.String callbackArg0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(codeTvTime);
            // codeViewModel != null
            boolean codeViewModelJavaLangObjectNull = false;
            // codeViewModel.countDown != null
            boolean codeViewModelCountDownJavaLangObjectNull = false;
            // codeViewModel.countDown
            androidx.lifecycle.MutableLiveData<java.lang.String> codeViewModelCountDown = null;
            // codeViewModel
            com.mitania.signlib.viewmodel.LoginViewModel codeViewModel = mCodeViewModel;



            codeViewModelJavaLangObjectNull = (codeViewModel) != (null);
            if (codeViewModelJavaLangObjectNull) {


                codeViewModelCountDown = codeViewModel.getCountDown();

                codeViewModelCountDownJavaLangObjectNull = (codeViewModelCountDown) != (null);
                if (codeViewModelCountDownJavaLangObjectNull) {




                    codeViewModelCountDown.setValue(((java.lang.String) callbackArg0));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): codeViewModel.countDown
        flag 1 (0x2L): codeViewModel
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
}
