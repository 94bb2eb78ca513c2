/*
 * Holds typed references to the views of the fragment_hitch_evaluate_driver layout and offers
 * static factories that either inflate that layout or attach to an already inflated view. Each
 * factory without a component argument forwards to its deprecated overload, passing
 * DataBindingUtil's default component. That overload hands the layout id to the data binding
 * runtime, which builds FragmentHitchEvaluateDriverBindingImpl and passes the views it finds into
 * the protected constructor. The layout declares no variables, so the binding serves only for view
 * access.
 */
package com.mitania.homelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitania.homelib.R;
import com.mitania.weightlibrary.ratingbar.BaseRatingBar;

public abstract class FragmentHitchEvaluateDriverBinding extends ViewDataBinding {
  @NonNull
  public final Button evaluateBtnEnter;

  @NonNull
  public final BaseRatingBar evaluateRatingBar;

  @NonNull
  public final RecyclerView evaluateRv;

  @NonNull
  public final TextView evaluateTvWaitHint;

  @NonNull
  public final TextView evaluateTvWaitTitle;

  /**
   * Root of the layout; the concrete subclass fills it from slot 0 of the mapped view array.
   */
  @NonNull
  public final ConstraintLayout inProgressBottomSheet;

  /**
   * _localFieldCount counts the observable fields this binding watches; the subclass passes 0, as
   * nothing here is observed.
   */
  protected FragmentHitchEvaluateDriverBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button evaluateBtnEnter, BaseRatingBar evaluateRatingBar,
      RecyclerView evaluateRv, TextView evaluateTvWaitHint, TextView evaluateTvWaitTitle,
      ConstraintLayout inProgressBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluateBtnEnter = evaluateBtnEnter;
    this.evaluateRatingBar = evaluateRatingBar;
    this.evaluateRv = evaluateRv;
    this.evaluateTvWaitHint = evaluateTvWaitHint;
    this.evaluateTvWaitTitle = evaluateTvWaitTitle;
    this.inProgressBottomSheet = inProgressBottomSheet;
  }

  /**
   * With attachToParent true the inflated root is added to parent; with false, parent only
   * supplies layout params.
   */
  @NonNull
  public static FragmentHitchEvaluateDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHitchEvaluateDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentHitchEvaluateDriverBinding>inflateInternal(inflater, R.layout.fragment_hitch_evaluate_driver, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHitchEvaluateDriverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHitchEvaluateDriverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the root stays detached and gets no
    // parent layout params.
    return ViewDataBinding.<FragmentHitchEvaluateDriverBinding>inflateInternal(inflater, R.layout.fragment_hitch_evaluate_driver, null, false, component);
  }

  public static FragmentHitchEvaluateDriverBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHitchEvaluateDriverBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a fragment_hitch_evaluate_driver layout, since the runtime picks
    // the binding class by the layout id given here.
    return (FragmentHitchEvaluateDriverBinding)bind(component, view, R.layout.fragment_hitch_evaluate_driver);
  }
}
