/*
 * Holds typed references to the ten views of the finished-trip layout, from the back button and
 * map to the fare texts and rating bar, and offers inflate and bind entry points. The four
 * overloads that take no component hand DataBindingUtil's default component to their
 * component-taking twins, which inflate or bind R.layout.fragment_hitch_trip_end. The constructor
 * is reachable only from a subclass, which must pass the views already found in the inflated tree.
 * The fields are final, so they never change after that.
 */
package com.mitania.homelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.homelib.R;

/**
 * Binding for the finished trip: map, driver, fare, refund and rating.
 */
public abstract class FragmentHitchTripEndBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView toolbarIvBack;

  @NonNull
  public final de.hdodenhof.circleimageview.CircleImageView tripEndCivHead;

  @NonNull
  public final com.amap.api.maps.TextureMapView tripEndMapView;

  @NonNull
  public final com.mitania.weightlibrary.ratingbar.BaseRatingBar tripEndRatingBar;

  @NonNull
  public final android.widget.TextView tripEndTvCar;

  @NonNull
  public final android.widget.TextView tripEndTvMoney;

  @NonNull
  public final android.widget.TextView tripEndTvName;

  @NonNull
  public final android.widget.TextView tripEndTvNumber;

  @NonNull
  public final android.widget.TextView tripEndTvRefundMoney;

  @NonNull
  public final android.widget.TextView tripEndTvTime;

  /**
   * Parameters arrive sorted by field name, not in layout order. FragmentHitchTripEndBindingImpl
   * reorders its mapped slots to match, for example passing slot 2 first as toolbarIvBack.
   */
  protected FragmentHitchTripEndBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView toolbarIvBack, de.hdodenhof.circleimageview.CircleImageView tripEndCivHead, com.amap.api.maps.TextureMapView tripEndMapView, com.mitania.weightlibrary.ratingbar.BaseRatingBar tripEndRatingBar, android.widget.TextView tripEndTvCar, android.widget.TextView tripEndTvMoney, android.widget.TextView tripEndTvName, android.widget.TextView tripEndTvNumber, android.widget.TextView tripEndTvRefundMoney, android.widget.TextView tripEndTvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarIvBack = toolbarIvBack;
    this.tripEndCivHead = tripEndCivHead;
    this.tripEndMapView = tripEndMapView;
    this.tripEndRatingBar = tripEndRatingBar;
    this.tripEndTvCar = tripEndTvCar;
    this.tripEndTvMoney = tripEndTvMoney;
    this.tripEndTvName = tripEndTvName;
    this.tripEndTvNumber = tripEndTvNumber;
    this.tripEndTvRefundMoney = tripEndTvRefundMoney;
    this.tripEndTvTime = tripEndTvTime;
  }

  @NonNull
  public static FragmentHitchTripEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Hands off to the four-argument overload with the default component; attachToRoot true also
    // adds the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_hitch_trip_end, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentHitchTripEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentHitchTripEndBinding>inflateInternal(inflater, R.layout.fragment_hitch_trip_end, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHitchTripEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_hitch_trip_end, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentHitchTripEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Passes a null root and false, so the inflated view has no parent and the layout parameters
    // on its root element are dropped.
    return ViewDataBinding.<FragmentHitchTripEndBinding>inflateInternal(inflater, R.layout.fragment_hitch_trip_end, null, false, component);
  }

  public static FragmentHitchTripEndBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentHitchTripEndBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_hitch_trip_end layout.
    return (FragmentHitchTripEndBinding)bind(component, view, R.layout.fragment_hitch_trip_end);
  }
}
