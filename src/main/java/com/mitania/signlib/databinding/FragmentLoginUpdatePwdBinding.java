/*
 * Declares the typed binding for fragment_login_update_pwd: five public view fields, one bindable
 * UpdateLoginPwdViewModel and static factories for the layout. The view fields are the next
 * button, the exit image, the forgot-password text, and two PassWordEyeView inputs for the old and
 * new passwords. No click callbacks are declared here, so whoever holds the binding attaches
 * listeners to these fields itself. Inflate and bind calls end in ViewDataBinding with this
 * layout's id. The shorter overloads pass DataBindingUtil.getDefaultComponent().
 */
package com.mitania.signlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.signlib.R;
import com.mitania.signlib.viewmodel.UpdateLoginPwdViewModel;
import com.mitania.weightlibrary.PassWordEyeView;

/**
 * Binding for the change-password page: it exposes its views; the fragment sets their listeners.
 */
public abstract class FragmentLoginUpdatePwdBinding extends ViewDataBinding {
  @NonNull
  public final Button updatePwdBtnNext;

  @NonNull
  public final ImageView updatePwdIvExit;

  @NonNull
  public final TextView updatePwdTvForgetPwd;

  /**
   * Holds the new password. The subclass fills it from mapped slot 3 and fills updatePwdVOldPwd
   * from slot 2, so the two arguments must not be swapped in its constructor call.
   */
  @NonNull
  public final PassWordEyeView updatePwdVNewPwd;

  @NonNull
  public final PassWordEyeView updatePwdVOldPwd;

  /**
   * Changed only through setUpdateModel; no view in this binding reads it, and it stays null until
   * a model is set.
   */
  @Bindable
  protected UpdateLoginPwdViewModel mUpdateModel;

  /**
   * The view parameters follow alphabetical field order, not layout order; the subclass passes its
   * mapped slots 5, 1, 4, 3 and 2 to match.
   */
  protected FragmentLoginUpdatePwdBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button updatePwdBtnNext,
      ImageView updatePwdIvExit,
      TextView updatePwdTvForgetPwd,
      PassWordEyeView updatePwdVNewPwd,
      PassWordEyeView updatePwdVOldPwd) {
    super(_bindingComponent, _root, _localFieldCount);
    this.updatePwdBtnNext = updatePwdBtnNext;
    this.updatePwdIvExit = updatePwdIvExit;
    this.updatePwdTvForgetPwd = updatePwdTvForgetPwd;
    this.updatePwdVNewPwd = updatePwdVNewPwd;
    this.updatePwdVOldPwd = updatePwdVOldPwd;
  }

  public abstract void setUpdateModel(@Nullable UpdateLoginPwdViewModel updateModel);

  @Nullable
  public UpdateLoginPwdViewModel getUpdateModel() {
    return mUpdateModel;
  }

  @NonNull
  public static FragmentLoginUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login_update_pwd, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentLoginUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLoginUpdatePwdBinding>inflateInternal(inflater, R.layout.fragment_login_update_pwd, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLoginUpdatePwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_login_update_pwd, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentLoginUpdatePwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller must place the returned root itself.
    return ViewDataBinding.<FragmentLoginUpdatePwdBinding>inflateInternal(inflater, R.layout.fragment_login_update_pwd, null, false, component);
  }

  public static FragmentLoginUpdatePwdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentLoginUpdatePwdBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view already inflated from fragment_login_update_pwd; the cast assumes the binding
    // found is of this type.
    return (FragmentLoginUpdatePwdBinding)bind(component, view, R.layout.fragment_login_update_pwd);
  }
}
