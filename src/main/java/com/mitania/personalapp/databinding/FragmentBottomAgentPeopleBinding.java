/*
 * Declares the typed binding for the fragment_bottom_agent_people layout: it exposes nine views of
 * the bottom sheet, namely a CircleImageView, a RecyclerView, five TextViews and two
 * ConstraintLayouts, plus a viewModel variable of type AgentCenterViewModel whose setter
 * subclasses supply. The constructor only stores the views a subclass hands in. The static inflate
 * and bind factories all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_bottom_agent_people, using DataBindingUtil's default component when none is
 * given.
 */
package com.mitania.personalapp.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitania.personalapp.R;
import com.mitania.personalapp.viewmodel.AgentCenterViewModel;

import de.hdodenhof.circleimageview.CircleImageView;

public abstract class FragmentBottomAgentPeopleBinding extends ViewDataBinding {

  @NonNull
  public final CircleImageView agentBottomIvType;

  @NonNull
  public final RecyclerView agentBottomRv;

  @NonNull
  public final TextView agentBottomTvHint;

  @NonNull
  public final TextView agentBottomTvName;

  @NonNull
  public final TextView agentBottomTvTitle;

  @NonNull
  public final TextView agentPeopleTvMoney;

  @NonNull
  public final TextView agentPeopleTvNumber;

  @NonNull
  public final ConstraintLayout bottomSheetAgentPeople;

  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Written by the subclass setter; getViewModel returns it as stored, which may be null.
   */
  @Bindable
  protected AgentCenterViewModel mViewModel;

  /**
   * Views arrive already cast from the subclass's bindings array, and the parameter order must
   * match what the subclass passes.
   */
  protected FragmentBottomAgentPeopleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CircleImageView agentBottomIvType, RecyclerView agentBottomRv,
      TextView agentBottomTvHint, TextView agentBottomTvName, TextView agentBottomTvTitle,
      TextView agentPeopleTvMoney, TextView agentPeopleTvNumber,
      ConstraintLayout bottomSheetAgentPeople, ConstraintLayout constraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentBottomIvType = agentBottomIvType;
    this.agentBottomRv = agentBottomRv;
    this.agentBottomTvHint = agentBottomTvHint;
    this.agentBottomTvName = agentBottomTvName;
    this.agentBottomTvTitle = agentBottomTvTitle;
    this.agentPeopleTvMoney = agentPeopleTvMoney;
    this.agentPeopleTvNumber = agentPeopleTvNumber;
    this.bottomSheetAgentPeople = bottomSheetAgentPeople;
    this.constraintLayout = constraintLayout;
  }

  /**
   * Implemented by the subclass, which decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable AgentCenterViewModel viewModel);

  @Nullable
  public AgentCenterViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentBottomAgentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the component overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomAgentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params and becomes the parent when attachToRoot is true.
    return ViewDataBinding.<FragmentBottomAgentPeopleBinding>inflateInternal(inflater, R.layout.fragment_bottom_agent_people, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomAgentPeopleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomAgentPeopleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the returned view is detached.
    return ViewDataBinding.<FragmentBottomAgentPeopleBinding>inflateInternal(inflater, R.layout.fragment_bottom_agent_people, null, false, component);
  }

  @NonNull
  public static FragmentBottomAgentPeopleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomAgentPeopleBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of an inflated fragment_bottom_agent_people layout for this cast
    // to hold.
    return (FragmentBottomAgentPeopleBinding)bind(component, view, R.layout.fragment_bottom_agent_people);
  }
}
