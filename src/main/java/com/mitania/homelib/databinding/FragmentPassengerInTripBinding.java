/*
 * Holds final references to eleven views of layout fragment_passenger_in_trip and one bindable
 * click-handler variable, mOnclick, whose setter a subclass must implement. The subclass builds
 * the views and passes them into the constructor. The static inflate overloads inflate that layout
 * and return its binding. The bind overloads attach a binding to a view that is already inflated.
 * Each overload without a component argument forwards DataBindingUtil.getDefaultComponent() to its
 * deprecated twin, so every path ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind
 * with the same layout id.
 */
package com.mitania.homelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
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
import com.mitania.homelib.ui.fragment.PassengerInTripFragment;
import com.mitania.homelib.ui.view.HitchHeaderDetailView;
import com.mitania.weightlibrary.HitchDetailTimeAddressView;

public abstract class FragmentPassengerInTripBinding extends ViewDataBinding {
  @NonNull
  public final ImageView toolbarIvMenu;

  @NonNull
  public final ImageView toolbarIvPublish;

  @NonNull
  public final Button waitDriverBtnEnter;

  @NonNull
  public final HitchDetailTimeAddressView waitDriverClOne;

  @NonNull
  public final ImageView waitDriverIvPhone;

  @NonNull
  public final ImageView waitDriverIvSafety;

  @NonNull
  public final TextureMapView waitDriverMapView;

  @NonNull
  public final HitchHeaderDetailView waitDriverMapViewHead;

  @NonNull
  public final NestedScrollView waitDriverNsDetailBottom;

  @NonNull
  public final Toolbar waitDriverToolbar;

  @NonNull
  public final TextView waitDriverTvWaitTitle;

  /**
   * Receiver for every click on this screen. It stays null until setOnclick is called, and the
   * subclass reads it when binding runs and again when a click arrives.
   */
  @Bindable
  protected PassengerInTripFragment.ProxyClick mOnclick;

  /**
   * Only stores the view references. _localFieldCount is handed to ViewDataBinding, and the
   * subclass passes 0 here because it observes no fields.
   */
  protected FragmentPassengerInTripBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView toolbarIvMenu, ImageView toolbarIvPublish,
      Button waitDriverBtnEnter, HitchDetailTimeAddressView waitDriverClOne,
      ImageView waitDriverIvPhone, ImageView waitDriverIvSafety, TextureMapView waitDriverMapView,
      HitchHeaderDetailView waitDriverMapViewHead, NestedScrollView waitDriverNsDetailBottom,
      Toolbar waitDriverToolbar, TextView waitDriverTvWaitTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarIvMenu = toolbarIvMenu;
    this.toolbarIvPublish = toolbarIvPublish;
    this.waitDriverBtnEnter = waitDriverBtnEnter;
    this.waitDriverClOne = waitDriverClOne;
    this.waitDriverIvPhone = waitDriverIvPhone;
    this.waitDriverIvSafety = waitDriverIvSafety;
    this.waitDriverMapView = waitDriverMapView;
    this.waitDriverMapViewHead = waitDriverMapViewHead;
    this.waitDriverNsDetailBottom = waitDriverNsDetailBottom;
    this.waitDriverToolbar = waitDriverToolbar;
    this.waitDriverTvWaitTitle = waitDriverTvWaitTitle;
  }

  /**
   * The subclass stores the handler and schedules a rebind. Passing null is allowed and detaches
   * the enter button's listener at the next binding pass.
   */
  public abstract void setOnclick(@Nullable PassengerInTripFragment.ProxyClick onclick);

  /**
   * Returns the last value given to setOnclick, or null if none was set.
   */
  @Nullable
  public PassengerInTripFragment.ProxyClick getOnclick() {
    return mOnclick;
  }

  /**
   * Uses the default component, so only a component installed through
   * DataBindingUtil.setDefaultComponent affects the result. attachToRoot has the usual
   * LayoutInflater meaning: with a non-null root and true, the inflated view is added to root.
   */
  @NonNull
  public static FragmentPassengerInTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @param bindingComponent The configured DataBindingComponent or {@code null}.
   */
  @NonNull
  @Deprecated
  public static FragmentPassengerInTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // inflateInternal inflates R.layout.fragment_passenger_in_trip through DataBindingUtil and
    // returns the binding created for its root view.
    return ViewDataBinding.<FragmentPassengerInTripBinding>inflateInternal(inflater, R.layout.fragment_passenger_in_trip, root, attachToRoot, bindingComponent);
  }

  /**
   * Inflates with no parent, so no layout params from a container are applied to the root view.
   */
  @NonNull
  public static FragmentPassengerInTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @param bindingComponent The configured DataBindingComponent or {@code null}.
   */
  @NonNull
  @Deprecated
  public static FragmentPassengerInTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentPassengerInTripBinding>inflateInternal(inflater, R.layout.fragment_passenger_in_trip, null, false, bindingComponent);
  }

  /**
   * Wraps a view tree that was inflated from fragment_passenger_in_trip without data binding, and
   * uses the default component.
   */
  @NonNull
  public static FragmentPassengerInTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated
   * @param bindingComponent The configured DataBindingComponent or {@code null}.
   */
  @Deprecated
  public static FragmentPassengerInTripBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast is needed because ViewDataBinding.bind returns the base binding type.
    return (FragmentPassengerInTripBinding)bind(bindingComponent, view, R.layout.fragment_passenger_in_trip);
  }
}
