/*
 * Data binding base class for the fragment_wallet_draw_money layout: it holds a typed, final
 * reference to each of the fifteen views in that layout that have an id, and offers static inflate
 * and bind factories. All four inflate overloads end in ViewDataBinding.inflateInternal with this
 * layout's resource id. Both bind overloads end in ViewDataBinding.bind. The concrete
 * FragmentWalletDrawMoneyBindingImpl fills every field through the protected constructor, so the
 * fields are set once and never change afterwards.
 */
package com.mitania.mywallet.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mitania.mywallet.R;

public abstract class FragmentWalletDrawMoneyBinding extends ViewDataBinding {
  @NonNull
  public final Button drawMoneyBtnEnter;

  @NonNull
  public final EditText drawMoneyEtMoney;

  @NonNull
  public final EditText drawMoneyEtName;

  @NonNull
  public final EditText drawMoneyEtNumber;

  /**
   * drawMoneyFour, drawMoneyOne and drawMoneyTwo are typed as plain View, so callers only get
   * generic View operations on them without a cast.
   */
  @NonNull
  public final View drawMoneyFour;

  @NonNull
  public final View drawMoneyOne;

  @NonNull
  public final RelativeLayout drawMoneyRlDrawMoney;

  @NonNull
  public final RelativeLayout drawMoneyRlNumber;

  @NonNull
  public final TextView drawMoneyTvAllDraw;

  @NonNull
  public final TextView drawMoneyTvDrawTip;

  @NonNull
  public final TextView drawMoneyTvHint;

  @NonNull
  public final TextView drawMoneyTvOne;

  @NonNull
  public final TextView drawMoneyTvThree;

  @NonNull
  public final View drawMoneyTwo;

  @NonNull
  public final ImageView drawRuleIv;

  /**
   * Receives views that the subclass has already cast from the mapBindings array, so each
   * argument's position must match the field it is stored in. _localFieldCount goes to
   * ViewDataBinding, which sizes its observable-field tracking from it; the Impl passes 0.
   */
  protected FragmentWalletDrawMoneyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button drawMoneyBtnEnter, EditText drawMoneyEtMoney,
      EditText drawMoneyEtName, EditText drawMoneyEtNumber, View drawMoneyFour, View drawMoneyOne,
      RelativeLayout drawMoneyRlDrawMoney, RelativeLayout drawMoneyRlNumber,
      TextView drawMoneyTvAllDraw, TextView drawMoneyTvDrawTip, TextView drawMoneyTvHint,
      TextView drawMoneyTvOne, TextView drawMoneyTvThree, View drawMoneyTwo, ImageView drawRuleIv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawMoneyBtnEnter = drawMoneyBtnEnter;
    this.drawMoneyEtMoney = drawMoneyEtMoney;
    this.drawMoneyEtName = drawMoneyEtName;
    this.drawMoneyEtNumber = drawMoneyEtNumber;
    this.drawMoneyFour = drawMoneyFour;
    this.drawMoneyOne = drawMoneyOne;
    this.drawMoneyRlDrawMoney = drawMoneyRlDrawMoney;
    this.drawMoneyRlNumber = drawMoneyRlNumber;
    this.drawMoneyTvAllDraw = drawMoneyTvAllDraw;
    this.drawMoneyTvDrawTip = drawMoneyTvDrawTip;
    this.drawMoneyTvHint = drawMoneyTvHint;
    this.drawMoneyTvOne = drawMoneyTvOne;
    this.drawMoneyTvThree = drawMoneyTvThree;
    this.drawMoneyTwo = drawMoneyTwo;
    this.drawRuleIv = drawRuleIv;
  }

  /**
   * Uses the default DataBindingComponent. With attachToRoot true, the inflated layout is added to
   * root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentWalletDrawMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletDrawMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The type argument makes inflateInternal return this binding type for the fixed layout id.
    return ViewDataBinding.<FragmentWalletDrawMoneyBinding>inflateInternal(inflater, R.layout.fragment_wallet_draw_money, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, via a null root and attachToRoot false, so no parent layout
   * parameters are applied to the root LinearLayout.
   */
  @NonNull
  public static FragmentWalletDrawMoneyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWalletDrawMoneyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentWalletDrawMoneyBinding>inflateInternal(inflater, R.layout.fragment_wallet_draw_money, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from this layout, using the default component
   * instead of inflating again.
   */
  public static FragmentWalletDrawMoneyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWalletDrawMoneyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast succeeds only because this layout id maps to a FragmentWalletDrawMoneyBinding
    // subclass.
    return (FragmentWalletDrawMoneyBinding)bind(component, view, R.layout.fragment_wallet_draw_money);
  }
}
