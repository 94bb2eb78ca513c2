/*
 * Holds final references to six views of one inflated layout (a Toolbar, two ImageViews, two
 * RelativeLayouts and a TextView), so screen code can use them without id lookups. The subclass
 * supplies them in slot order, and the class declares no bindable variables.
 */
package com.mitania.personalapp.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for person_title: the title bar of the personal screens (back, title, menu).
 */
public abstract class PersonTitleBinding extends ViewDataBinding {
  /**
   * Unlike the other fields, this one is the layout's root view, taken from binding slot 0.
   */
  @NonNull
  public final androidx.appcompat.widget.Toolbar toolbar;

  @NonNull
  public final android.widget.ImageView toolbarIvExit;

  @NonNull
  public final android.widget.ImageView toolbarIvMenu;

  @NonNull
  public final android.widget.RelativeLayout toolbarRlBack;

  @NonNull
  public final android.widget.RelativeLayout toolbarRlMenu;

  @NonNull
  public final android.widget.TextView toolbarTvTitle;

  /**
   * Parameter order here matches the slot order 0 to 5 used by the subclass.
   */
  protected PersonTitleBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.appcompat.widget.Toolbar toolbar, android.widget.ImageView toolbarIvExit, android.widget.ImageView toolbarIvMenu, android.widget.RelativeLayout toolbarRlBack, android.widget.RelativeLayout toolbarRlMenu, android.widget.TextView toolbarTvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toolbar = toolbar;
    this.toolbarIvExit = toolbarIvExit;
    this.toolbarIvMenu = toolbarIvMenu;
    this.toolbarRlBack = toolbarRlBack;
    this.toolbarRlMenu = toolbarRlMenu;
    this.toolbarTvTitle = toolbarTvTitle;
  }
}
