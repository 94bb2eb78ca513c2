/*
 * Declares the binding type for fragment_carpool_evaluate_passenger: twelve view references, each
 * set once in the constructor, plus static factories. Every inflate and bind overload resolves to
 * R.layout.fragment_carpool_evaluate_passenger. The shorter overloads pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones that take the component as Object.
 * FragmentCarpoolEvaluatePassengerBindingImpl supplies the views from its bindings array.
 */
package com.mitania.drvierlib.databinding;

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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;
import com.mitania.drvierlib.R;
import com.mitania.weightlibrary.ratingbar.BaseRatingBar;

/**
 * Callers get an instance from inflate or bind. The concrete object is created by the data binding
 * runtime from the layout, not by callers.
 */
public abstract class FragmentCarpoolEvaluatePassengerBinding extends ViewDataBinding {
  @NonNull
  public final Button evaluatePassengerBtnEnter;

  @NonNull
  public final LinearLayout evaluatePassengerLlOne;

  /**
   * An AMap TextureMapView. The fragment that owns this binding handles the map's lifecycle, since
   * the binding only holds the reference.
   */
  @NonNull
  public final TextureMapView evaluatePassengerMapView;

  @NonNull
  public final NestedScrollView evaluatePassengerNsDetailBottom;

  /**
   * The rating widget from the weightlibrary ratingbar package.
   */
  @NonNull
  public final BaseRatingBar evaluatePassengerRatingBar;

  @NonNull
  public final RecyclerView evaluatePassengerRv;

  @NonNull
  public final Toolbar evaluatePassengerToolbar;

  @NonNull
  public final TextView evaluatePassengerTvMoney;

  @NonNull
  public final TextView evaluatePassengerTvWaitHint;

  @NonNull
  public final TextView evaluatePassengerTvWaitTitle;

  @NonNull
  public final ImageView toolbarIvBack;

  @NonNull
  public final ImageView toolbarIvMenu;

  /**
   * Parameters after _localFieldCount must arrive in exactly this order.
   * FragmentCarpoolEvaluatePassengerBindingImpl passes them from its bindings array by slot.
   */
  protected FragmentCarpoolEvaluatePassengerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button evaluatePassengerBtnEnter, LinearLayout evaluatePassengerLlOne,
      TextureMapView evaluatePassengerMapView, NestedScrollView evaluatePassengerNsDetailBottom,
      BaseRatingBar evaluatePassengerRatingBar, RecyclerView evaluatePassengerRv,
      Toolbar evaluatePassengerToolbar, TextView evaluatePassengerTvMoney,
      TextView evaluatePassengerTvWaitHint, TextView evaluatePassengerTvWaitTitle,
      ImageView toolbarIvBack, ImageView toolbarIvMenu) {
    // _localFieldCount is the number of observed fields. The subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluatePassengerBtnEnter = evaluatePassengerBtnEnter;
    this.evaluatePassengerLlOne = evaluatePassengerLlOne;
    this.evaluatePassengerMapView = evaluatePassengerMapView;
    this.evaluatePassengerNsDetailBottom = evaluatePassengerNsDetailBottom;
    this.evaluatePassengerRatingBar = evaluatePassengerRatingBar;
    this.evaluatePassengerRv = evaluatePassengerRv;
    this.evaluatePassengerToolbar = evaluatePassengerToolbar;
    this.evaluatePassengerTvMoney = evaluatePassengerTvMoney;
    this.evaluatePassengerTvWaitHint = evaluatePassengerTvWaitHint;
    this.evaluatePassengerTvWaitTitle = evaluatePassengerTvWaitTitle;
    this.toolbarIvBack = toolbarIvBack;
    this.toolbarIvMenu = toolbarIvMenu;
  }

  @NonNull
  public static FragmentCarpoolEvaluatePassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // root may be null. attachToRoot decides whether the inflated view is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCarpoolEvaluatePassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and returns its binding. A layout from another resource would not yield
    // this type.
    return ViewDataBinding.<FragmentCarpoolEvaluatePassengerBinding>inflateInternal(inflater, R.layout.fragment_carpool_evaluate_passenger, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarpoolEvaluatePassengerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, by way of the overload below with a null root and attachToRoot
    // false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static FragmentCarpoolEvaluatePassengerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the inflated view is left unattached, so the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<FragmentCarpoolEvaluatePassengerBinding>inflateInternal(inflater, R.layout.fragment_carpool_evaluate_passenger, null, false, component);
  }

  public static FragmentCarpoolEvaluatePassengerBinding bind(@NonNull View view) {
    // Binds to an existing view instead of inflating one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static FragmentCarpoolEvaluatePassengerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view should be the root of this layout, because the result is cast to this binding type.
    return (FragmentCarpoolEvaluatePassengerBinding)bind(component, view, R.layout.fragment_carpool_evaluate_passenger);
  }
}
