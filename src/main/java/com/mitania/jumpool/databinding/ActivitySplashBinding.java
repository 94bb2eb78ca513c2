/*
 * Holds typed references to the six views of the activity_splash layout that have ids, and offers
 * static factories that build the binding. A factory either inflates that layout or starts from an
 * already inflated root. Every factory ends in a ViewDataBinding helper that looks up the
 * generated binding for R.layout.activity_splash. The concrete subclass receives the views and
 * passes them to the constructor here. The overloads without a component pass DataBindingUtil's
 * default component.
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
 * Binding for the splash layout: the splash images and texts, the welcome banner and its join button.
 */
public abstract class ActivitySplashBinding extends ViewDataBinding {
  /**
   * The element type comes only from this declaration; the subclass passes the view in through an
   * unchecked cast from a raw BannerViewPager.
   */
  @NonNull
  public final com.zhpan.bannerview.BannerViewPager<com.mitania.jumpool.model.entity.BannerDataEntity> bannerView;

  @NonNull
  public final android.widget.ImageView splashIvBackgroundImage;

  @NonNull
  public final android.widget.ImageView splashIvForegroundImage;

  @NonNull
  public final android.widget.TextView splashHint;

  @NonNull
  public final android.widget.TextView splashTitle;

  @NonNull
  public final android.widget.Button welcomeJoin;

  /**
   * _localFieldCount is how many observable fields the binding watches, and the subclass passes 0.
   */
  protected ActivitySplashBinding(Object _bindingComponent, View _root, int _localFieldCount, com.zhpan.bannerview.BannerViewPager<com.mitania.jumpool.model.entity.BannerDataEntity> bannerView, android.widget.ImageView splashIvBackgroundImage, android.widget.ImageView splashIvForegroundImage, android.widget.TextView splashHint, android.widget.TextView splashTitle, android.widget.Button welcomeJoin) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.splashIvBackgroundImage = splashIvBackgroundImage;
    this.splashIvForegroundImage = splashIvForegroundImage;
    this.splashHint = splashHint;
    this.splashTitle = splashTitle;
    this.welcomeJoin = welcomeJoin;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_splash, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_splash, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivitySplashBinding>inflateInternal(inflater, R.layout.activity_splash, null, false, component);
  }

  /**
   * The view has to be the root of an inflated activity_splash layout that still carries its
   * layout tag, or the mapper cannot build the binding.
   */
  public static ActivitySplashBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivitySplashBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls ViewDataBinding's static bind with this layout id and casts whatever it returns.
    return (ActivitySplashBinding)bind(component, view, R.layout.activity_splash);
  }
}
