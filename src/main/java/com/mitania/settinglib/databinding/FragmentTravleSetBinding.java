/*
 * Holds typed references to the seventeen views of the fragment_travle_set layout together with
 * the TravleSettingFragment.ProxyClick variable they bind to. Static factories either inflate that
 * layout or bind an already inflated view. The constructor only stores the views it is given, and
 * setTravleClick is abstract, so assigning the variable and scheduling a rebind falls to a
 * subclass. getTravleClick returns whatever mTravleClick holds, and overloads without a component
 * use DataBindingUtil's default component.
 */
package com.mitania.settinglib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.settinglib.R;
import com.mitania.settinglib.ui.fragment.TravleSettingFragment;

public abstract class FragmentTravleSetBinding extends ViewDataBinding {
    @NonNull
    public final Button travleBtnEnter;
    @NonNull
    public final AppCompatImageView travleIvEnd;
    @NonNull
    public final AppCompatImageView travleIvStart;
    @NonNull
    public final RelativeLayout travleRlEnd;
    @NonNull
    public final RelativeLayout travleRlGoWork;
    @NonNull
    public final RelativeLayout travleRlOffWork;
    @NonNull
    public final RelativeLayout travleRlStart;
    @NonNull
    public final TextView travleTvEnd;
    @NonNull
    public final TextView travleTvEndName;
    @NonNull
    public final TextView travleTvGoWork;
    @NonNull
    public final TextView travleTvGoWorkOne;
    @NonNull
    public final TextView travleTvOffWork;
    @NonNull
    public final TextView travleTvOffWorkOne;
    /**
     * Typed as an image view despite its Tv prefix, as is travleTvTwo.
     */
    @NonNull
    public final AppCompatImageView travleTvOne;
    @NonNull
    public final TextView travleTvStart;
    @NonNull
    public final TextView travleTvStartName;
    @NonNull
    public final AppCompatImageView travleTvTwo;
    /**
     * Arguments arrive in the same order as the fields and are stored unchanged; _localFieldCount
     * goes to the base class as the number of observable fields a subclass watches.
     */
    protected FragmentTravleSetBinding(Object _bindingComponent, View _root, int _localFieldCount, Button travleBtnEnter, AppCompatImageView travleIvEnd, AppCompatImageView travleIvStart, RelativeLayout travleRlEnd, RelativeLayout travleRlGoWork, RelativeLayout travleRlOffWork, RelativeLayout travleRlStart, TextView travleTvEnd, TextView travleTvEndName, TextView travleTvGoWork, TextView travleTvGoWorkOne, TextView travleTvOffWork, TextView travleTvOffWorkOne, AppCompatImageView travleTvOne, TextView travleTvStart, TextView travleTvStartName, AppCompatImageView travleTvTwo) {
        super(_bindingComponent, _root, _localFieldCount);
        this.travleBtnEnter = travleBtnEnter;
        this.travleIvEnd = travleIvEnd;
        this.travleIvStart = travleIvStart;
        this.travleRlEnd = travleRlEnd;
        this.travleRlGoWork = travleRlGoWork;
        this.travleRlOffWork = travleRlOffWork;
        this.travleRlStart = travleRlStart;
        this.travleTvEnd = travleTvEnd;
        this.travleTvEndName = travleTvEndName;
        this.travleTvGoWork = travleTvGoWork;
        this.travleTvGoWorkOne = travleTvGoWorkOne;
        this.travleTvOffWork = travleTvOffWork;
        this.travleTvOffWorkOne = travleTvOffWorkOne;
        this.travleTvOne = travleTvOne;
        this.travleTvStart = travleTvStart;
        this.travleTvStartName = travleTvStartName;
        this.travleTvTwo = travleTvTwo;
    }

    @Bindable
    protected TravleSettingFragment.ProxyClick mTravleClick;

    public abstract void setTravleClick(@Nullable TravleSettingFragment.ProxyClick travleClick);
    @Nullable
    public TravleSettingFragment.ProxyClick getTravleClick() {
        return mTravleClick;
    }

    @NonNull
    public static FragmentTravleSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot decides whether the inflated tree is added to root or root only supplies
        // layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTravleSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The deprecated overloads let a caller supply its own binding component instead of the
        // default one.
        return ViewDataBinding.<FragmentTravleSetBinding>inflateInternal(inflater, R.layout.fragment_travle_set, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentTravleSetBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the result is detached and must be attached by the caller.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentTravleSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentTravleSetBinding>inflateInternal(inflater, R.layout.fragment_travle_set, null, false, component);
    }
    @NonNull
    public static FragmentTravleSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentTravleSetBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast holds only when view is the root of a fragment_travle_set layout.
        return (FragmentTravleSetBinding)bind(component, view, R.layout.fragment_travle_set);
    }
}
