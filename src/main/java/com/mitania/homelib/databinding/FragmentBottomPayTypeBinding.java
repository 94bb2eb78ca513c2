/*
 * Holds the pay method RecyclerView and the pay button of fragment_bottom_pay_type, and offers
 * static inflate and bind entry points for that layout. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated forms, which call ViewDataBinding with
 * R.layout.fragment_bottom_pay_type. A subclass supplies the found views through the protected
 * constructor.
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
 * Binding for the pay type sheet: the list of pay methods and the pay button.
 */
public abstract class FragmentBottomPayTypeBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.Button payTypeBtnEnter;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView payTypeRv;

  /**
   * Called by a subclass with the views already found; _localFieldCount goes straight to
   * ViewDataBinding.
   */
  protected FragmentBottomPayTypeBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.Button payTypeBtnEnter, androidx.recyclerview.widget.RecyclerView payTypeRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payTypeBtnEnter = payTypeBtnEnter;
    this.payTypeRv = payTypeRv;
  }

  @NonNull
  public static FragmentBottomPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true and a non-null root, the view is added to root; with false it stays
    // detached while root still supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_pay_type, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentBottomPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBottomPayTypeBinding>inflateInternal(inflater, R.layout.fragment_bottom_pay_type, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBottomPayTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_bottom_pay_type, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentBottomPayTypeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and false, the root element's layout_ attributes are not applied, so
    // whoever adds the view must set its parameters.
    return ViewDataBinding.<FragmentBottomPayTypeBinding>inflateInternal(inflater, R.layout.fragment_bottom_pay_type, null, false, component);
  }

  public static FragmentBottomPayTypeBinding bind(@NonNull View view) {
    // The view must still carry the tag layout/fragment_bottom_pay_type_0 that this module's
    // mapper checks, or binding throws.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentBottomPayTypeBinding bind(@NonNull View view, @Nullable Object component) {
    // A null from the mapper passes the cast unchanged; a binding of any other type would throw
    // ClassCastException.
    return (FragmentBottomPayTypeBinding)bind(component, view, R.layout.fragment_bottom_pay_type);
  }
}
