/*
 * Wires the password-login views to a click proxy through a three-bit dirty mask. Only the
 * full-invalidate bit `0x4` makes `executeBindings` attach the four click listeners. The model and
 * click bits only request a rebind that then updates no view. Nothing is observed, so no data
 * change ever rebinds this layout.
 */
package com.mitania.signlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mitania.signlib.BR;
import com.mitania.signlib.R;

/**
 * The back, login, SMS-login and forgot-password views send their clicks to the click proxy.
 */
public class FragmentLoginPwdBindingImpl extends FragmentLoginPwdBinding implements com.mitania.signlib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // `pwd_v_pwd_eye` goes to slot 5 by id alone, so `mapBindings` still finds it even though
        // no expression uses it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.pwd_v_pwd_eye, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentLoginPwdBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: [0] root `LinearLayout`, [1] back image, [2] login button, [3] SMS-login
        // text, [4] forgot-password text, [5] eye view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentLoginPwdBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: no `LiveData` or observable is tracked.
        super(bindingComponent, root, 0
            , (com.mitania.weightlibrary.LoadingButton) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.mitania.weightlibrary.PassWordEyeView) bindings[5]
            );
        // Clears the layout tags on the views that carry expressions.
        this.pwdBtnNext.setTag(null);
        this.pwdTvVerificationLogin.setTag(null);
        this.pwdTvForgetPwd.setTag(null);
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
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // `0x4` is the only bit `executeBindings` tests.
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
        // Ids other than `loginModel` and `click` return false and change nothing.
        if (BR.loginModel == variableId) {
            setLoginModel((com.mitania.signlib.viewmodel.LoginViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.mitania.signlib.ui.fragment.LoginPwdFragment.PwdProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoginModel(@Nullable com.mitania.signlib.viewmodel.LoginViewModel LoginModel) {
        this.mLoginModel = LoginModel;
        synchronized(this) {
            // Marks bit `0x1` and asks for a rebind; `executeBindings` updates views only for
            // `0x4`.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.loginModel);
        super.requestRebind();
    }
    public void setClick(@Nullable com.mitania.signlib.ui.fragment.LoginPwdFragment.PwdProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // A new proxy needs no rebind to take effect, because `mClick` is read again on each
            // tap.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change notice returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is taken and cleared under the lock. Only `0x4` attaches the listeners, so a
        // pass with flags `0x3` (model and click set) changes no view.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
            this.pwdBtnNext.setOnClickListener(mCallback2);
            this.pwdTvVerificationLogin.setOnClickListener(mCallback3);
            this.pwdTvForgetPwd.setOnClickListener(mCallback4);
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
        com.mitania.signlib.ui.fragment.LoginPwdFragment.PwdProxyClick click = mClick;



        // Source ids follow the listeners set above: 1 back image calls `pwdExit`, 2 login button
        // calls `pwdNext` with the tapped view, 3 SMS-login calls `verificationLogin`, 4
        // forgot-password calls `forgetPwd`. With a null proxy the tap is ignored.
        switch(sourceId) {
            case 1: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.pwdExit()
                    click.pwdExit();
                }
                break;
            }
            case 2: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.pwdNext(callbackArg_0)
                    click.pwdNext(callbackArg_0);
                }
                break;
            }
            case 3: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.verificationLogin()
                    click.verificationLogin();
                }
                break;
            }
            case 4: {
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    // click.forgetPwd()
                    click.forgetPwd();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loginModel
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
    //end
}
