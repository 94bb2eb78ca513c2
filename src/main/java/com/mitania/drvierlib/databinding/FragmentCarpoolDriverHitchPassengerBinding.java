/*
 * Typed view holder for the fragment_carpool_driver_hitch_passenger screen. It holds a toolbar
 * with exit and menu icons, a texture map view, a title card, a scrolling bottom detail area with
 * a header list, remarks, an order info view, navigation and phone icons, and a go button. The
 * layout declares one bindable variable, an onclick handler of type
 * CarpoolDriverHitchPassengerFramgent.ProxyClick. The handler is stored in mOnclick and set
 * through an abstract setter that each concrete subclass implements. The static inflate and bind
 * overloads all resolve R.layout.fragment_carpool_driver_hitch_passenger through the library, and
 * those without a component use DataBindingUtil's default component.
 */
package com.mitania.drvierlib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.TextureMapView;
import com.mitania.drvierlib.R;
import com.mitania.drvierlib.ui.fragment.CarpoolDriverHitchPassengerFramgent;
import com.mitania.drvierlib.ui.view.DriverOrderInfoView;

public abstract class FragmentCarpoolDriverHitchPassengerBinding extends ViewDataBinding {
  @NonNull
  public final CardView carpoolCvTitle;

  @NonNull
  public final View carpoolGoBottomMenu;

  @NonNull
  public final Button carpoolGoBtnGo;

  @NonNull
  public final DriverOrderInfoView carpoolGoDriver;

  @NonNull
  public final ImageView carpoolGoIvNav;

  @NonNull
  public final ImageView carpoolGoIvTel;

  @NonNull
  public final NestedScrollView carpoolGoNsDetailBottom;

  @NonNull
  public final ConstraintLayout carpoolGoOrderClOne;

  @NonNull
  public final RecyclerView carpoolGoRvHeader;

  @NonNull
  public final Toolbar carpoolGoToolbar;

  @NonNull
  public final TextView carpoolGoTvRemarks;

  @NonNull
  public final TextView carpoolGoTvTitle;

  @NonNull
  public final View carpoolGoVOne;

  @NonNull
  public final View carpoolGoVTwo;

  @NonNull
  public final ImageView toolbarIvExit;

  @NonNull
  public final ImageView toolbarIvMenu;

  @NonNull
  public final RelativeLayout toolbarRlMenu;

  /**
   * This class holds the map view but calls none of its lifecycle methods, so any lifecycle calls
   * the map view expects must come from the host.
   */
  @NonNull
  public final TextureMapView waitPayMapView;

  @Bindable
  protected CarpoolDriverHitchPassengerFramgent.ProxyClick mOnclick;

  /**
   * The eighteen view arguments are positional and follow the field order. Several share a type
   * (four ImageView, three View, two TextView), so a subclass that swaps two of them still
   * compiles but wires the wrong views.
   */
  protected FragmentCarpoolDriverHitchPassengerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView carpoolCvTitle, View carpoolGoBottomMenu, Button carpoolGoBtnGo,
      DriverOrderInfoView carpoolGoDriver, ImageView carpoolGoIvNav, ImageView carpoolGoIvTel,
      NestedScrollView carpoolGoNsDetailBottom, ConstraintLayout carpoolGoOrderClOne,
      RecyclerView carpoolGoRvHeader, Toolbar carpoolGoToolbar, TextView carpoolGoTvRemarks,
      TextView carpoolGoTvTitle, View carpoolGoVOne, View carpoolGoVTwo, ImageView toolbarIvExit,
      ImageView toolbarIvMenu, RelativeLayout toolbarRlMenu, TextureMapView waitPayMapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.carpoolCvTitle = carpoolCvTitle;
    this.carpoolGoBottomMenu = carpoolGoBottomMenu;
    this.carpoolGoBtnGo = carpoolGoBtnGo;
    this.carpoolGoDriver = carpoolGoDriver;
    this.carpoolGoIvNav = carpoolGoIvNav;
    this.carpoolGoIvTel = carpoolGoIvTel;
    this.carpoolGoNsDetailBottom = carpoolGoNsDetailBottom;
    this.carpoolGoOrderClOne = carpoolGoOrderClOne;
    this.carpoolGoRvHeader = carpoolGoRvHeader;
    this.carpoolGoToolbar = carpoolGoToolbar;
    this.carpoolGoTvRemarks = carpoolGoTvRemarks;
    this.carpoolGoTvTitle = carpoolGoTvTitle;
    this.carpoolGoVOne = carpoolGoVOne;
    this.carpoolGoVTwo = carpoolGoVTwo;
    this.toolbarIvExit = toolbarIvExit;
    this.toolbarIvMenu = toolbarIvMenu;
    this.toolbarRlMenu = toolbarRlMenu;
    this.waitPayMapView = waitPayMapView;
  }

  /**
   * Abstract so that the concrete subclass can store the handler in mOnclick and mark its click
   * bindings dirty. Passing null leaves the views with no handler bound.
   */
  public abstract void setOnclick(@Nullable CarpoolDriverHitchPassengerFramgent.ProxyClick onclick);

  @Nullable
  public CarpoolDriverHitchPassengerFramgent.ProxyClick getOnclick() {
    return mOnclick;
  }

  @NonNull
  public static FragmentCarpoolDriverHitchPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the layout is added to root. The returned binding still wraps the
    // layout's own root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarpoolDriverHitchPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentCarpoolDriverHitchPassengerBinding>inflateInternal(inflater, R.layout.fragment_carpool_driver_hitch_passenger, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCarpoolDriverHitchPassengerBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCarpoolDriverHitchPassengerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is supplied, so the caller must place the detached root, for example as a
    // fragment's content view.
    return ViewDataBinding.<FragmentCarpoolDriverHitchPassengerBinding>inflateInternal(inflater, R.layout.fragment_carpool_driver_hitch_passenger, null, false, component);
  }

  public static FragmentCarpoolDriverHitchPassengerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCarpoolDriverHitchPassengerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must come from fragment_carpool_driver_hitch_passenger; otherwise the library
    // cannot produce a subclass of this type for the cast.
    return (FragmentCarpoolDriverHitchPassengerBinding)bind(component, view, R.layout.fragment_carpool_driver_hitch_passenger);
  }
}
