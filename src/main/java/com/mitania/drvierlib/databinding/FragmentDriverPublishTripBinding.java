/*
 * Typed access to the fourteen id-bearing views of fragment_driver_publish_trip: one Button, five
 * LinearLayouts, seven TextViews and one ConstraintLayout. Every inflate and bind overload ends in
 * a ViewDataBinding call keyed by R.layout.fragment_driver_publish_trip and casts the result to
 * this type. The class is abstract with a protected constructor, so a subclass supplies the views,
 * and the fields are final and set only there. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.mitania.drvierlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.drvierlib.R;

/**
 * Binding for fragment_driver_publish_trip: the views with ids outside the included layout_title
 * toolbar. No variables.
 */
public abstract class FragmentDriverPublishTripBinding extends ViewDataBinding {
  /**
   * Set once in the constructor, like every field here, and fields follow alphabetical name order,
   * which is also the constructor's parameter order.
   */
  @NonNull
  public final Button driverPublishBtnPublish;

  @NonNull
  public final LinearLayout driverPublishIvLlEnd;

  @NonNull
  public final LinearLayout driverPublishIvLlLuggage;

  @NonNull
  public final LinearLayout driverPublishIvLlSeat;

  @NonNull
  public final LinearLayout driverPublishIvLlStart;

  @NonNull
  public final LinearLayout driverPublishIvLlTime;

  @NonNull
  public final TextView driverPublishTvEndPiont;

  @NonNull
  public final TextView driverPublishTvLuggage;

  @NonNull
  public final TextView driverPublishTvPublishReleaseNumber;

  @NonNull
  public final TextView driverPublishTvSeat;

  @NonNull
  public final TextView driverPublishTvStartPiont;

  @NonNull
  public final TextView driverPublishTvTime;

  @NonNull
  public final TextView driverPublishTvValuationWay;

  /**
   * The only ConstraintLayout among these fields, and it is declared last because of the
   * alphabetical ordering.
   */
  @NonNull
  public final ConstraintLayout driverSelectValuationWay;

  /**
   * A subclass must pass the views in exactly this order. Exchanging two of one type, such as
   * driverPublishTvSeat and driverPublishTvTime, would compile yet show values in the wrong views.
   */
  protected FragmentDriverPublishTripBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button driverPublishBtnPublish, LinearLayout driverPublishIvLlEnd, LinearLayout driverPublishIvLlLuggage, LinearLayout driverPublishIvLlSeat, LinearLayout driverPublishIvLlStart, LinearLayout driverPublishIvLlTime, TextView driverPublishTvEndPiont, TextView driverPublishTvLuggage, TextView driverPublishTvPublishReleaseNumber, TextView driverPublishTvSeat, TextView driverPublishTvStartPiont, TextView driverPublishTvTime, TextView driverPublishTvValuationWay, ConstraintLayout driverSelectValuationWay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverPublishBtnPublish = driverPublishBtnPublish;
    this.driverPublishIvLlEnd = driverPublishIvLlEnd;
    this.driverPublishIvLlLuggage = driverPublishIvLlLuggage;
    this.driverPublishIvLlSeat = driverPublishIvLlSeat;
    this.driverPublishIvLlStart = driverPublishIvLlStart;
    this.driverPublishIvLlTime = driverPublishIvLlTime;
    this.driverPublishTvEndPiont = driverPublishTvEndPiont;
    this.driverPublishTvLuggage = driverPublishTvLuggage;
    this.driverPublishTvPublishReleaseNumber = driverPublishTvPublishReleaseNumber;
    this.driverPublishTvSeat = driverPublishTvSeat;
    this.driverPublishTvStartPiont = driverPublishTvStartPiont;
    this.driverPublishTvTime = driverPublishTvTime;
    this.driverPublishTvValuationWay = driverPublishTvValuationWay;
    this.driverSelectValuationWay = driverSelectValuationWay;
  }

  /**
   * With a non-null root, the inflated root element gets layout params from it, and attachToRoot
   * true also adds it to root immediately.
   */
  @NonNull
  public static FragmentDriverPublishTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The component is passed through as an untyped Object, which may be null, unlike the overloads
   * that pass the default component.
   */
  @NonNull
  @Deprecated
  public static FragmentDriverPublishTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDriverPublishTripBinding>inflateInternal(inflater, R.layout.fragment_driver_publish_trip, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent (null, false), so parent-dependent layout params are not applied until
   * the view is added.
   */
  @NonNull
  public static FragmentDriverPublishTripBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDriverPublishTripBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDriverPublishTripBinding>inflateInternal(inflater, R.layout.fragment_driver_publish_trip, null, false, component);
  }

  /**
   * For a view already inflated from fragment_driver_publish_trip, using the default component.
   */
  public static FragmentDriverPublishTripBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDriverPublishTripBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view whose layout is fragment_driver_publish_trip, since the
    // binding is found by that layout id.
    return (FragmentDriverPublishTripBinding)bind(component, view, R.layout.fragment_driver_publish_trip);
  }
}
