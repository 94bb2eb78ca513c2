/*
 * Turns a layout resource id plus its inflated root view into the matching binding object for this
 * module's thirteen layouts. A resource id is first reduced to a local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, the switch picks the Impl class for that number, and the root's tag
 * string is compared before construction. getLayoutId runs the other way, from tag to resource id,
 * and convertBrIdToString names BR property ids. collectDependencies returns three other mappers
 * to consult for layouts this one does not cover. The two reverse tables live in nested holder
 * classes and are built on first use.
 */
package com.mitania.homelib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitania.homelib.databinding.ActivityWebViewBindingImpl;
import com.mitania.homelib.databinding.FragmentBottomPayTypeBindingImpl;
import com.mitania.homelib.databinding.FragmentBottomSelectAdBindingImpl;
import com.mitania.homelib.databinding.FragmentHitchEvaluateDriverBindingImpl;
import com.mitania.homelib.databinding.FragmentHitchMatchDriverListBindingImpl;
import com.mitania.homelib.databinding.FragmentHitchOrderDriverDetailBindingImpl;
import com.mitania.homelib.databinding.FragmentHitchOrderWaitPayBindingImpl;
import com.mitania.homelib.databinding.FragmentHitchPublishStrokeBindingImpl;
import com.mitania.homelib.databinding.FragmentHitchTripEndBindingImpl;
import com.mitania.homelib.databinding.FragmentHomeBindingImpl;
import com.mitania.homelib.databinding.FragmentPassengerInTripBindingImpl;
import com.mitania.homelib.databinding.FragmentPassengerUsableCouponListBindingImpl;
import com.mitania.homelib.databinding.LayoutHomeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves binding classes for this module's layouts. Both the layout id and the root view's tag
 * must match before a binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get yields 0 for a missing key, and
   * getDataBinder treats 0 as not one of this module's layouts; each constant must be distinct and
   * positive.
   */
  private static final int LAYOUT_ACTIVITYWEBVIEW = 1;

  private static final int LAYOUT_FRAGMENTBOTTOMPAYTYPE = 2;

  private static final int LAYOUT_FRAGMENTBOTTOMSELECTAD = 3;

  private static final int LAYOUT_FRAGMENTHITCHEVALUATEDRIVER = 4;

  private static final int LAYOUT_FRAGMENTHITCHMATCHDRIVERLIST = 5;

  private static final int LAYOUT_FRAGMENTHITCHORDERDRIVERDETAIL = 6;

  private static final int LAYOUT_FRAGMENTHITCHORDERWAITPAY = 7;

  private static final int LAYOUT_FRAGMENTHITCHPUBLISHSTROKE = 8;

  private static final int LAYOUT_FRAGMENTHITCHTRIPEND = 9;

  private static final int LAYOUT_FRAGMENTHOME = 10;

  private static final int LAYOUT_FRAGMENTPASSENGERINTRIP = 11;

  private static final int LAYOUT_FRAGMENTPASSENGERUSABLECOUPONLIST = 12;

  private static final int LAYOUT_LAYOUTHOME = 13;

  /**
   * Sized for the thirteen entries put below. Keys are R.layout ids and values are the local
   * numbers above.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(13);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.homelib.R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.homelib.R.layout.fragment_bottom_pay_type, LAYOUT_FRAGMENTBOTTOMPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.homelib.R.layout.fragment_bottom_select_ad, LAYOUT_FRAGMENTBOTTOMSELECTAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.homelib.R.layout.fragment_hitch_evaluate_driver, LAYOUT_FRAGMENTHITCHEVALUATEDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.homelib.R.layout.fragment_hitch_match_driver_list, LAYOUT_FRAGMENTHITCHMATCHDRIVERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.homelib.R.layout.fragment_hitch_order_driver_detail, LAYOUT_FRAGMENTHITCHORDERDRIVERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.homelib.R.layout.fragment_hitch_order_wait_pay, LAYOUT_FRAGMENTHITCHORDERWAITPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.homelib.R.layout.fragment_hitch_publish_stroke, LAYOUT_FRAGMENTHITCHPUBLISHSTROKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.homelib.R.layout.fragment_hitch_trip_end, LAYOUT_FRAGMENTHITCHTRIPEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.homelib.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.homelib.R.layout.fragment_passenger_in_trip, LAYOUT_FRAGMENTPASSENGERINTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.homelib.R.layout.fragment_passenger_usable_coupon_list, LAYOUT_FRAGMENTPASSENGERUSABLECOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.homelib.R.layout.layout_home, LAYOUT_LAYOUTHOME);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: a layout id from another module is absent, so get returns 0, the if is skipped and
    // the method returns null, leaving the caller free to try the dependency mappers.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag carries the layout name and slot, such as layout/fragment_home_0. A
      // view with no tag cannot be checked, so this fails with a RuntimeException instead of
      // returning null.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWEBVIEW: {
          // Calling equals on the literal keeps a non-String tag from throwing here; such a tag
          // simply fails the match. The _0 suffix marks the root as slot 0 of the bindings array,
          // which ActivityWebViewBindingImpl reads as bindings[0].
          if ("layout/activity_web_view_0".equals(tag)) {
            return new ActivityWebViewBindingImpl(component, view);
          }
          // Reached when the layout id is known but the tag names another layout, for example a
          // fragment_home root passed with the activity_web_view id; the message includes the
          // received tag.
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMPAYTYPE: {
          if ("layout/fragment_bottom_pay_type_0".equals(tag)) {
            return new FragmentBottomPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSELECTAD: {
          if ("layout/fragment_bottom_select_ad_0".equals(tag)) {
            return new FragmentBottomSelectAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_select_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHITCHEVALUATEDRIVER: {
          if ("layout/fragment_hitch_evaluate_driver_0".equals(tag)) {
            return new FragmentHitchEvaluateDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hitch_evaluate_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHITCHMATCHDRIVERLIST: {
          if ("layout/fragment_hitch_match_driver_list_0".equals(tag)) {
            return new FragmentHitchMatchDriverListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hitch_match_driver_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHITCHORDERDRIVERDETAIL: {
          if ("layout/fragment_hitch_order_driver_detail_0".equals(tag)) {
            return new FragmentHitchOrderDriverDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hitch_order_driver_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHITCHORDERWAITPAY: {
          if ("layout/fragment_hitch_order_wait_pay_0".equals(tag)) {
            return new FragmentHitchOrderWaitPayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hitch_order_wait_pay is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHITCHPUBLISHSTROKE: {
          if ("layout/fragment_hitch_publish_stroke_0".equals(tag)) {
            return new FragmentHitchPublishStrokeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hitch_publish_stroke is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHITCHTRIPEND: {
          if ("layout/fragment_hitch_trip_end_0".equals(tag)) {
            return new FragmentHitchTripEndBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_hitch_trip_end is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSENGERINTRIP: {
          if ("layout/fragment_passenger_in_trip_0".equals(tag)) {
            return new FragmentPassengerInTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_passenger_in_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSENGERUSABLECOUPONLIST: {
          if ("layout/fragment_passenger_usable_coupon_list_0".equals(tag)) {
            return new FragmentPassengerUsableCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_passenger_usable_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTHOME: {
          if ("layout/layout_home_0".equals(tag)) {
            return new LayoutHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_home is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids not in the table; every positive local number has a case above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root inflation passes an array. A null or empty array has no first view to read a tag
    // from, so it yields null before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a known layout whose first view lacks a tag
      // throws here even though no case follows.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No layout of this module has a case here, so after the tag check every path falls through
      // to null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value returned for an unknown tag, so 0 always means no
    // layout.
    if (tag == null) {
      return 0;
    }
    // The Integer is checked before unboxing, because unboxing a missing entry would throw
    // NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Ids 0 through 15 map to names, and any other id yields null from SparseArray.get; the keys
    // must match the values in BR.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 3 matches the three mappers added, and each instance handles the layouts of its own
    // library.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.mitania.mvvmlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * The holder class is initialized only when first touched, so the name table is filled on the
   * first convertBrIdToString call rather than when the mapper loads.
   */
  private static class InnerBrLookup {
    /**
     * Sized for the sixteen ids 0 to 15.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "account");
      sKeys.put(2, "carViewModel");
      sKeys.put(3, "click");
      sKeys.put(4, "codeViewModel");
      sKeys.put(5, "home");
      sKeys.put(6, "invite");
      sKeys.put(7, "loginModel");
      sKeys.put(8, "myOrder");
      sKeys.put(9, "nameViewModel");
      sKeys.put(10, "onClick");
      sKeys.put(11, "onclick");
      sKeys.put(12, "passVerify");
      sKeys.put(13, "travleClick");
      sKeys.put(14, "updateModel");
      sKeys.put(15, "viewModel");
    }
  }

  /**
   * Same lazy holder pattern for the tag-to-layout table, first loaded by getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(13);

    static {
      // Keys must equal the tag strings compared in getDataBinder so that both directions agree:
      // getLayoutId with layout/fragment_home_0 gives the id that getDataBinder accepts with that
      // tag.
      sKeys.put("layout/activity_web_view_0", com.mitania.homelib.R.layout.activity_web_view);
      sKeys.put("layout/fragment_bottom_pay_type_0", com.mitania.homelib.R.layout.fragment_bottom_pay_type);
      sKeys.put("layout/fragment_bottom_select_ad_0", com.mitania.homelib.R.layout.fragment_bottom_select_ad);
      sKeys.put("layout/fragment_hitch_evaluate_driver_0", com.mitania.homelib.R.layout.fragment_hitch_evaluate_driver);
      sKeys.put("layout/fragment_hitch_match_driver_list_0", com.mitania.homelib.R.layout.fragment_hitch_match_driver_list);
      sKeys.put("layout/fragment_hitch_order_driver_detail_0", com.mitania.homelib.R.layout.fragment_hitch_order_driver_detail);
      sKeys.put("layout/fragment_hitch_order_wait_pay_0", com.mitania.homelib.R.layout.fragment_hitch_order_wait_pay);
      sKeys.put("layout/fragment_hitch_publish_stroke_0", com.mitania.homelib.R.layout.fragment_hitch_publish_stroke);
      sKeys.put("layout/fragment_hitch_trip_end_0", com.mitania.homelib.R.layout.fragment_hitch_trip_end);
      sKeys.put("layout/fragment_home_0", com.mitania.homelib.R.layout.fragment_home);
      sKeys.put("layout/fragment_passenger_in_trip_0", com.mitania.homelib.R.layout.fragment_passenger_in_trip);
      sKeys.put("layout/fragment_passenger_usable_coupon_list_0", com.mitania.homelib.R.layout.fragment_passenger_usable_coupon_list);
      sKeys.put("layout/layout_home_0", com.mitania.homelib.R.layout.layout_home);
    }
  }
}
