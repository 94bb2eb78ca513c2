/*
 * Declares the public view fields and the bindable click handler for the passenger wait-to-pay
 * layout, along with static factories that return its binding. A subclass fills the final view
 * fields through the protected constructor and implements setOnclick. Every inflate overload ends
 * in inflateInternal with R.layout.fragment_hitch_order_wait_pay, and every bind overload wraps a
 * view that has already been inflated. The deprecated overloads take an explicit component, and
 * the others pass DataBindingUtil.getDefaultComponent().
 */
package com.mitania.homelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.mitania.homelib.R;
import com.mitania.homelib.ui.fragment.PassengerTripWaitPayFramgent;
import com.mitania.homelib.ui.view.HitchHeaderDetailView;
import com.mitania.weightlibrary.HitchDetailTimeAddressView;

public abstract class FragmentHitchOrderWaitPayBinding extends ViewDataBinding {
    /**
     * The view fields are assigned once in the constructor from the subclass's mapped array and
     * never change afterwards.
     */
    @NonNull
    public final ImageView toolbarIvMenu;
    @NonNull
    public final ImageView toolbarIvPublish;
    @NonNull
    public final Button waitPayBtnPay;
    @NonNull
    public final HitchDetailTimeAddressView waitPayClOne;
    @NonNull
    public final ImageView waitPayIvPhone;
    @NonNull
    public final LinearLayout waitPayLlCoupon;
    @NonNull
    public final LinearLayout waitPayLlOne;
    @NonNull
    public final TextureMapView waitPayMapView;
    @NonNull
    public final HitchHeaderDetailView waitPayMapViewHead;
    @NonNull
    public final NestedScrollView waitPayNsDetailBottom;
    @NonNull
    public final Toolbar waitPayToolbar;
    @NonNull
    public final TextView waitPayTvDiscountCoupon;
    @NonNull
    public final TextView waitPayTvMoney;
    @NonNull
    public final TextView waitPayTvWaitHint;
    @NonNull
    public final TextView waitPayTvWaitTitle;
    /**
     * The subclass writes this field in setOnclick, and its click callbacks read it when a click
     * happens.
     */
    @Bindable
    protected PassengerTripWaitPayFramgent.ProxyClick mOnclick;

    /**
     * _localFieldCount is the number of observable fields the base class tracks. The view
     * arguments must come in the order the subclass casts its array slots.
     */
    protected FragmentHitchOrderWaitPayBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView toolbarIvMenu, ImageView toolbarIvPublish, Button waitPayBtnPay
        , HitchDetailTimeAddressView waitPayClOne, ImageView waitPayIvPhone, LinearLayout waitPayLlCoupon
        , LinearLayout waitPayLlOne, TextureMapView waitPayMapView, HitchHeaderDetailView waitPayMapViewHead
        , NestedScrollView waitPayNsDetailBottom, Toolbar waitPayToolbar, TextView waitPayTvDiscountCoupon
        , TextView waitPayTvMoney, TextView waitPayTvWaitHint, TextView waitPayTvWaitTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.toolbarIvMenu = toolbarIvMenu;
        this.toolbarIvPublish = toolbarIvPublish;
        this.waitPayBtnPay = waitPayBtnPay;
        this.waitPayClOne = waitPayClOne;
        this.waitPayIvPhone = waitPayIvPhone;
        this.waitPayLlCoupon = waitPayLlCoupon;
        this.waitPayLlOne = waitPayLlOne;
        this.waitPayMapView = waitPayMapView;
        this.waitPayMapViewHead = waitPayMapViewHead;
        this.waitPayNsDetailBottom = waitPayNsDetailBottom;
        this.waitPayToolbar = waitPayToolbar;
        this.waitPayTvDiscountCoupon = waitPayTvDiscountCoupon;
        this.waitPayTvMoney = waitPayTvMoney;
        this.waitPayTvWaitHint = waitPayTvWaitHint;
        this.waitPayTvWaitTitle = waitPayTvWaitTitle;
    }
    /**
     * This is abstract so the implementation can store the handler, set its dirty flag and request
     * a rebind.
     */
    public abstract void setOnclick(@Nullable PassengerTripWaitPayFramgent.ProxyClick OnClick);
    @Nullable
    public PassengerTripWaitPayFramgent.ProxyClick getOnclick() {
        return mOnclick;
    }
    @NonNull
    public static FragmentHitchOrderWaitPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHitchOrderWaitPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root and attachToRoot have the same meaning as in LayoutInflater.inflate.
        return ViewDataBinding.<FragmentHitchOrderWaitPayBinding>inflateInternal(inflater, R.layout.fragment_hitch_order_wait_pay, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHitchOrderWaitPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHitchOrderWaitPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so layout parameters that depend on a parent are not applied and the
        // view is not attached.
        return ViewDataBinding.<FragmentHitchOrderWaitPayBinding>inflateInternal(inflater, R.layout.fragment_hitch_order_wait_pay, null, false, component);
    }
    public static FragmentHitchOrderWaitPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHitchOrderWaitPayBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast relies on the view being the root of this layout.
        return (FragmentHitchOrderWaitPayBinding)bind(component, view, R.layout.fragment_hitch_order_wait_pay);
    }
}
