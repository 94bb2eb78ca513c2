/*
 * Holds typed references to the views of the fragment_hitch_order_driver_detail layout, plus one
 * bindable variable: the MatchDriverDetailFramgent.ProxyClick click handler. The views include a
 * map view, a toolbar, and custom header and time-address views. Static inflate and bind factories
 * hand the layout id to the data binding runtime, which builds the concrete binding and passes the
 * views it finds into the protected constructor. Overloads without a component argument forward
 * with DataBindingUtil's default component. setOnclick is left to that concrete binding, while
 * getOnclick reads the stored handler.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.mitania.homelib.R;
import com.mitania.homelib.ui.fragment.MatchDriverDetailFramgent;
import com.mitania.homelib.ui.view.HitchHeaderDetailView;
import com.mitania.weightlibrary.HitchDetailTimeAddressView;

public abstract class FragmentHitchOrderDriverDetailBinding extends ViewDataBinding {
  @NonNull
  public final Button orderBtnEnter;

  @NonNull
  public final NestedScrollView orderClDetailBottom;

  @NonNull
  public final ConstraintLayout orderClOne;

  @NonNull
  public final TextureMapView orderMapView;

  @NonNull
  public final Toolbar orderToolbar;

  @NonNull
  public final TextView orderTvAmountType;

  @NonNull
  public final TextView orderTvPrice;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View orderVOne;

  @NonNull
  public final HitchHeaderDetailView orderViewHead;

  @NonNull
  public final HitchDetailTimeAddressView orderViewTimeAd;

  @NonNull
  public final ImageView toolbarIvPublish;

  @Bindable
  protected MatchDriverDetailFramgent.ProxyClick mOnclick;

  /**
   * _localFieldCount counts the observable fields the concrete binding watches.
   */
  protected FragmentHitchOrderDriverDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button orderBtnEnter, NestedScrollView orderClDetailBottom,
      ConstraintLayout orderClOne, TextureMapView orderMapView, Toolbar orderToolbar,
      TextView orderTvAmountType, TextView orderTvPrice, View orderVOne,
      HitchHeaderDetailView orderViewHead, HitchDetailTimeAddressView orderViewTimeAd,
      ImageView toolbarIvPublish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderBtnEnter = orderBtnEnter;
    this.orderClDetailBottom = orderClDetailBottom;
    this.orderClOne = orderClOne;
    this.orderMapView = orderMapView;
    this.orderToolbar = orderToolbar;
    this.orderTvAmountType = orderTvAmountType;
    this.orderTvPrice = orderTvPrice;
    this.orderVOne = orderVOne;
    this.orderViewHead = orderViewHead;
    this.orderViewTimeAd = orderViewTimeAd;
    this.toolbarIvPublish = toolbarIvPublish;
  }

  /**
   * Declared here and implemented by the concrete binding; getOnclick returns whatever that
   * implementation stores in mOnclick.
   */
  public abstract void setOnclick(@Nullable MatchDriverDetailFramgent.ProxyClick onclick);

  @Nullable
  public MatchDriverDetailFramgent.ProxyClick getOnclick() {
    return mOnclick;
  }

  /**
   * attachToParent true adds the inflated root to parent; with false, parent only supplies layout
   * params.
   */
  @NonNull
  public static FragmentHitchOrderDriverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHitchOrderDriverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentHitchOrderDriverDetailBinding>inflateInternal(inflater, R.layout.fragment_hitch_order_driver_detail, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHitchOrderDriverDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHitchOrderDriverDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root detached.
    return ViewDataBinding.<FragmentHitchOrderDriverDetailBinding>inflateInternal(inflater, R.layout.fragment_hitch_order_driver_detail, null, false, component);
  }

  public static FragmentHitchOrderDriverDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHitchOrderDriverDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a fragment_hitch_order_driver_detail layout, as the runtime picks
    // the binding class from this layout id.
    return (FragmentHitchOrderDriverDetailBinding)bind(component, view, R.layout.fragment_hitch_order_driver_detail);
  }
}
