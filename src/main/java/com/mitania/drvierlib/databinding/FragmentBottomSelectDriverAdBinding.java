/*
 * Typed view holder for the fragment_bottom_select_driver_ad layout, which pairs a CityPickerView
 * with a RecyclerView of locations. Every static factory forwards
 * R.layout.fragment_bottom_select_driver_ad to ViewDataBinding.inflateInternal or to the library's
 * bind. A concrete subclass then sets the two final view fields from the inflated tree. Overloads
 * without a component first fetch DataBindingUtil.getDefaultComponent. The class has no bindable
 * variables, so callers configure the picker and the list directly through these fields after
 * inflation.
 */
package com.mitania.drvierlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.mitania.citypickerlib.CityPickerView;
import com.mitania.drvierlib.R;

public abstract class FragmentBottomSelectDriverAdBinding extends ViewDataBinding {
  @NonNull
  public final CityPickerView driverSelectPvCity;

  @NonNull
  public final RecyclerView driverSelectRvLocation;

  /**
   * The subclass passes the picker first and the RecyclerView second. Their types differ, so a
   * swap would not compile.
   */
  protected FragmentBottomSelectDriverAdBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CityPickerView driverSelectPvCity,
      RecyclerView driverSelectRvLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.driverSelectPvCity = driverSelectPvCity;
    this.driverSelectRvLocation = driverSelectRvLocation;
  }

  @NonNull
  public static FragmentBottomSelectDriverAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSelectDriverAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component argument is handed to the library unchanged. The non-deprecated overloads
    // always supply the default component here.
    return ViewDataBinding.<FragmentBottomSelectDriverAdBinding>inflateInternal(inflater, R.layout.fragment_bottom_select_driver_ad, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomSelectDriverAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBottomSelectDriverAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The layout is inflated with no parent, so the root is returned unattached and its layout
    // params come only from its own XML attributes.
    return ViewDataBinding.<FragmentBottomSelectDriverAdBinding>inflateInternal(inflater, R.layout.fragment_bottom_select_driver_ad, null, false, component);
  }

  public static FragmentBottomSelectDriverAdBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBottomSelectDriverAdBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Reuses the library's bind for an already inflated view. The view must come from this layout
    // for the cast to hold.
    return (FragmentBottomSelectDriverAdBinding)bind(component, view, R.layout.fragment_bottom_select_driver_ad);
  }
}
