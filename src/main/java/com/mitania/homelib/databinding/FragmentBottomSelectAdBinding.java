/*
 * Holds direct references to the five views of the address-search layout and offers the ways to
 * obtain one: inflate the layout fresh, with or without a parent, or bind a view that was already
 * inflated from it. Each inflate and bind call that takes no component passes DataBindingUtil's
 * default component to its component-taking twin, which does the work. The fields are final and
 * assigned once by the constructor, which a subclass calls with the views it found in the inflated
 * tree.
 */
package com.mitania.homelib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.homelib.R;

/**
 * Binding for the address search page: city, search box, results and city picker.
 */
public abstract class FragmentBottomSelectAdBinding extends ViewDataBinding {
  @NonNull
  public final com.mitania.citypickerlib.CityPickerView selectPvCity;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView selectRvLocation;

  @NonNull
  public final android.widget.EditText toolbarEtSearch;

  @NonNull
  public final android.widget.TextView toolbarTvCancel;

  @NonNull
  public final android.widget.TextView toolbarTvCity;

  /**
   * _localFieldCount sizes the parent's table of watched observables;
   * FragmentBottomSelectAdBindingImpl passes 0.
   */
  protected FragmentBottomSelectAdBinding(Object _bindingComponent, View _root, int _localFieldCount, com.mitania.citypickerlib.CityPickerView selectPvCity, androidx.recyclerview.widget.RecyclerView selectRvLocation, android.widget.EditText toolbarEtSearch, android.widget.TextView toolbarTvCancel, android.widget.TextView toolbarTvCity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectPvCity = selectPvCity;
    this.selectRvLocation = selectRvLocation;
    this.toolbarEtSearch = toolbarEtSearch;
    this.toolbarTvCancel = toolbarTvCancel;
    this.toolbarTvCity = toolbarTvCity;
  }

  @NonNull
  public static FragmentBottomSelectAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters for the new root view; with
    // true the view is also added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_select_ad, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentBottomSelectAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSelectAdBinding>inflateInternal(inflater, R.layout.fragment_bottom_select_ad, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSelectAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the inflater drops any layout parameters on
    // the layout's root element.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_select_ad, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentBottomSelectAdBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomSelectAdBinding>inflateInternal(inflater, R.layout.fragment_bottom_select_ad, null, false, component);
  }

  public static FragmentBottomSelectAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentBottomSelectAdBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of an inflated fragment_bottom_select_ad layout.
    return (FragmentBottomSelectAdBinding)bind(component, view, R.layout.fragment_bottom_select_ad);
  }
}
