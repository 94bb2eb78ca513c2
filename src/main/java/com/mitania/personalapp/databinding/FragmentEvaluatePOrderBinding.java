/*
 * Exposes a Button, a BaseRatingBar and a RecyclerView of one inflated layout as final fields,
 * plus one bindable view-model variable, mMyOrder. A subclass supplies the views to the
 * constructor and implements setMyOrder. getMyOrder returns whatever was last set, or null before
 * any call.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for fragment_evaluate_p_order: stars, tags and submit of the driver evaluation.
 */
public abstract class FragmentEvaluatePOrderBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button evaluateBtnEnter;

  @NonNull
  public final com.mitania.weightlibrary.ratingbar.BaseRatingBar evaluateRatingBar;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView evaluateRv;

  @Bindable
  protected com.mitania.personalapp.viewmodel.myorder.OrderEvaluatePViewModel mMyOrder;

  protected FragmentEvaluatePOrderBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button evaluateBtnEnter, com.mitania.weightlibrary.ratingbar.BaseRatingBar evaluateRatingBar, androidx.recyclerview.widget.RecyclerView evaluateRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.evaluateBtnEnter = evaluateBtnEnter;
    this.evaluateRatingBar = evaluateRatingBar;
    this.evaluateRv = evaluateRv;
  }

  /**
   * Implementations store the model and schedule a rebind.
   */
  public abstract void setMyOrder(@Nullable com.mitania.personalapp.viewmodel.myorder.OrderEvaluatePViewModel myOrder);

  @Nullable
  public com.mitania.personalapp.viewmodel.myorder.OrderEvaluatePViewModel getMyOrder() {
    return mMyOrder;
  }
}
