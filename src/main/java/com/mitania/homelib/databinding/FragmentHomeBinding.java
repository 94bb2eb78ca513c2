/*
 * Holds typed references to the fifteen views of the passenger home layout and offers inflate and
 * bind entry points. The views are the map, the top-bar person and message icons, the invite and
 * certification areas, the safety and location buttons, the ordering card, and the bottom panel
 * with start and end points. Calls without a component pass DataBindingUtil's default component to
 * their component-taking twins, which inflate or bind R.layout.fragment_home. A subclass must
 * supply every view through the constructor, and the final fields keep those references for the
 * binding's life.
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
 * Binding for the passenger home: the map, the top bar, the real-name banner and the bottom card.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final androidx.cardview.widget.CardView cardViewOrdering;

  @NonNull
  public final android.widget.LinearLayout homeLlBottom;

  @NonNull
  public final com.amap.api.maps.TextureMapView homeMap;

  @NonNull
  public final android.widget.ImageView homePassengerInvite;

  @NonNull
  public final android.widget.RelativeLayout homePassengerRlCertification;

  @NonNull
  public final android.widget.LinearLayout homebottomIvLlEnd;

  @NonNull
  public final android.widget.LinearLayout homebottomIvLlStart;

  @NonNull
  public final android.widget.ImageView homebottomIvLocation;

  @NonNull
  public final android.widget.ImageView homebottomIvSafety;

  @NonNull
  public final com.mitania.homelib.ui.view.TravlePathView homebottomTpv;

  @NonNull
  public final android.widget.TextView homebottomTvEndPiont;

  @NonNull
  public final android.widget.TextView homebottomTvOrdering;

  @NonNull
  public final android.widget.TextView homebottomTvStartPiont;

  /**
   * Typed as NumImageView, so the layout must hold that class or a subclass at
   * R.id.toolbar_iv_msg, or the cast in FragmentHomeBindingImpl fails.
   */
  @NonNull
  public final com.mitania.weightlibrary.numberView.imageview.NumImageView toolbarIvMsg;

  @NonNull
  public final android.widget.ImageView toolbarIvPerson;

  /**
   * The fifteen views come sorted by field name, which is not layout order.
   * FragmentHomeBindingImpl passes slot 8 first as cardViewOrdering and slot 2 last as
   * toolbarIvPerson.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount, androidx.cardview.widget.CardView cardViewOrdering, android.widget.LinearLayout homeLlBottom, com.amap.api.maps.TextureMapView homeMap, android.widget.ImageView homePassengerInvite, android.widget.RelativeLayout homePassengerRlCertification, android.widget.LinearLayout homebottomIvLlEnd, android.widget.LinearLayout homebottomIvLlStart, android.widget.ImageView homebottomIvLocation, android.widget.ImageView homebottomIvSafety, com.mitania.homelib.ui.view.TravlePathView homebottomTpv, android.widget.TextView homebottomTvEndPiont, android.widget.TextView homebottomTvOrdering, android.widget.TextView homebottomTvStartPiont, com.mitania.weightlibrary.numberView.imageview.NumImageView toolbarIvMsg, android.widget.ImageView toolbarIvPerson) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewOrdering = cardViewOrdering;
    this.homeLlBottom = homeLlBottom;
    this.homeMap = homeMap;
    this.homePassengerInvite = homePassengerInvite;
    this.homePassengerRlCertification = homePassengerRlCertification;
    this.homebottomIvLlEnd = homebottomIvLlEnd;
    this.homebottomIvLlStart = homebottomIvLlStart;
    this.homebottomIvLocation = homebottomIvLocation;
    this.homebottomIvSafety = homebottomIvSafety;
    this.homebottomTpv = homebottomTpv;
    this.homebottomTvEndPiont = homebottomTvEndPiont;
    this.homebottomTvOrdering = homebottomTvOrdering;
    this.homebottomTvStartPiont = homebottomTvStartPiont;
    this.toolbarIvMsg = toolbarIvMsg;
    this.toolbarIvPerson = toolbarIvPerson;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the inflated view to root; false uses root only for the root
    // element's layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_home, root, attachToRoot, component)
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates fragment_home and returns its binding, typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.inflate(inflater, R.layout.fragment_home, null, false, component)
   */
  @Deprecated
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the inflater drops the layout parameters written on fragment_home's root
    // element.
    return ViewDataBinding.<FragmentHomeBinding>inflateInternal(inflater, R.layout.fragment_home, null, false, component);
  }

  public static FragmentHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static FragmentHomeBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view is the root of a fragment_home layout inflated through data binding;
    // the one-argument bind supplies the default component.
    return (FragmentHomeBinding)bind(component, view, R.layout.fragment_home);
  }
}
