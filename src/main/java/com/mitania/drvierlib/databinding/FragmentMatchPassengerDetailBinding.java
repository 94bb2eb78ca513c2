/*
 * Declares the typed view fields for the passenger-detail layout and the static entry points that
 * produce a binding for it. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.fragment_match_passenger_detail. Both bind overloads end in ViewDataBinding.bind with
 * the same layout id, so callers get the concrete subclass the library supplies for that layout
 * without naming it. The fields are final and set once by the protected constructor, which a
 * subclass calls with views it has already found in the tree.
 */
package com.mitania.drvierlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.mitania.drvierlib.R;
import com.mitania.drvierlib.ui.view.DriverOrderInfoHeadView;
import com.mitania.drvierlib.ui.view.DriverOrderInfoView;

public abstract class FragmentMatchPassengerDetailBinding extends ViewDataBinding {
  @NonNull
  public final NestedScrollView hitchPassengerClDetailBottom;

  @NonNull
  public final ConstraintLayout hitchPassengerClOne;

  @NonNull
  public final DriverOrderInfoView hitchPassengerDriver;

  @NonNull
  public final DriverOrderInfoHeadView hitchPassengerHead;

  @NonNull
  public final TextureMapView hitchPassengerMapView;

  @NonNull
  public final Button hitchPassengerPassengerBtnEnter;

  @NonNull
  public final Toolbar hitchPassengerToolbar;

  @NonNull
  public final TextView hitchPassengerTvRemarks;

  @NonNull
  public final ImageView toolbarIvPublish;

  protected FragmentMatchPassengerDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, NestedScrollView hitchPassengerClDetailBottom,
      ConstraintLayout hitchPassengerClOne, DriverOrderInfoView hitchPassengerDriver,
      DriverOrderInfoHeadView hitchPassengerHead, TextureMapView hitchPassengerMapView,
      Button hitchPassengerPassengerBtnEnter, Toolbar hitchPassengerToolbar,
      TextView hitchPassengerTvRemarks, ImageView toolbarIvPublish) {
    // The local field count sizes the superclass's table of observed fields. The detail subclass
    // passes 0 because this layout observes none.
    super(_bindingComponent, _root, _localFieldCount);
    this.hitchPassengerClDetailBottom = hitchPassengerClDetailBottom;
    this.hitchPassengerClOne = hitchPassengerClOne;
    this.hitchPassengerDriver = hitchPassengerDriver;
    this.hitchPassengerHead = hitchPassengerHead;
    this.hitchPassengerMapView = hitchPassengerMapView;
    this.hitchPassengerPassengerBtnEnter = hitchPassengerPassengerBtnEnter;
    this.hitchPassengerToolbar = hitchPassengerToolbar;
    this.hitchPassengerTvRemarks = hitchPassengerTvRemarks;
    this.toolbarIvPublish = toolbarIvPublish;
  }

  @NonNull
  public static FragmentMatchPassengerDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the process-wide default DataBindingComponent, which is null unless the app set one. It
    // then delegates to the overload that takes a component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMatchPassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchPassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false and a non-null parent, the parent only supplies layout params for
    // the root. With true, the inflated root is also added to the parent.
    return ViewDataBinding.<FragmentMatchPassengerDetailBinding>inflateInternal(inflater, R.layout.fragment_match_passenger_detail, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMatchPassengerDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching. The inflater therefore builds no layout
    // params for the root from its layout_ attributes.
    return ViewDataBinding.<FragmentMatchPassengerDetailBinding>inflateInternal(inflater, R.layout.fragment_match_passenger_detail, null, false, component);
  }

  public static FragmentMatchPassengerDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchPassengerDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of a fragment_match_passenger_detail hierarchy. The cast assumes
    // the binding returned for it is of this type.
    return (FragmentMatchPassengerDetailBinding)bind(component, view, R.layout.fragment_match_passenger_detail);
  }
}
