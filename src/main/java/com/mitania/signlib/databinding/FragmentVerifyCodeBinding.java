/*
 * Holds the typed views and variables for the fragment_verify_code layout: the exit image, three
 * text views and the VerificationView as final fields, plus two bindable variables, a
 * LoginViewModel and the fragment's VerificationProxyClick handler. All the static inflate and
 * bind methods end in ViewDataBinding.inflateInternal or bind with R.layout.fragment_verify_code,
 * and use DataBindingUtil's default component when none is passed. The setters are abstract so the
 * concrete subclass can mark pending changes and schedule a rebind, while the getters only return
 * the protected fields.
 */
package com.mitania.signlib.databinding;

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

import com.mitania.signlib.R;
import com.mitania.signlib.ui.fragment.LoginVerifyCodeFragment;
import com.mitania.signlib.viewmodel.LoginViewModel;
import com.mitania.weightlibrary.VerificationView;

public abstract class FragmentVerifyCodeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView codeIvExit;

  @NonNull
  public final TextView codeTvSubTitle;

  @NonNull
  public final TextView codeTvTime;

  @NonNull
  public final TextView codeTvTitle;

  @NonNull
  public final VerificationView codeVVerify;

  /**
   * Written by the subclass setter and read when binding the countdown text; null is allowed and
   * leaves the time text empty.
   */
  @Bindable
  protected LoginViewModel mCodeViewModel;

  /**
   * Receives the exit and resend actions. When it is null the subclass ignores those clicks.
   */
  @Bindable
  protected LoginVerifyCodeFragment.VerificationProxyClick mClick;

  /**
   * _localFieldCount is how many observable values the subclass tracks. The view arguments arrive
   * already cast from the subclass's binding array.
   */
  protected FragmentVerifyCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView codeIvExit, TextView codeTvSubTitle, TextView codeTvTime, TextView codeTvTitle,
      VerificationView codeVVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeIvExit = codeIvExit;
    this.codeTvSubTitle = codeTvSubTitle;
    this.codeTvTime = codeTvTime;
    this.codeTvTitle = codeTvTitle;
    this.codeVVerify = codeVVerify;
  }

  public abstract void setCodeViewModel(@Nullable LoginViewModel codeViewModel);

  @Nullable
  public LoginViewModel getCodeViewModel() {
    return mCodeViewModel;
  }

  public abstract void setClick(@Nullable LoginVerifyCodeFragment.VerificationProxyClick click);

  @Nullable
  public LoginVerifyCodeFragment.VerificationProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and the same root and attach settings the caller passed.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_verify_code, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the binding returned always matches the fields declared above.
    return ViewDataBinding.<FragmentVerifyCodeBinding>inflateInternal(inflater, R.layout.fragment_verify_code, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_verify_code, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentVerifyCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false leaves the inflated view detached, so the caller must
    // add it to a parent itself.
    return ViewDataBinding.<FragmentVerifyCodeBinding>inflateInternal(inflater, R.layout.fragment_verify_code, null, false, component);
  }

  public static FragmentVerifyCodeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentVerifyCodeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup uses this class's own layout id.
    return (FragmentVerifyCodeBinding)bind(component, view, R.layout.fragment_verify_code);
  }
}
