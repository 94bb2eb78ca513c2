/*
 * Wires the settings screen's rows and exit button to a SettingFragment.ClickProxy. Four views get
 * fixed listeners carrying source ids 1 to 4 that route every click through
 * _internalCallbackOnClick. That method reads mOnclick at click time and calls travleSetting,
 * account, faceback or exitLogin, so these listeners are attached only on full invalidation. The
 * about row instead gets an OnClickListenerImpl bound to the current proxy, rebuilt whenever
 * setOnclick changes the variable. Flag 0x1 marks the variable changed and 0x2 a full
 * invalidation.
 */
package com.mitania.settinglib.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.mitania.settinglib.BR;
import com.mitania.settinglib.R;

public class FragmentSettingsBindingImpl extends FragmentSettingsBinding implements com.mitania.settinglib.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views referenced only from code get slots 6 to 10; slots 1 to 5 hold the clickable
        // views, located by tag, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.setting_iv_travle_setting, 6);
        sViewsWithIds.put(R.id.setting_tv_travle, 7);
        sViewsWithIds.put(R.id.setting_iv_account, 8);
        sViewsWithIds.put(R.id.setting_iv_faceback, 9);
        sViewsWithIds.put(R.id.setting_iv_about, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    // listeners
    private OnClickListenerImpl mOnclickAboutAndroidViewViewOnClickListener;

    public FragmentSettingsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10 of the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentSettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields: the only variable is a plain listener object, so nothing
        // is registered for change tracking.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.settingBtnExit.setTag(null);
        this.settingRlAbout.setTag(null);
        this.settingRlAccount.setTag(null);
        this.settingRlFaceback.setTag(null);
        this.settingRlTravleSetting.setTag(null);
        setRootTag(root);
        // listeners
        mCallback3 = new com.mitania.settinglib.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.mitania.settinglib.generated.callback.OnClickListener(this, 4);
        mCallback1 = new com.mitania.settinglib.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.mitania.settinglib.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside both 0x3 masks, so a full pass also builds the about listener.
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
        boolean variableSet = true;
        // Only the onclick variable belongs to this layout; any other id yields false.
        if (BR.onclick == variableId) {
            setOnclick((com.mitania.settinglib.ui.fragment.SettingFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOnclick(@Nullable com.mitania.settinglib.ui.fragment.SettingFragment.ClickProxy Onclick) {
        // Flag 0x1 rebuilds just the about listener; the four callback listeners need no rebinding
        // because they read mOnclick when clicked.
        this.mOnclick = Onclick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onclick);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so no field change ever dirties this binding.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field/variable declarations
        com.mitania.settinglib.ui.fragment.SettingFragment.ClickProxy onclick = mOnclick;
        com.mitania.settinglib.databinding.FragmentSettingsBindingImpl.OnClickListenerImpl onclickAboutAndroidViewViewOnClickListener = null;

        // Example: setOnclick(proxy) leaves dirtyFlags at 0x1; 0x1 & 0x3 is nonzero, so the cached
        // OnClickListenerImpl is pointed at proxy and set on settingRlAbout, while 0x1 & 0x2 is
        // zero and the other four listeners stay as they are.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null proxy the local stays null, so settingRlAbout has its listener
                // cleared below.
                if (onclick != null) {
                    // read onclick::about
                    onclickAboutAndroidViewViewOnClickListener = (((mOnclickAboutAndroidViewViewOnClickListener == null) ? (mOnclickAboutAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mOnclickAboutAndroidViewViewOnClickListener).setValue(onclick));
                }
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // Views to callback ids: exit button 4, account row 2, faceback row 3, travleSetting
            // row 1.
            this.settingBtnExit.setOnClickListener(mCallback4);
            this.settingRlAccount.setOnClickListener(mCallback2);
            this.settingRlFaceback.setOnClickListener(mCallback3);
            this.settingRlTravleSetting.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Receives either the single reused OnClickListenerImpl or null.
            this.settingRlAbout.setOnClickListener(onclickAboutAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.mitania.settinglib.ui.fragment.SettingFragment.ClickProxy value;
        /**
         * Returns null for a null proxy so the caller installs no listener; otherwise returns this
         * same instance, reused across rebuilds.
         */
        public OnClickListenerImpl setValue(com.mitania.settinglib.ui.fragment.SettingFragment.ClickProxy value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view on to about, unlike the other four actions, which take no
            // argument.
            value.about(arg0);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the callback at construction; an id outside 1 to 4 matches
        // no case and does nothing.
        switch(sourceId) {
            case 1: {
                // onclick != null
                boolean onclickJavaLangObjectNull = false;
                // onclick
                com.mitania.settinglib.ui.fragment.SettingFragment.ClickProxy onclick = mOnclick;



                // The proxy is read at click time, so a click arriving while mOnclick is null is
                // ignored.
                onclickJavaLangObjectNull = (onclick) != (null);
                if (onclickJavaLangObjectNull) {


                    onclick.travleSetting();
                }
                break;
            }
            case 2: {
                // onclick != null
                boolean onclickJavaLangObjectNull = false;
                // onclick
                com.mitania.settinglib.ui.fragment.SettingFragment.ClickProxy onclick = mOnclick;



                onclickJavaLangObjectNull = (onclick) != (null);
                if (onclickJavaLangObjectNull) {


                    onclick.account();
                }
                break;
            }
            case 3: {
                // onclick != null
                boolean onclickJavaLangObjectNull = false;
                // onclick
                com.mitania.settinglib.ui.fragment.SettingFragment.ClickProxy onclick = mOnclick;



                onclickJavaLangObjectNull = (onclick) != (null);
                if (onclickJavaLangObjectNull) {


                    onclick.faceback();
                }
                break;
            }
            case 4: {
                // onclick != null
                boolean onclickJavaLangObjectNull = false;
                // onclick
                com.mitania.settinglib.ui.fragment.SettingFragment.ClickProxy onclick = mOnclick;



                onclickJavaLangObjectNull = (onclick) != (null);
                if (onclickJavaLangObjectNull) {


                    // Same click-time null guard as the other cases; the exit button ends in
                    // exitLogin.
                    onclick.exitLogin();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): onclick
        flag 1 (0x2L): null
    flag mapping end*/
}
