/*
 * Gives typed access to the views of fragment_my_order_passenger_info. These are a TextureMapView,
 * a toolbar with a back icon, and a scrolling bottom panel. The panel holds wait-title, time,
 * number and status texts, a status image, a HitchDetailTimeAddressView and a rating row with a
 * BaseRatingBar. Callers get an instance through inflate or bind and then read the public final
 * fields. The overloads without a component forward to the deprecated ones with
 * DataBindingUtil.getDefaultComponent(), and those inflate or bind this layout id.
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

import com.amap.api.maps.TextureMapView;
import com.mitania.personalapp.R;
import com.mitania.weightlibrary.HitchDetailTimeAddressView;
import com.mitania.weightlibrary.ratingbar.BaseRatingBar;

public abstract class FragmentMyOrderPassengerInfoBinding extends ViewDataBinding {

  @NonNull
  public final HitchDetailTimeAddressView canceledTripClOne;

  @NonNull
  public final TextureMapView mapView;

  @NonNull
  public final ImageView orderPassengerIvStutus;

  @NonNull
  public final LinearLayout orderPassengerLlOne;

  @NonNull
  public final LinearLayout orderPassengerLlRating;

  @NonNull
  public final NestedScrollView orderPassengerNsDetailBottom;

  @NonNull
  public final BaseRatingBar orderPassengerRatingBar;

  @NonNull
  public final TextView orderPassengerTvNumber;

  @NonNull
  public final TextView orderPassengerTvStutus;

  @NonNull
  public final TextView orderPassengerTvTime;

  @NonNull
  public final TextView orderPassengerTvWaitTitle;

  @NonNull
  public final ImageView toolbarIvBack;

  @NonNull
  public final Toolbar tripEndToolbar;

  /**
   * The subclass finds each view in the inflated tree and passes it in. Parameters and fields
   * follow alphabetical order, not the slot order used when the views were found.
   */
  protected FragmentMyOrderPassengerInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, HitchDetailTimeAddressView canceledTripClOne, TextureMapView mapView,
      ImageView orderPassengerIvStutus, LinearLayout orderPassengerLlOne, LinearLayout orderPassengerLlRating,
      NestedScrollView orderPassengerNsDetailBottom, BaseRatingBar orderPassengerRatingBar,
      TextView orderPassengerTvNumber, TextView orderPassengerTvStutus, TextView orderPassengerTvTime,
      TextView orderPassengerTvWaitTitle, ImageView toolbarIvBack, Toolbar tripEndToolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.canceledTripClOne = canceledTripClOne;
    this.mapView = mapView;
    this.orderPassengerIvStutus = orderPassengerIvStutus;
    this.orderPassengerLlOne = orderPassengerLlOne;
    this.orderPassengerLlRating = orderPassengerLlRating;
    this.orderPassengerNsDetailBottom = orderPassengerNsDetailBottom;
    this.orderPassengerRatingBar = orderPassengerRatingBar;
    this.orderPassengerTvNumber = orderPassengerTvNumber;
    this.orderPassengerTvStutus = orderPassengerTvStutus;
    this.orderPassengerTvTime = orderPassengerTvTime;
    this.orderPassengerTvWaitTitle = orderPassengerTvWaitTitle;
    this.toolbarIvBack = toolbarIvBack;
    this.tripEndToolbar = tripEndToolbar;
  }

  @NonNull
  public static FragmentMyOrderPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new tree is added to root only when attachToRoot is true. Root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyOrderPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_my_order_passenger_info and returns the binding for its root.
    return ViewDataBinding.<FragmentMyOrderPassengerInfoBinding>inflateInternal(inflater, R.layout.fragment_my_order_passenger_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMyOrderPassengerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller must attach the returned root itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMyOrderPassengerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means no parent layout params are applied to the root view.
    return ViewDataBinding.<FragmentMyOrderPassengerInfoBinding>inflateInternal(inflater, R.layout.fragment_my_order_passenger_info, null, false, component);
  }

  public static FragmentMyOrderPassengerInfoBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout instead of creating a new tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMyOrderPassengerInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast requires the view to come from fragment_my_order_passenger_info.
    return (FragmentMyOrderPassengerInfoBinding)bind(component, view, R.layout.fragment_my_order_passenger_info);
  }
}
