/*
 * Holds the three views of the activity_web_view layout in final fields and offers static inflate
 * and bind entry points for it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated ones, which call ViewDataBinding with
 * R.layout.activity_web_view. The concrete subclass supplies the views through the protected
 * constructor.
 */
package com.mitania.homelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.homelib.R;

/**
 * Binding for the web page layout: the toolbar and the page view.
 */
public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView toolbarIvBack;

  @NonNull
  public final android.widget.TextView toolbarTvTitle;

  @NonNull
  public final com.mitania.weightlibrary.BrowserView webView;

  /**
   * Called by the subclass once the views are found, so the parameter order here must match the
   * order in which the subclass passes them.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView toolbarIvBack, android.widget.TextView toolbarTvTitle, com.mitania.weightlibrary.BrowserView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbarIvBack = toolbarIvBack;
    this.toolbarTvTitle = toolbarTvTitle;
    this.webView = webView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the inflated view is added to root; otherwise
    // root only supplies layout parameters, or nothing when it is null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_web_view, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.activity_web_view, null, false, component)
   */
  @Deprecated
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root means the root element's layout_ attributes are not applied, so whoever adds the
    // view must set its parameters.
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  public static ActivityWebViewBinding bind(@NonNull View view) {
    // Wraps an already inflated view; this module's DataBinderMapperImpl throws unless the view
    // still carries the tag layout/activity_web_view_0.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the mapper built an ActivityWebViewBinding; a null from the mapper passes
    // through unchanged.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
