/*
 * Gives typed access to the views of the fragment_my_order_driver_info layout. These are a
 * TextureMapView, a toolbar with a back icon, and a scrolling bottom panel that holds status,
 * time, tip and wait-title texts, a RecyclerView, and a HitchDetailTimeAddressView. Callers get an
 * instance through inflate or bind and then read the public final view fields directly. Each
 * overload without a component argument forwards to the deprecated form with
 * DataBindingUtil.getDefaultComponent(), so those deprecated forms do the actual inflating or
 * binding for this layout id.
 */
package com.mitania.personalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;
import com.mitania.personalapp.R;
import com.mitania.weightlibrary.HitchDetailTimeAddressView;

public abstract class FragmentMyOrderDriverInfoBinding extends ViewDataBinding {

  @NonNull
  public final HitchDetailTimeAddressView driverTripClOne;

  @NonNull
  public final LinearLayout driverTripLlOne;

  @NonNull
  public final TextureMapView driverTripMapView;

  @NonNull
  public final NestedScrollView driverTripNsDetailBottom;

  @NonNull
  public final RecyclerView driverTripRv;

  @NonNull
  public final Toolbar driverTripToolbar;

  @NonNull
  public final TextView driverTripTvStatus;

  @NonNull
  public final TextView driverTripTvTime;

  @NonNull
  public final TextView driverTripTvTip;

  @NonNull
  public final TextView driverTripTvWaitTitle;

  @NonNull
  public final ImageView toolbarIvBack;

  /**
   * The subclass finds each view in the inflated tree and passes it in, so every field here points
   * into the same root view. The base constructor takes the component, the root and the count of
   * observed local fields.
   */
  protected FragmentMyOrderDriverInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HitchDetailTimeAddressView driverTripClOne, LinearLayout driverTripLlOne,
      TextureMapView driverTripMapView, NestedScrollView driverTripNsDetailBottom, RecyclerView driverTripRv,
      Toolbar driverTripToolbar, TextView driverTripTvStatus, TextView driverTripTvTime, TextView driverTripTvTip,
      TextView driverTripTvWaitTitle, ImageView toolbarIvBack) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverTripClOne = driverTripClOne;
    this.driverTripLlOne = driverTripLlOne;
    this.driverTripMapView = driverTripMapView;
    this.driverTripNsDetailBottom = driverTripNsDetailBottom;
    this.driverTripRv = driverTripRv;
    this.driverTripToolbar = driverTripToolbar;
    this.driverTripTvStatus = driverTripTvStatus;
    this.driverTripTvTime = driverTripTvTime;
    this.driverTripTvTip = driverTripTvTip;
    this.driverTripTvWaitTitle = driverTripTvWaitTitle;
    this.toolbarIvBack = toolbarIvBack;
  }

  @NonNull
  public static FragmentMyOrderDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new tree is added to root only when attachToRoot is true. Root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyOrderDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_my_order_driver_info and returns the binding for that layout. The
    // type argument fixes the result type.
    return ViewDataBinding.<FragmentMyOrderDriverInfoBinding>inflateInternal(inflater, R.layout.fragment_my_order_driver_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyOrderDriverInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyOrderDriverInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMyOrderDriverInfoBinding>inflateInternal(inflater, R.layout.fragment_my_order_driver_info, null, false, component);
  }

  public static FragmentMyOrderDriverInfoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated instead of inflating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyOrderDriverInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from fragment_my_order_driver_info.
    return (FragmentMyOrderDriverInfoBinding)bind(component, view, R.layout.fragment_my_order_driver_info);
  }
}
