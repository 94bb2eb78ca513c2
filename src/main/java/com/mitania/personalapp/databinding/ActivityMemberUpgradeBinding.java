/*
 * Keeps the upgrade screen's views, found by the subclass, in final fields. These are one button
 * and, for silver and for gold, an image, a list and two linear layouts each. The constructor
 * takes them in a fixed order that the subclass's casts must follow, and there are no bindable
 * variables.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_member_upgrade: the silver and gold levels compared.
 */
public abstract class ActivityMemberUpgradeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button memberUpgradeBtnEnter;

  @NonNull
  public final android.widget.ImageView memberUpgradeIvGold;

  @NonNull
  public final android.widget.ImageView memberUpgradeIvSilver;

  @NonNull
  public final android.widget.LinearLayout memberUpgradeLlGold;

  @NonNull
  public final android.widget.LinearLayout memberUpgradeLlSilver;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView memberUpgradeRvGold;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView memberUpgradeRvSilver;

  /**
   * A second pair of linear layouts beside memberUpgradeLlGold and memberUpgradeLlSilver, each
   * under its own id.
   */
  @NonNull
  public final android.widget.LinearLayout viewMemberGold;

  @NonNull
  public final android.widget.LinearLayout viewMemberSilver;

  /**
   * Nine views in this order: button, gold image, silver image, gold and silver layouts, gold and
   * silver lists, then the two member views.
   */
  protected ActivityMemberUpgradeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button memberUpgradeBtnEnter, android.widget.ImageView memberUpgradeIvGold, android.widget.ImageView memberUpgradeIvSilver, android.widget.LinearLayout memberUpgradeLlGold, android.widget.LinearLayout memberUpgradeLlSilver, androidx.recyclerview.widget.RecyclerView memberUpgradeRvGold, androidx.recyclerview.widget.RecyclerView memberUpgradeRvSilver, android.widget.LinearLayout viewMemberGold, android.widget.LinearLayout viewMemberSilver) {
    super(_bindingComponent, _root, _localFieldCount);
    this.memberUpgradeBtnEnter = memberUpgradeBtnEnter;
    this.memberUpgradeIvGold = memberUpgradeIvGold;
    this.memberUpgradeIvSilver = memberUpgradeIvSilver;
    this.memberUpgradeLlGold = memberUpgradeLlGold;
    this.memberUpgradeLlSilver = memberUpgradeLlSilver;
    this.memberUpgradeRvGold = memberUpgradeRvGold;
    this.memberUpgradeRvSilver = memberUpgradeRvSilver;
    this.viewMemberGold = viewMemberGold;
    this.viewMemberSilver = viewMemberSilver;
  }
}
