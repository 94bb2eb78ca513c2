/*
 * Gives typed access to the seven views of the fragment_select_destination_passenger_list layout
 * and holds one bindable variable, a SelectDestinationPassengerListFragment.ProxyClick handler.
 * The static inflate and bind methods create or attach a binding for that layout through the
 * ViewDataBinding base class, which returns the concrete subclass. The handler is then supplied
 * through setOnclick, which that subclass implements, and read back with getOnclick. The view
 * fields are final and set once, while mOnclick can be replaced at any time.
 */
package com.mitania.drvierlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mitania.drvierlib.R;
import com.mitania.drvierlib.ui.fragment.SelectDestinationPassengerListFragment;
import com.mitania.weightlibrary.MultipleStatusView;

public abstract class FragmentSelectDestinationPassengerListBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStatusView hitchSelectDestinationHl;

  @NonNull
  public final ImageView hitchSelectDestinationIvBack;

  @NonNull
  public final RecyclerView hitchSelectDestinationRv;

  @NonNull
  public final SwipeRefreshLayout hitchSelectDestinationSrl;

  @NonNull
  public final TextView hitchSelectDestinationTvChange;

  @NonNull
  public final TextView hitchSelectDestinationTvOrigin;

  @NonNull
  public final TextView hitchSelectDestinationTvTitle;

  @Bindable
  protected SelectDestinationPassengerListFragment.ProxyClick mOnclick;

  /**
   * The order of the view parameters is matched by the order in which the implementation passes
   * its array slots, so any change must be made on both sides.
   */
  protected FragmentSelectDestinationPassengerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStatusView hitchSelectDestinationHl, ImageView hitchSelectDestinationIvBack,
      RecyclerView hitchSelectDestinationRv, SwipeRefreshLayout hitchSelectDestinationSrl,
      TextView hitchSelectDestinationTvChange, TextView hitchSelectDestinationTvOrigin,
      TextView hitchSelectDestinationTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hitchSelectDestinationHl = hitchSelectDestinationHl;
    this.hitchSelectDestinationIvBack = hitchSelectDestinationIvBack;
    this.hitchSelectDestinationRv = hitchSelectDestinationRv;
    this.hitchSelectDestinationSrl = hitchSelectDestinationSrl;
    this.hitchSelectDestinationTvChange = hitchSelectDestinationTvChange;
    this.hitchSelectDestinationTvOrigin = hitchSelectDestinationTvOrigin;
    this.hitchSelectDestinationTvTitle = hitchSelectDestinationTvTitle;
  }

  /**
   * Abstract so that the subclass can also mark the binding dirty and request a rebind when the
   * handler changes.
   */
  public abstract void setOnclick(@Nullable SelectDestinationPassengerListFragment.ProxyClick onclick);

  @Nullable
  public SelectDestinationPassengerListFragment.ProxyClick getOnclick() {
    // Returns the stored handler as is, which is null if setOnclick has not been called or was
    // given null.
    return mOnclick;
  }

  @NonNull
  public static FragmentSelectDestinationPassengerListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDestinationPassengerListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // When attachToParent is true the new root is added to parent; a non-null parent also supplies
    // layout params for the root.
    return ViewDataBinding.<FragmentSelectDestinationPassengerListBinding>inflateInternal(inflater, R.layout.fragment_select_destination_passenger_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentSelectDestinationPassengerListBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectDestinationPassengerListBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent, so the root is left detached and its XML layout params are not applied against
    // any parent.
    return ViewDataBinding.<FragmentSelectDestinationPassengerListBinding>inflateInternal(inflater, R.layout.fragment_select_destination_passenger_list, null, false, component);
  }

  public static FragmentSelectDestinationPassengerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSelectDestinationPassengerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view tree of this layout; the cast narrows the base class's
    // ViewDataBinding result.
    return (FragmentSelectDestinationPassengerListBinding)bind(component, view, R.layout.fragment_select_destination_passenger_list);
  }
}
