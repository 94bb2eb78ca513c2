/*
 * Declares the public view fields and the bindable click handler for the passenger trip-publishing
 * layout, along with static factories that inflate or bind it. A subclass passes the mapped views
 * to the protected constructor, which stores each one in a final field, and implements setClick to
 * store the handler and schedule a rebind. The inflate overloads call inflateInternal with
 * R.layout.fragment_hitch_publish_stroke, and the bind overloads wrap an existing view. The
 * deprecated overloads take an explicit component, and the others use
 * DataBindingUtil.getDefaultComponent().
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.mitania.homelib.R;
import com.mitania.homelib.ui.fragment.PassengerPublishTripFragment;

public abstract class FragmentHitchPublishStrokeBinding extends ViewDataBinding {
    /**
     * Each view field is set once by the constructor and never reassigned.
     */
    @NonNull
    public final Button hitchBtnPublish;
    @NonNull
    public final ImageView hitchIvLuggageEnter;
    @NonNull
    public final ImageView hitchIvRouteRemarkEnter;
    @NonNull
    public final ImageView hitchIvSelectTime;
    @NonNull
    public final ImageView hitchIvSharingEnter;
    @NonNull
    public final LinearLayout hitchLlLuggage;
    @NonNull
    public final LinearLayout hitchLlRouteRemark;
    @NonNull
    public final LinearLayout hitchLlSharing;
    @NonNull
    public final TextureMapView hitchMap;
    @NonNull
    public final TextView hitchTvLuggage;
    @NonNull
    public final TextView hitchTvReturnMoney;
    @NonNull
    public final TextView hitchTvRouteRemark;
    @NonNull
    public final TextView hitchTvSharing;
    @NonNull
    public final TextView hitchTvTotal;
    @NonNull
    public final TextView hitchTvTotalHint;
    @NonNull
    public final TextView hitchTvTotalUnit;
    @NonNull
    public final Toolbar toolbar;
    @NonNull
    public final ImageView toolbarIvPublish;
    /**
     * This is the stored handler behind getClick. The subclass's setClick writes it.
     */
    @Bindable
    protected PassengerPublishTripFragment.HitchPublishProxyClick mClick;

    /**
     * The view arguments must arrive in this order, because each one is assigned to the field of
     * the same name. _localFieldCount tells the base class how many observable fields to track.
     */
    protected FragmentHitchPublishStrokeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button hitchBtnPublish, ImageView hitchIvLuggageEnter, ImageView hitchIvRouteRemarkEnter
        , ImageView hitchIvSelectTime, ImageView hitchIvSharingEnter, LinearLayout hitchLlLuggage
        , LinearLayout hitchLlRouteRemark, LinearLayout hitchLlSharing, TextureMapView hitchMap
        , TextView hitchTvLuggage, TextView hitchTvReturnMoney, TextView hitchTvRouteRemark
        , TextView hitchTvSharing, TextView hitchTvTotal, TextView hitchTvTotalHint
        , TextView hitchTvTotalUnit, Toolbar toolbar, ImageView toolbarIvPublish
    ) {
        // The base class has to be set up with the root before the view fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.hitchBtnPublish = hitchBtnPublish;
        this.hitchIvLuggageEnter = hitchIvLuggageEnter;
        this.hitchIvRouteRemarkEnter = hitchIvRouteRemarkEnter;
        this.hitchIvSelectTime = hitchIvSelectTime;
        this.hitchIvSharingEnter = hitchIvSharingEnter;
        this.hitchLlLuggage = hitchLlLuggage;
        this.hitchLlRouteRemark = hitchLlRouteRemark;
        this.hitchLlSharing = hitchLlSharing;
        this.hitchMap = hitchMap;
        this.hitchTvLuggage = hitchTvLuggage;
        this.hitchTvReturnMoney = hitchTvReturnMoney;
        this.hitchTvRouteRemark = hitchTvRouteRemark;
        this.hitchTvSharing = hitchTvSharing;
        this.hitchTvTotal = hitchTvTotal;
        this.hitchTvTotalHint = hitchTvTotalHint;
        this.hitchTvTotalUnit = hitchTvTotalUnit;
        this.toolbar = toolbar;
        this.toolbarIvPublish = toolbarIvPublish;
    }
    /**
     * This is abstract so the implementation can set its dirty flag and request a rebind along
     * with storing the handler.
     */
    public abstract void setClick(@Nullable PassengerPublishTripFragment.HitchPublishProxyClick Click);
    @Nullable
    public PassengerPublishTripFragment.HitchPublishProxyClick getClick() {
        return mClick;
    }
    @NonNull
    public static FragmentHitchPublishStrokeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // This uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHitchPublishStrokeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated layout is added to root, as in
        // LayoutInflater.inflate.
        return ViewDataBinding.<FragmentHitchPublishStrokeBinding>inflateInternal(inflater, R.layout.fragment_hitch_publish_stroke, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentHitchPublishStrokeBinding inflate(@NonNull LayoutInflater inflater) {
        // This forwards to the overload below with the default component.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentHitchPublishStrokeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null parent and attachToRoot false, the layout is returned unattached and
        // parent-based layout parameters are not applied.
        return ViewDataBinding.<FragmentHitchPublishStrokeBinding>inflateInternal(inflater, R.layout.fragment_hitch_publish_stroke, null, false, component);
    }
    public static FragmentHitchPublishStrokeBinding bind(@NonNull View view) {
        // This uses the default binding component on a view that has already been inflated.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentHitchPublishStrokeBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast only holds when the view is the root of fragment_hitch_publish_stroke.
        return (FragmentHitchPublishStrokeBinding)bind(component, view, R.layout.fragment_hitch_publish_stroke);
    }
}
