/*
 * Base type for the permission page binding. It exposes the two buttons and two text views as
 * final fields and stores the click handler variable. The concrete subclass locates the views and
 * wires their clicks. Every static inflate or bind overload ends on the activity_apply_permission
 * layout, and the overloads that take no component fill in the default one from DataBindingUtil.
 * setOnClick is abstract so the subclass can mark itself dirty and rebind. getOnClick only reads
 * the stored handler.
 */
package com.mitania.jumpool.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.jumpool.R;

/**
 * Binding for the permission page: the agreement links and the agree/disagree buttons, all bound to onClick.
 */
public abstract class ActivityApplyPermissionBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button permissionBtnAgree;

  @NonNull
  public final android.widget.Button permissionBtnUnagree;

  @NonNull
  public final android.widget.TextView permissionTvPrivacyPolicy;

  @NonNull
  public final android.widget.TextView permissionTvProtocol;

  /**
   * Holds the handler last given to setOnClick and stays null until one is set. The subclass reads
   * it on every tap.
   */
  @Bindable
  protected com.mitania.jumpool.ui.activity.ApplyPermissionActivity.ProxyPermissionClick mOnClick;

  /**
   * The subclass passes the views already found in the layout. Their order here differs from their
   * order in the layout's binding slots.
   */
  protected ActivityApplyPermissionBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button permissionBtnAgree, android.widget.Button permissionBtnUnagree, android.widget.TextView permissionTvPrivacyPolicy, android.widget.TextView permissionTvProtocol) {
    super(_bindingComponent, _root, _localFieldCount);
    this.permissionBtnAgree = permissionBtnAgree;
    this.permissionBtnUnagree = permissionBtnUnagree;
    this.permissionTvPrivacyPolicy = permissionTvPrivacyPolicy;
    this.permissionTvProtocol = permissionTvProtocol;
  }

  public abstract void setOnClick(@Nullable com.mitania.jumpool.ui.activity.ApplyPermissionActivity.ProxyPermissionClick onClick);

  @Nullable
  public com.mitania.jumpool.ui.activity.ApplyPermissionActivity.ProxyPermissionClick getOnClick() {
    return mOnClick;
  }

  @NonNull
  public static ActivityApplyPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set as default in DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_apply_permission, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivityApplyPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns its binding cast to this type. attachToRoot
    // decides whether the new view is added to root.
    return ViewDataBinding.<ActivityApplyPermissionBinding>inflateInternal(inflater, R.layout.activity_apply_permission, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityApplyPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_apply_permission, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ActivityApplyPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ActivityApplyPermissionBinding>inflateInternal(inflater, R.layout.activity_apply_permission, null, false, component);
  }

  public static ActivityApplyPermissionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityApplyPermissionBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists. The module's mapper checks its tag and throws if the tag
    // belongs to a different layout.
    return (ActivityApplyPermissionBinding)bind(component, view, R.layout.activity_apply_permission);
  }
}
