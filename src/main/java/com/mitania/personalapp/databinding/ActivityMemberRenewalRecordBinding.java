/*
 * Keeps the status view, list and refresh layout of the renewal record screen, found by the
 * subclass, in final fields; it declares no bindable variables.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for activity_member_renewal_record: a refreshable list with its states (records and tasks).
 */
public abstract class ActivityMemberRenewalRecordBinding extends ViewDataBinding {
  @NonNull
  public final com.mitania.weightlibrary.MultipleStatusView renewalRecordMsv;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView renewalRecordRv;

  @NonNull
  public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout renewalRecordSrl;

  /**
   * Takes the views in the order status view, list, refresh layout; the subclass's casts must
   * follow the same order.
   */
  protected ActivityMemberRenewalRecordBinding(Object _bindingComponent, View _root, int _localFieldCount, com.mitania.weightlibrary.MultipleStatusView renewalRecordMsv, androidx.recyclerview.widget.RecyclerView renewalRecordRv, androidx.swiperefreshlayout.widget.SwipeRefreshLayout renewalRecordSrl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.renewalRecordMsv = renewalRecordMsv;
    this.renewalRecordRv = renewalRecordRv;
    this.renewalRecordSrl = renewalRecordSrl;
  }
}
