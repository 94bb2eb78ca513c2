/*
 * Gives typed access to the views of the layout_title toolbar layout: the Toolbar root, two
 * RelativeLayout areas, two images and two text views. The static inflate methods build that
 * layout and bind wraps an existing view tree of it, each going through the ViewDataBinding base
 * class, which returns the concrete subclass. This binding holds no variables, so it serves only
 * to look up views.
 */
package com.mitania.drvierlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.drvierlib.R;

public abstract class LayoutTitleBinding extends ViewDataBinding {
  /**
   * The layout's root view itself; the other six fields are views inside it.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView toolbarIvExit;

  @NonNull
  public final ImageView toolbarIvMenu;

  @NonNull
  public final RelativeLayout toolbarRlBack;

  @NonNull
  public final RelativeLayout toolbarRlMenu;

  @NonNull
  public final TextView toolbarTvMenu;

  @NonNull
  public final TextView toolbarTvTitle;

  /**
   * The parameters follow the order in which the implementation passes its array slots, so the two
   * must change together.
   */
  protected LayoutTitleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Toolbar toolbar, ImageView toolbarIvExit, ImageView toolbarIvMenu, RelativeLayout toolbarRlBack,
      RelativeLayout toolbarRlMenu, TextView toolbarTvMenu, TextView toolbarTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarIvExit = toolbarIvExit;
    this.toolbarIvMenu = toolbarIvMenu;
    this.toolbarRlBack = toolbarRlBack;
    this.toolbarRlMenu = toolbarRlMenu;
    this.toolbarTvMenu = toolbarTvMenu;
    this.toolbarTvTitle = toolbarTvTitle;
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component from DataBindingUtil.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is true the root is added to parent; with a null parent nothing is
    // attached.
    return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, leaving the toolbar detached.
    return ViewDataBinding.<LayoutTitleBinding>inflateInternal(inflater, R.layout.layout_title, null, false, component);
  }

  public static LayoutTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base class's ViewDataBinding result; view must be a root inflated from
    // layout_title.
    return (LayoutTitleBinding)bind(component, view, R.layout.layout_title);
  }
}
