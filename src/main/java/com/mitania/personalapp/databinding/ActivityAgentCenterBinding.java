/*
 * Holds the views of the agent centre screen, found by the subclass, and the view model it binds.
 * The constructor takes each view already found and keeps it in a final field, while the view
 * model is stored in mViewModel and read back through getViewModel.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_agent_center: the totals, the people/earnings switch and pager, the title bar.
 */
public abstract class ActivityAgentCenterBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView agentCenterIvInvite;

  @NonNull
  public final android.widget.ImageView agentIvEarning;

  @NonNull
  public final android.widget.ImageView agentIvPeoples;

  @NonNull
  public final androidx.viewpager.widget.ViewPager agentListVp;

  @NonNull
  public final android.widget.LinearLayout agentLlEarning;

  @NonNull
  public final android.widget.LinearLayout agentLlPeoples;

  /**
   * The included title bar's own binding, not a view; the subclass binds and invalidates it along
   * with this one.
   */
  @NonNull
  public final com.mitania.personalapp.databinding.PersonTitleBinding personTitleBar;

  /**
   * Set only through setViewModel in the subclass; null until then.
   */
  @Bindable
  protected com.mitania.personalapp.viewmodel.AgentCenterViewModel mViewModel;

  /**
   * _localFieldCount is the number of observables this binding may watch.
   */
  protected ActivityAgentCenterBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView agentCenterIvInvite, android.widget.ImageView agentIvEarning, android.widget.ImageView agentIvPeoples, androidx.viewpager.widget.ViewPager agentListVp, android.widget.LinearLayout agentLlEarning, android.widget.LinearLayout agentLlPeoples, com.mitania.personalapp.databinding.PersonTitleBinding personTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.agentCenterIvInvite = agentCenterIvInvite;
    this.agentIvEarning = agentIvEarning;
    this.agentIvPeoples = agentIvPeoples;
    this.agentListVp = agentListVp;
    this.agentLlEarning = agentLlEarning;
    this.agentLlPeoples = agentLlPeoples;
    this.personTitleBar = personTitleBar;
  }

  public abstract void setViewModel(@Nullable com.mitania.personalapp.viewmodel.AgentCenterViewModel viewModel);

  @Nullable
  public com.mitania.personalapp.viewmodel.AgentCenterViewModel getViewModel() {
    return mViewModel;
  }
}
