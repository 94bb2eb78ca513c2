/*
 * Declares the typed binding for the activity_verified_car layout: it holds the layout's
 * FrameLayout and a carViewModel variable of type VerifiedNameViewModel, and leaves the setter to
 * subclasses. Every inflate and bind factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_verified_car, and the overloads without a component pass DataBindingUtil's
 * default component.
 */
package com.mitania.personalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.personalapp.R;
import com.mitania.personalapp.viewmodel.personal.VerifiedNameViewModel;

public abstract class ActivityVerifiedCarBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout verifyCarFlScene;

  @Bindable
  protected VerifiedNameViewModel mCarViewModel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks.
   */
  protected ActivityVerifiedCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout verifyCarFlScene) {
    super(_bindingComponent, _root, _localFieldCount);
    this.verifyCarFlScene = verifyCarFlScene;
  }

  /**
   * Implemented by the subclass, which decides whether setting the model schedules a rebind.
   */
  public abstract void setCarViewModel(@Nullable VerifiedNameViewModel carViewModel);

  @Nullable
  public VerifiedNameViewModel getCarViewModel() {
    return mCarViewModel;
  }

  @NonNull
  public static ActivityVerifiedCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifiedCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent when attachToRoot is true.
    return ViewDataBinding.<ActivityVerifiedCarBinding>inflateInternal(inflater, R.layout.activity_verified_car, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVerifiedCarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifiedCarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<ActivityVerifiedCarBinding>inflateInternal(inflater, R.layout.activity_verified_car, null, false, component);
  }

  @NonNull
  public static ActivityVerifiedCarBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityVerifiedCarBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated activity_verified_car layout for this cast to hold.
    return (ActivityVerifiedCarBinding)bind(component, view, R.layout.activity_verified_car);
  }
}
