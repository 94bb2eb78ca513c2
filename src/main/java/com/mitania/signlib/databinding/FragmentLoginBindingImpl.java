/*
 * Binds the `fragment_login` views to a `LoginViewModel` and a click proxy through a four-bit
 * dirty mask. The setters and phone `LiveData` changes set bits and ask for a rebind.
 * `executeBindings` takes and clears the mask under the lock. It re-reads `loginModel.phone`
 * whenever bit 0, 1 or 3 is set, and attaches listeners only for bit 3, the full invalidate. Typed
 * text flows back into the same `LiveData` through `loginEtPhoneandroidTextAttrChanged`, while
 * taps go through `_internalCallbackOnClick`.
 */
package com.mitania.signlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

import com.mitania.signlib.BR;

/**
 * The phone field shows loginModel.phone and writes what is typed back into it; the four
 * clickable views share one dispatch method keyed by source id.
 */
public class FragmentLoginBindingImpl extends FragmentLoginBinding implements com.mitania.signlib.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views: all six bound views carry expressions.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * The four click wrappers are built once, with source ids 1 to 4, and reused on every rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: [0] root `LinearLayout`, [1] close image, [2] phone field, [3] next button,
        // [4] protocol text, [5] privacy text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: slot 0 tracks the phone `LiveData`.
        super(bindingComponent, root, 1
            , (com.mitania.weightlibrary.LoadingButton) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the layout tags so these views no longer carry binding markers.
        this.loginBtnNext.setTag(null);
        this.loginEtPhone.setTag(null);
        this.loginTvPrivacyPolicy.setTag(null);
        this.loginTvProtocol.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.mitania.signlib.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.mitania.signlib.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.mitania.signlib.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.mitania.signlib.generated.callback.OnClickListener(this, 4);
        // Starts from the full-invalidate bit, so the first `executeBindings` attaches the
        // listeners and fills in the phone text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // `0x8` alone still hits the `0xb` mask, so a full invalidate re-reads the phone
                // as well.
                mDirtyFlags = 0x8L;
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
        // Ids other than `loginModel` and `click` return false and change nothing.
        if (BR.loginModel == variableId) {
            setLoginModel((com.mitania.signlib.viewmodel.LoginViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.mitania.signlib.ui.fragment.LoginFragment.LoginProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginModel(@Nullable com.mitania.signlib.viewmodel.LoginViewModel LoginModel) {
        this.mLoginModel = LoginModel;
        synchronized(this) {
            // `0x2` marks the model as replaced, which forces the phone `LiveData` to be
            // re-registered on the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loginModel);
        super.requestRebind();
    }
    public void setClick(@Nullable com.mitania.signlib.ui.fragment.LoginFragment.LoginProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // `0x4` matches neither the `0xb` nor the `0x8` mask. Setting only the click proxy
            // therefore updates no view, but taps still reach the new proxy because `mClick` is
            // read when the tap happens.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the `LiveData` registered through
                // `updateLiveDataRegistration(0, ...)`.
                return onChangeLoginModelPhone((com.mitania.mvvmlib.callback.livedata.StringLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoginModelPhone(com.mitania.mvvmlib.callback.livedata.StringLiveData LoginModelPhone, int fieldId) {
        // Only a change reported as `BR._all` marks the phone bit; any other field id returns
        // false and causes no rebind.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.mitania.mvvmlib.callback.livedata.StringLiveData loginModelPhone = null;
        java.lang.String loginModelPhoneGetValue = null;
        // The model is read once into a local, so the whole pass works on one object even if
        // `setLoginModel` runs meanwhile.
        com.mitania.signlib.viewmodel.LoginViewModel loginModel = mLoginModel;

        // `0xb` is `0x1 | 0x2 | 0x8`: phone value changed, model replaced, or full invalidate. For
        // example, flags `0x2` give `0x2 & 0xb = 0x2`, so the phone is re-read from the new model.
        if ((dirtyFlags & 0xbL) != 0) {



                if (loginModel != null) {
                    // read loginModel.phone
                    loginModelPhone = loginModel.getPhone();
                }
                // With a null model or null phone, the registration becomes null and any earlier
                // observation ends. Swapping models moves the observation to the new `LiveData`.
                updateLiveDataRegistration(0, loginModelPhone);


                if (loginModelPhone != null) {
                    // read loginModel.phone.getValue()
                    loginModelPhoneGetValue = loginModelPhone.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.loginBtnNext.setOnClickListener(mCallback2);
            // Only the after-change inverse listener is installed; the before, on and after text
            // callbacks are left null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.loginEtPhone, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, loginEtPhoneandroidTextAttrChanged);
            this.loginTvPrivacyPolicy.setOnClickListener(mCallback4);
            this.loginTvProtocol.setOnClickListener(mCallback3);
            this.mboundView1.setOnClickListener(mCallback1);
        }
        // `setText` returns early when the field already shows the same text, so writing typed
        // text back does not reset the cursor or loop.
        if ((dirtyFlags & 0xbL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.loginEtPhone, loginModelPhoneGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.mitania.signlib.ui.fragment.LoginFragment.LoginProxyClick click = mClick;



        // Source ids follow the listeners set in `executeBindings`: 1 close image, 2 next button,
        // 3 protocol text, 4 privacy text. With a null proxy the tap is ignored.
        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.close()
                    click.close();
                }
                break;
            }
            // Only the next button passes the tapped view on to the proxy.
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.loginNext(callbackArg_0)
                    click.loginNext(callbackArg_0);
                }
                break;
            }
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.loginProtocol()
                    click.loginProtocol();
                }
                break;
            }
            case 4: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.privacyPolicy()
                    click.privacyPolicy();
                }
                break;
            }
        }
    }
    // Listeners
    private InverseBindingListener loginEtPhoneandroidTextAttrChanged = new InverseBindingListener() {
        // Copies the field's text into `loginModel.phone`. If the model or its phone is null, the
        // typed text is dropped. A successful `setValue` can mark the phone bit and trigger a
        // rebind, in which `setText` finds the same text and leaves the field alone.
        @Override
        public void onChange() {
            // Inverse of loginModel.phone.getValue()
            //         is loginModel.phone.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(loginEtPhone);
            // localize variables for thread safety
            // loginModel
            com.mitania.signlib.viewmodel.LoginViewModel loginModel = mLoginModel;
            // loginModel.phone
            com.mitania.mvvmlib.callback.livedata.StringLiveData loginModelPhone = null;



            if (loginModel != null) {
                loginModelPhone = loginModel.getPhone();
                if (loginModelPhone != null) {
                    loginModelPhone.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginModel.phone
        flag 1 (0x2L): loginModel
        flag 2 (0x4L): click
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
