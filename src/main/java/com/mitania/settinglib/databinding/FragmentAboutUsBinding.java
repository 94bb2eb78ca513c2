/*
 * Abstract binding for fragment_about_us that exposes four views as public final fields, set once
 * in the constructor from the array the Impl class gets from mapBindings. The static inflate and
 * bind methods are the entry points: the overloads without a component use
 * DataBindingUtil.getDefaultComponent() and forward to the component variants, which tie the
 * binding to R.layout.fragment_about_us.
 */
package com.mitania.settinglib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.settinglib.R;

/**
 * Binding for the about page: it exposes its views; the fragment fills and listens to them.
 */
public abstract class FragmentAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout aboutUsClTwo;

  /**
   * Typed as plain View, so callers need a cast for any widget-specific methods.
   */
  @NonNull
  public final View aboutUsIvUpdateHint;

  @NonNull
  public final TextView aboutUsTvServiceTel;

  @NonNull
  public final TextView aboutUsTvVersionCode;

  /**
   * The order of the view parameters is fixed; the Impl passes array slots 2, 3, 4 and 1 in this
   * order.
   */
  protected FragmentAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout aboutUsClTwo,
      View aboutUsIvUpdateHint,
      TextView aboutUsTvServiceTel,
      TextView aboutUsTvVersionCode) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutUsClTwo = aboutUsClTwo;
    this.aboutUsIvUpdateHint = aboutUsIvUpdateHint;
    this.aboutUsTvServiceTel = aboutUsTvServiceTel;
    this.aboutUsTvVersionCode = aboutUsTvVersionCode;
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout and, when attachToRoot is false, uses root only for
    // layout params.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentAboutUsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given, so the result is not attached anywhere.
    return ViewDataBinding.<FragmentAboutUsBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
  }

  public static FragmentAboutUsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAboutUsBinding bind(@NonNull View view, @Nullable Object component) {
    // The mapper throws when the view has no tag, or when its tag is not the _0 tag of this
    // layout.
    return (FragmentAboutUsBinding)bind(component, view, R.layout.fragment_about_us);
  }
}
