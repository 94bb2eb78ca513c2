/*
 * Gives typed access to the fragment_deal_detail layout: a clickable month row with its text, a
 * SwipeRefreshLayout around a status view and the list. The subclass sets the five final fields
 * once from the mapped views; the constructor takes them in alphabetical field order, which is not
 * their slot order. Inflate overloads end in ViewDataBinding.inflateInternal with the layout id,
 * and bind overloads wrap a view already inflated from it, with the default component unless one
 * is given.
 */
package com.mitania.mywallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.mywallet.R;

/**
 * Binding for the month lists (bills, withdrawals, recharge orders): month picker, refreshable list.
 */
public abstract class FragmentDealDetailBinding extends ViewDataBinding {
  /**
   * From slot 4 of the mapped array.
   */
  @NonNull
  public final com.mitania.weightlibrary.MultipleStatusView dealHlStatusHint;

  /**
   * From slot 1; the row that opens the month choice.
   */
  @NonNull
  public final android.widget.LinearLayout dealLlSelectTime;

  /**
   * From slot 3; the swipe-to-refresh container.
   */
  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout dealRlRefresh;

  /**
   * From slot 5; the list of entries.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView dealRvList;

  /**
   * From slot 2; shows the chosen month.
   */
  @NonNull
  public final android.widget.TextView dealTvSelectTime;

  /**
   * Parameters are in alphabetical field order, so the subclass passes slots 4, 1, 3, 5, 2; a
   * wrong order would fail the casts or put a view in the wrong field.
   */
  protected FragmentDealDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, com.mitania.weightlibrary.MultipleStatusView dealHlStatusHint, android.widget.LinearLayout dealLlSelectTime, androidx.swiperefreshlayout.widget.SwipeRefreshLayout dealRlRefresh, androidx.recyclerview.widget.RecyclerView dealRvList, android.widget.TextView dealTvSelectTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dealHlStatusHint = dealHlStatusHint;
    this.dealLlSelectTime = dealLlSelectTime;
    this.dealRlRefresh = dealRlRefresh;
    this.dealRvList = dealRvList;
    this.dealTvSelectTime = dealTvSelectTime;
  }

  /**
   * attachToRoot true adds the view to root; false only uses root for layout params.
   */
  @NonNull
  public static FragmentDealDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_deal_detail, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentDealDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDealDetailBinding>inflateInternal(inflater, R.layout.fragment_deal_detail, root, attachToRoot, component);
  }

  /**
   * No parent is passed, so the inflated root's layout params are not resolved.
   */
  @NonNull
  public static FragmentDealDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_deal_detail, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentDealDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDealDetailBinding>inflateInternal(inflater, R.layout.fragment_deal_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from this layout with the default component.
   */
  public static FragmentDealDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentDealDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The given component replaces the default; the one-argument bind forwards here.
    return (FragmentDealDetailBinding)bind(component, view, R.layout.fragment_deal_detail);
  }
}
