package com.mitania.drvierlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitania.drvierlib.R;

/**
 * Typed view holder for the fragment_bottom_invite_passenger_list layout: a drawer View, a title
 * TextView and a RecyclerView for content. The inflate overloads hand
 * R.layout.fragment_bottom_invite_passenger_list to ViewDataBinding.inflateInternal, and the bind
 * overloads hand it to the library's bind. Either path returns an instance whose final view fields
 * a concrete subclass set in its constructor. Overloads without a component supply
 * DataBindingUtil's default component. No bindable variables are declared, so the binding only
 * gives access to the views; filling the list is left to the caller.
 */
public abstract class FragmentBottomInvitePassengerListBinding extends ViewDataBinding {
  @NonNull
  public final View passengerInviteIvDrawer;

  @NonNull
  public final RecyclerView passengerInviteRvContent;

  @NonNull
  public final TextView passengerInviteTvTitle;

  /**
   * The parameter order is drawer, RecyclerView, then title. The subclass must pass its casts in
   * that order, because each argument lands in the field of the same position.
   */
  protected FragmentBottomInvitePassengerListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View passengerInviteIvDrawer, RecyclerView passengerInviteRvContent,
      TextView passengerInviteTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.passengerInviteIvDrawer = passengerInviteIvDrawer;
    this.passengerInviteRvContent = passengerInviteRvContent;
    this.passengerInviteTvTitle = passengerInviteTvTitle;
  }

  @NonNull
  public static FragmentBottomInvitePassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflater adds the view to root. The binding still refers to
    // the inflated layout's root, not to the parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomInvitePassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomInvitePassengerListBinding>inflateInternal(inflater, R.layout.fragment_bottom_invite_passenger_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomInvitePassengerListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomInvitePassengerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent, so the returned root has no layout params until the caller adds it
    // somewhere.
    return ViewDataBinding.<FragmentBottomInvitePassengerListBinding>inflateInternal(inflater, R.layout.fragment_bottom_invite_passenger_list, null, false, component);
  }

  public static FragmentBottomInvitePassengerListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomInvitePassengerListBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast only succeeds when the view came from this layout, so that the library resolves the
    // layout id to a subclass of this type.
    return (FragmentBottomInvitePassengerListBinding)bind(component, view, R.layout.fragment_bottom_invite_passenger_list);
  }
}
