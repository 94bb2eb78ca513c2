/*
 * Holds typed references to 24 views of the fragment_hitch_match_driver_list layout, plus one
 * bindable variable: the MatchDriverListFragment.ProxyClick click handler stored in mOnclick.
 * Static inflate and bind factories hand the layout id to the data binding runtime. The runtime
 * builds FragmentHitchMatchDriverListBindingImpl and passes the views it finds into the protected
 * constructor. Overloads without a component argument forward with DataBindingUtil's default
 * component. Callers set the handler through setOnclick, whose concrete version stores it and
 * schedules a rebind; four clickable views then route taps to its methods.
 */
package com.mitania.homelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.mitania.homelib.R;
import com.mitania.homelib.ui.fragment.MatchDriverListFragment;
import com.mitania.weightlibrary.MultipleStatusView;

public abstract class FragmentHitchMatchDriverListBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStatusView hitchMatchHl;

  @NonNull
  public final ImageView hitchMatchIvAgree;

  @NonNull
  public final ImageView hitchMatchIvBags;

  /**
   * A tap here calls the handler's expandArrow(), through callback source id 3.
   */
  @NonNull
  public final ImageView hitchMatchIvExpandArrow;

  /**
   * A tap here calls the handler's closeArrow(), through callback source id 4.
   */
  @NonNull
  public final ImageView hitchMatchIvFoldArrow;

  @NonNull
  public final ImageView hitchMatchIvReamerks;

  @NonNull
  public final ImageView hitchMatchIvTime;

  @NonNull
  public final LinearLayout hitchMatchLl;

  @NonNull
  public final LinearLayout hitchMatchLlLocation;

  @NonNull
  public final LinearLayout hitchMatchLlShare;

  @NonNull
  public final RecyclerView hitchMatchRv;

  @NonNull
  public final SwipeRefreshLayout hitchMatchSrl;

  @NonNull
  public final TextView hitchMatchTvAgree;

  @NonNull
  public final TextView hitchMatchTvBags;

  @NonNull
  public final TextView hitchMatchTvCarpool;

  @NonNull
  public final TextView hitchMatchTvEnd;

  @NonNull
  public final TextView hitchMatchTvRemarks;

  @NonNull
  public final TextView hitchMatchTvStart;

  @NonNull
  public final TextView hitchMatchTvTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarIvExit;

  /**
   * A tap here calls the handler's menu(), through callback source id 2.
   */
  @NonNull
  public final ImageView toolbarIvMenu;

  /**
   * A tap on this back area calls the handler's exit(), through callback source id 1.
   */
  @NonNull
  public final RelativeLayout toolbarRlBack;

  @NonNull
  public final RelativeLayout toolbarRlMenu;

  @Bindable
  protected MatchDriverListFragment.ProxyClick mOnclick;

  /**
   * _localFieldCount is the number of observable fields watched; the subclass passes 0, since the
   * handler is a plain variable, not an observable.
   */
  protected FragmentHitchMatchDriverListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStatusView hitchMatchHl, ImageView hitchMatchIvAgree,
      ImageView hitchMatchIvBags, ImageView hitchMatchIvExpandArrow, ImageView hitchMatchIvFoldArrow,
      ImageView hitchMatchIvReamerks, ImageView hitchMatchIvTime, LinearLayout hitchMatchLl,
      LinearLayout hitchMatchLlLocation, LinearLayout hitchMatchLlShare, RecyclerView hitchMatchRv,
      SwipeRefreshLayout hitchMatchSrl, TextView hitchMatchTvAgree, TextView hitchMatchTvBags,
      TextView hitchMatchTvCarpool, TextView hitchMatchTvEnd, TextView hitchMatchTvRemarks,
      TextView hitchMatchTvStart, TextView hitchMatchTvTime, Toolbar toolbar, ImageView toolbarIvExit,
      ImageView toolbarIvMenu, RelativeLayout toolbarRlBack, RelativeLayout toolbarRlMenu) {
    super(_bindingComponent, _root, _localFieldCount);
    this.hitchMatchHl = hitchMatchHl;
    this.hitchMatchIvAgree = hitchMatchIvAgree;
    this.hitchMatchIvBags = hitchMatchIvBags;
    this.hitchMatchIvExpandArrow = hitchMatchIvExpandArrow;
    this.hitchMatchIvFoldArrow = hitchMatchIvFoldArrow;
    this.hitchMatchIvReamerks = hitchMatchIvReamerks;
    this.hitchMatchIvTime = hitchMatchIvTime;
    this.hitchMatchLl = hitchMatchLl;
    this.hitchMatchLlLocation = hitchMatchLlLocation;
    this.hitchMatchLlShare = hitchMatchLlShare;
    this.hitchMatchRv = hitchMatchRv;
    this.hitchMatchSrl = hitchMatchSrl;
    this.hitchMatchTvAgree = hitchMatchTvAgree;
    this.hitchMatchTvBags = hitchMatchTvBags;
    this.hitchMatchTvCarpool = hitchMatchTvCarpool;
    this.hitchMatchTvEnd = hitchMatchTvEnd;
    this.hitchMatchTvRemarks = hitchMatchTvRemarks;
    this.hitchMatchTvStart = hitchMatchTvStart;
    this.hitchMatchTvTime = hitchMatchTvTime;
    this.toolbar = toolbar;
    this.toolbarIvExit = toolbarIvExit;
    this.toolbarIvMenu = toolbarIvMenu;
    this.toolbarRlBack = toolbarRlBack;
    this.toolbarRlMenu = toolbarRlMenu;
  }

  /**
   * The concrete version stores the handler in mOnclick, marks it dirty and requests a rebind.
   */
  public abstract void setOnclick(@Nullable MatchDriverListFragment.ProxyClick onclick);

  @Nullable
  public MatchDriverListFragment.ProxyClick getOnclick() {
    return mOnclick;
  }

  /**
   * attachToParent true adds the inflated root to parent; with false, parent only supplies layout
   * params.
   */
  @NonNull
  public static FragmentHitchMatchDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHitchMatchDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<FragmentHitchMatchDriverListBinding>inflateInternal(inflater, R.layout.fragment_hitch_match_driver_list, parent, attachToParent, component);
  }

  @NonNull
  public static FragmentHitchMatchDriverListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHitchMatchDriverListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the root detached.
    return ViewDataBinding.<FragmentHitchMatchDriverListBinding>inflateInternal(inflater, R.layout.fragment_hitch_match_driver_list, null, false, component);
  }

  public static FragmentHitchMatchDriverListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentHitchMatchDriverListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a fragment_hitch_match_driver_list layout, as the runtime chooses
    // the binding class from this layout id.
    return (FragmentHitchMatchDriverListBinding)bind(component, view, R.layout.fragment_hitch_match_driver_list);
  }
}
