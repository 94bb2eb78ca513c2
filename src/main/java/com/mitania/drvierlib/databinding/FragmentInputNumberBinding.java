/*
 * Exposes the five views of fragment_input_number as final fields and offers static inflate and
 * bind entry points. Each overload without a component argument forwards
 * DataBindingUtil.getDefaultComponent(), and the overloads that take a component call into
 * ViewDataBinding with R.layout.fragment_input_number. Every path therefore builds or binds
 * against that one layout.
 */
package com.mitania.drvierlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.weightlibrary.VerificationView;
import com.mitania.drvierlib.R;

/**
 * Binding for fragment_input_number; FragmentInputNumberBindingImpl passes the views. No variables.
 */
public abstract class FragmentInputNumberBinding extends ViewDataBinding {
  @NonNull
  public final Button inputBtnEnter;

  @NonNull
  public final ImageView inputIvExit;

  @NonNull
  public final TextView inputTvSubTitle;

  @NonNull
  public final TextView inputTvTitle;

  @NonNull
  public final VerificationView inputVVerify;

  /**
   * The view arguments arrive already found in the layout; _localFieldCount is passed straight to
   * ViewDataBinding.
   */
  protected FragmentInputNumberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button inputBtnEnter, ImageView inputIvExit, TextView inputTvSubTitle, TextView inputTvTitle, VerificationView inputVVerify) {
    super(_bindingComponent, _root, _localFieldCount);
    this.inputBtnEnter = inputBtnEnter;
    this.inputIvExit = inputIvExit;
    this.inputTvSubTitle = inputTvSubTitle;
    this.inputTvTitle = inputTvTitle;
    this.inputVVerify = inputVVerify;
  }

  @NonNull
  public static FragmentInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; root also
    // supplies the layout parameters for the inflated top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInputNumberBinding>inflateInternal(inflater, R.layout.fragment_input_number, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInputNumberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInputNumberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the root element's layout_ attributes have no
    // parent to resolve against, so a caller that adds the view later must supply parameters.
    return ViewDataBinding.<FragmentInputNumberBinding>inflateInternal(inflater, R.layout.fragment_input_number, null, false, component);
  }

  public static FragmentInputNumberBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInputNumberBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper returns this layout's binding; a null result passes through the
    // cast unchanged.
    return (FragmentInputNumberBinding)bind(component, view, R.layout.fragment_input_number);
  }
}
