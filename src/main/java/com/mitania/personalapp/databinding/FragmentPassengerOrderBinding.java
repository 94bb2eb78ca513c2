/*
 * Gives typed access to the three views of fragment_passenger_order: a MultipleStatusView, a
 * RecyclerView and a SwipeRefreshLayout, held as public final fields. Callers obtain an instance
 * through inflate or bind. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which do the inflating or binding
 * for this layout id and cast the result to this type.
 */
package com.mitania.personalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mitania.personalapp.R;
import com.mitania.weightlibrary.MultipleStatusView;

public abstract class FragmentPassengerOrderBinding extends ViewDataBinding {

  @NonNull
  public final MultipleStatusView orderListHl;

  @NonNull
  public final RecyclerView orderListRv;

  @NonNull
  public final SwipeRefreshLayout orderSrl;

  /**
   * Stores the three views that the subclass found in the inflated tree. Nothing else is kept
   * here.
   */
  protected FragmentPassengerOrderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStatusView orderListHl, RecyclerView orderListRv,
      SwipeRefreshLayout orderSrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.orderListHl = orderListHl;
    this.orderListRv = orderListRv;
    this.orderSrl = orderSrl;
  }

  @NonNull
  public static FragmentPassengerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The new tree is added to root only when attachToRoot is true. Root may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPassengerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.fragment_passenger_order and returns the binding for its root.
    return ViewDataBinding.<FragmentPassengerOrderBinding>inflateInternal(inflater, R.layout.fragment_passenger_order, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPassengerOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPassengerOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPassengerOrderBinding>inflateInternal(inflater, R.layout.fragment_passenger_order, null, false, component);
  }

  public static FragmentPassengerOrderBinding bind(@NonNull View view) {
    // Binds an existing view from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPassengerOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires the view to come from fragment_passenger_order.
    return (FragmentPassengerOrderBinding)bind(component, view, R.layout.fragment_passenger_order);
  }
}
