/*
 * Holds typed references to the views of the fragment_settings layout and the
 * SettingFragment.ClickProxy variable they bind to, plus static factories that either inflate that
 * layout or bind an already inflated view. The constructor only stores the views it is handed.
 * Assigning the variable is left to the abstract setOnclick, while getOnclick returns whatever
 * mOnclick holds. Overloads without a component delegate to DataBindingUtil's default component.
 */
package com.mitania.settinglib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.settinglib.R;
import com.mitania.settinglib.ui.fragment.SettingFragment;

public abstract class FragmentSettingsBinding extends ViewDataBinding {
    @NonNull
    public final TextView settingBtnExit;
    @NonNull
    public final ImageView settingIvAbout;
    @NonNull
    public final ImageView settingIvAccount;
    @NonNull
    public final ImageView settingIvFaceback;
    @NonNull
    public final ImageView settingIvTravleSetting;
    @NonNull
    public final RelativeLayout settingRlAbout;
    @NonNull
    public final RelativeLayout settingRlAccount;
    @NonNull
    public final RelativeLayout settingRlFaceback;
    @NonNull
    public final RelativeLayout settingRlTravleSetting;
    @NonNull
    public final TextView settingTvTravle;
    /**
     * Every view argument is stored unchanged; _localFieldCount goes to the base class as the
     * number of observable fields a subclass will watch.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView settingBtnExit, ImageView settingIvAbout, ImageView settingIvAccount, ImageView settingIvFaceback, ImageView settingIvTravleSetting, RelativeLayout settingRlAbout, RelativeLayout settingRlAccount, RelativeLayout settingRlFaceback, RelativeLayout settingRlTravleSetting, TextView settingTvTravle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.settingBtnExit = settingBtnExit;
        this.settingIvAbout = settingIvAbout;
        this.settingIvAccount = settingIvAccount;
        this.settingIvFaceback = settingIvFaceback;
        this.settingIvTravleSetting = settingIvTravleSetting;
        this.settingRlAbout = settingRlAbout;
        this.settingRlAccount = settingRlAccount;
        this.settingRlFaceback = settingRlFaceback;
        this.settingRlTravleSetting = settingRlTravleSetting;
        this.settingTvTravle = settingTvTravle;
    }

    @Bindable
    protected SettingFragment.ClickProxy mOnclick;

    public abstract void setOnclick(@Nullable SettingFragment.ClickProxy onclick);
    @Nullable
    public SettingFragment.ClickProxy getOnclick() {
        return mOnclick;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot true the inflated tree is added to root; with false root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and the caller must attach it.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The deprecated overloads let a caller pass its own binding component instead of the
        // default one.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a fragment_settings layout.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}
