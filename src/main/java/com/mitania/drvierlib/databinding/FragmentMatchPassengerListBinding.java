/*
 * Declares the typed view fields for the passenger-list layout, a bindable click handler of type
 * MatchPassengerListFragment.ProxyClick, and static entry points that inflate or bind that layout.
 * A subclass supplies the views through the protected constructor and must implement setOnclick.
 * getOnclick reads back whatever handler was last stored in mOnclick. The inflate overloads route
 * through ViewDataBinding.inflateInternal and the bind overloads through ViewDataBinding.bind,
 * each with R.layout.fragment_match_passenger_list, using DataBindingUtil's default component when
 * none is given.
 */
package com.mitania.drvierlib.databinding;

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

import com.mitania.drvierlib.R;
import com.mitania.drvierlib.ui.fragment.MatchPassengerListFragment;
import com.mitania.weightlibrary.MultipleStatusView;

public abstract class FragmentMatchPassengerListBinding extends ViewDataBinding {
  @NonNull
  public final MultipleStatusView hitchPassengerHl;

  @NonNull
  public final ImageView hitchPassengerIvOne;

  @NonNull
  public final ImageView hitchPassengerIvThree;

  @NonNull
  public final ImageView hitchPassengerIvTwo;

  @NonNull
  public final LinearLayout hitchPassengerLl;

  @NonNull
  public final LinearLayout hitchPassengerLlLocation;

  @NonNull
  public final RecyclerView hitchPassengerRv;

  @NonNull
  public final SwipeRefreshLayout hitchPassengerSrl;

  @NonNull
  public final TextView hitchPassengerTvEnd;

  @NonNull
  public final TextView hitchPassengerTvLuggages;

  @NonNull
  public final TextView hitchPassengerTvPeople;

  @NonNull
  public final TextView hitchPassengerTvSeat;

  @NonNull
  public final TextView hitchPassengerTvStart;

  @NonNull
  public final TextView hitchPassengerTvTime;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarIvExit;

  @NonNull
  public final RelativeLayout toolbarRlBack;

  @NonNull
  public final RelativeLayout toolbarRlMenu;

  @NonNull
  public final TextView toolbarTvExit;

  @NonNull
  public final TextView toolbarTvMenu;

  @Bindable
  protected MatchPassengerListFragment.ProxyClick mOnclick;

  protected FragmentMatchPassengerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MultipleStatusView hitchPassengerHl, ImageView hitchPassengerIvOne,
      ImageView hitchPassengerIvThree, ImageView hitchPassengerIvTwo, LinearLayout hitchPassengerLl,
      LinearLayout hitchPassengerLlLocation, RecyclerView hitchPassengerRv,
      SwipeRefreshLayout hitchPassengerSrl, TextView hitchPassengerTvEnd,
      TextView hitchPassengerTvLuggages, TextView hitchPassengerTvPeople,
      TextView hitchPassengerTvSeat, TextView hitchPassengerTvStart,
      TextView hitchPassengerTvTime, Toolbar toolbar, ImageView toolbarIvExit,
      RelativeLayout toolbarRlBack, RelativeLayout toolbarRlMenu, TextView toolbarTvExit,
      TextView toolbarTvMenu) {
    // Passes the observed-field count through. The list subclass passes 0, so no fields are
    // watched, and changes reach the views only through explicit setters and rebinds.
    super(_bindingComponent, _root, _localFieldCount);
    this.hitchPassengerHl = hitchPassengerHl;
    this.hitchPassengerIvOne = hitchPassengerIvOne;
    this.hitchPassengerIvThree = hitchPassengerIvThree;
    this.hitchPassengerIvTwo = hitchPassengerIvTwo;
    this.hitchPassengerLl = hitchPassengerLl;
    this.hitchPassengerLlLocation = hitchPassengerLlLocation;
    this.hitchPassengerRv = hitchPassengerRv;
    this.hitchPassengerSrl = hitchPassengerSrl;
    this.hitchPassengerTvEnd = hitchPassengerTvEnd;
    this.hitchPassengerTvLuggages = hitchPassengerTvLuggages;
    this.hitchPassengerTvPeople = hitchPassengerTvPeople;
    this.hitchPassengerTvSeat = hitchPassengerTvSeat;
    this.hitchPassengerTvStart = hitchPassengerTvStart;
    this.hitchPassengerTvTime = hitchPassengerTvTime;
    this.toolbar = toolbar;
    this.toolbarIvExit = toolbarIvExit;
    this.toolbarRlBack = toolbarRlBack;
    this.toolbarRlMenu = toolbarRlMenu;
    this.toolbarTvExit = toolbarTvExit;
    this.toolbarTvMenu = toolbarTvMenu;
  }

  /**
   * The subclass stores the handler in mOnclick, marks it dirty and schedules a rebind. Null is
   * accepted; on the next bind it leaves the menu view without a listener.
   */
  public abstract void setOnclick(@Nullable MatchPassengerListFragment.ProxyClick onclick);

  @Nullable
  public MatchPassengerListFragment.ProxyClick getOnclick() {
    // Returns the stored handler directly. It is null before setOnclick runs or after null has
    // been set.
    return mOnclick;
  }

  @NonNull
  public static FragmentMatchPassengerListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with DataBindingUtil's default component, so callers without a custom component
    // need not fetch one.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentMatchPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMatchPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates fragment_match_passenger_list. When attachToParent is true the root is added to the
    // parent; otherwise the parent only supplies layout params.
    return ViewDataBinding.<FragmentMatchPassengerListBinding>inflateInternal(inflater, R.layout.fragment_match_passenger_list, parent, attachToParent, component);
  }

  @NonNull
  @Deprecated
  public static FragmentMatchPassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the inflater builds no layout params for the root from its layout_
    // attributes.
    return ViewDataBinding.<FragmentMatchPassengerListBinding>inflateInternal(inflater, R.layout.fragment_match_passenger_list, null, false, component);
  }

  public static FragmentMatchPassengerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMatchPassengerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view is the root of a fragment_match_passenger_list hierarchy, so the
    // binding returned for it is of this type.
    return (FragmentMatchPassengerListBinding)bind(component, view, R.layout.fragment_match_passenger_list);
  }
}
