/*
 * Turns a layout resource id and its inflated root view into the matching binding object for the
 * fourteen layouts listed here, and turns a root tag string back into its layout resource id. A
 * binding request first maps the `R.layout` id to a small local constant through
 * `INTERNAL_LAYOUT_ID_LOOKUP`, then checks that the root view's tag names the same layout before
 * building the binding class. `getLayoutId` does the reverse through the `InnerLayoutIdLookup`
 * table, and `convertBrIdToString` reads `InnerBrLookup`. `collectDependencies` returns the other
 * mappers from the libraries this module builds on.
 */
package com.mitania.drvierlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitania.drvierlib.databinding.DriverTitleBindingImpl;
import com.mitania.drvierlib.databinding.FragmentBottomInvitePassengerListBindingImpl;
import com.mitania.drvierlib.databinding.FragmentBottomSelectDriverAdBindingImpl;
import com.mitania.drvierlib.databinding.FragmentCarpoolDriverHitchPassengerBindingImpl;
import com.mitania.drvierlib.databinding.FragmentCarpoolEvaluatePassengerBindingImpl;
import com.mitania.drvierlib.databinding.FragmentCarpoolOrderArrivePassengerPointBindingImpl;
import com.mitania.drvierlib.databinding.FragmentDriverBindingImpl;
import com.mitania.drvierlib.databinding.FragmentDriverPublishTripBindingImpl;
import com.mitania.drvierlib.databinding.FragmentInputNumberBindingImpl;
import com.mitania.drvierlib.databinding.FragmentMatchPassengerDetailBindingImpl;
import com.mitania.drvierlib.databinding.FragmentMatchPassengerListBindingImpl;
import com.mitania.drvierlib.databinding.FragmentSelectDestinationBindingImpl;
import com.mitania.drvierlib.databinding.FragmentSelectDestinationPassengerListBindingImpl;
import com.mitania.drvierlib.databinding.LayoutTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout constants run from 1 to 14 with no gaps. Zero is left free because a failed
   * `SparseIntArray` lookup returns 0, which `getDataBinder` reads as "not one of these layouts".
   */
  private static final int LAYOUT_DRIVERTITLE = 1;

  private static final int LAYOUT_FRAGMENTBOTTOMINVITEPASSENGERLIST = 2;

  private static final int LAYOUT_FRAGMENTBOTTOMSELECTDRIVERAD = 3;

  private static final int LAYOUT_FRAGMENTCARPOOLDRIVERHITCHPASSENGER = 4;

  private static final int LAYOUT_FRAGMENTCARPOOLEVALUATEPASSENGER = 5;

  private static final int LAYOUT_FRAGMENTCARPOOLORDERARRIVEPASSENGERPOINT = 6;

  private static final int LAYOUT_FRAGMENTDRIVER = 7;

  private static final int LAYOUT_FRAGMENTDRIVERPUBLISHTRIP = 8;

  private static final int LAYOUT_FRAGMENTINPUTNUMBER = 9;

  private static final int LAYOUT_FRAGMENTMATCHPASSENGERDETAIL = 10;

  private static final int LAYOUT_FRAGMENTMATCHPASSENGERLIST = 11;

  private static final int LAYOUT_FRAGMENTSELECTDESTINATION = 12;

  private static final int LAYOUT_FRAGMENTSELECTDESTINATIONPASSENGERLIST = 13;

  private static final int LAYOUT_LAYOUTTITLE = 14;

  /**
   * Keys are `R.layout` resource ids and values are the local constants above. The capacity of 14
   * equals the number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(14);

  static {
    // Runs once when the class is initialised, so the table is full before any `getDataBinder`
    // call reads it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.driver_title, LAYOUT_DRIVERTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_invite_passenger_list, LAYOUT_FRAGMENTBOTTOMINVITEPASSENGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_select_driver_ad, LAYOUT_FRAGMENTBOTTOMSELECTDRIVERAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carpool_driver_hitch_passenger, LAYOUT_FRAGMENTCARPOOLDRIVERHITCHPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carpool_evaluate_passenger, LAYOUT_FRAGMENTCARPOOLEVALUATEPASSENGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_carpool_order_arrive_passenger_point, LAYOUT_FRAGMENTCARPOOLORDERARRIVEPASSENGERPOINT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver, LAYOUT_FRAGMENTDRIVER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_driver_publish_trip, LAYOUT_FRAGMENTDRIVERPUBLISHTRIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_number, LAYOUT_FRAGMENTINPUTNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_passenger_detail, LAYOUT_FRAGMENTMATCHPASSENGERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_match_passenger_list, LAYOUT_FRAGMENTMATCHPASSENGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_destination, LAYOUT_FRAGMENTSELECTDESTINATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_select_destination_passenger_list, LAYOUT_FRAGMENTSELECTDESTINATIONPASSENGERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_title, LAYOUT_LAYOUTTITLE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // `SparseIntArray.get` returns 0 for an id that was never put. For example, an id from another
    // module's layout gives 0 and skips straight to the `return null`.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The switch needs the root's tag to confirm which layout file produced the view. A view
      // with no tag is an error here rather than a `null` result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_DRIVERTITLE: {
          // The tag must match this layout's tag string exactly. For example, a view tagged
          // "layout/fragment_driver_0" passed with `R.layout.driver_title` does not match and is
          // rejected below.
          if ("layout/driver_title_0".equals(tag)) {
            return new DriverTitleBindingImpl(component, view);
          }
          // A known layout id whose root carries a different tag throws. This is unlike an unknown
          // layout id, which returns `null`.
          throw new IllegalArgumentException("The tag for driver_title is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMINVITEPASSENGERLIST: {
          if ("layout/fragment_bottom_invite_passenger_list_0".equals(tag)) {
            return new FragmentBottomInvitePassengerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_invite_passenger_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMSELECTDRIVERAD: {
          if ("layout/fragment_bottom_select_driver_ad_0".equals(tag)) {
            return new FragmentBottomSelectDriverAdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_select_driver_ad is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARPOOLDRIVERHITCHPASSENGER: {
          if ("layout/fragment_carpool_driver_hitch_passenger_0".equals(tag)) {
            return new FragmentCarpoolDriverHitchPassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_carpool_driver_hitch_passenger is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARPOOLEVALUATEPASSENGER: {
          if ("layout/fragment_carpool_evaluate_passenger_0".equals(tag)) {
            return new FragmentCarpoolEvaluatePassengerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_carpool_evaluate_passenger is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCARPOOLORDERARRIVEPASSENGERPOINT: {
          if ("layout/fragment_carpool_order_arrive_passenger_point_0".equals(tag)) {
            return new FragmentCarpoolOrderArrivePassengerPointBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_carpool_order_arrive_passenger_point is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVER: {
          if ("layout/fragment_driver_0".equals(tag)) {
            return new FragmentDriverBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDRIVERPUBLISHTRIP: {
          if ("layout/fragment_driver_publish_trip_0".equals(tag)) {
            return new FragmentDriverPublishTripBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_driver_publish_trip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTNUMBER: {
          if ("layout/fragment_input_number_0".equals(tag)) {
            return new FragmentInputNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_number is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHPASSENGERDETAIL: {
          if ("layout/fragment_match_passenger_detail_0".equals(tag)) {
            return new FragmentMatchPassengerDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_passenger_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMATCHPASSENGERLIST: {
          if ("layout/fragment_match_passenger_list_0".equals(tag)) {
            return new FragmentMatchPassengerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_match_passenger_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTDESTINATION: {
          if ("layout/fragment_select_destination_0".equals(tag)) {
            return new FragmentSelectDestinationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_destination is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSELECTDESTINATIONPASSENGERLIST: {
          if ("layout/fragment_select_destination_passenger_list_0".equals(tag)) {
            return new FragmentSelectDestinationPassengerListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_select_destination_passenger_list is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTTITLE: {
          if ("layout/layout_title_0".equals(tag)) {
            return new LayoutTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not present in `INTERNAL_LAYOUT_ID_LOOKUP`. Every known id
    // either returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Guards the `views[0]` read below. A `null` or empty array returns `null` without consulting
    // the lookup table.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and a `null` tag throws just as in the single-view
      // form.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases. Any id that passes the tag check therefore falls through and the
      // method returns `null`.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A `null` tag maps to 0, the same value returned for a tag string that is not in the table.
    if (tag == null) {
      return 0;
    }
    // The first access here initialises `InnerLayoutIdLookup` and fills its map. Calls that never
    // reach this line do not build the map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // A missing key gives `null`, which becomes 0. For example, "layout/layout_title_0" yields
    // `R.layout.layout_title`, while "layout/layout_title_1" yields 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // `SparseArray.get` returns `null` for an id that was never put. So 1 gives "onclick", 0 gives
    // "_all", and any other id, such as 15, gives `null`.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list with new mapper instances on every call. The initial capacity of 3 matches
    // the three entries added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.mitania.mvvmlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class, so the id-to-name table is built only when `convertBrIdToString` first touches
   * `sKeys`.
   */
  private static class InnerBrLookup {
    /**
     * Holds the two entries put below, keyed by integer id.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "onclick");
    }
  }

  /**
   * Holder class for the tag-to-layout map, filled on first use by `getLayoutId`. Its tag strings
   * must stay identical to the strings compared in `getDataBinder`. Otherwise a tag could resolve
   * to a layout id that the binder then rejects as invalid.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Capacity 14 matches the fourteen tag entries, one per layout in `INTERNAL_LAYOUT_ID_LOOKUP`.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(14);

    static {
      sKeys.put("layout/driver_title_0", R.layout.driver_title);
      sKeys.put("layout/fragment_bottom_invite_passenger_list_0", R.layout.fragment_bottom_invite_passenger_list);
      sKeys.put("layout/fragment_bottom_select_driver_ad_0", R.layout.fragment_bottom_select_driver_ad);
      sKeys.put("layout/fragment_carpool_driver_hitch_passenger_0", R.layout.fragment_carpool_driver_hitch_passenger);
      sKeys.put("layout/fragment_carpool_evaluate_passenger_0", R.layout.fragment_carpool_evaluate_passenger);
      sKeys.put("layout/fragment_carpool_order_arrive_passenger_point_0", R.layout.fragment_carpool_order_arrive_passenger_point);
      sKeys.put("layout/fragment_driver_0", R.layout.fragment_driver);
      sKeys.put("layout/fragment_driver_publish_trip_0", R.layout.fragment_driver_publish_trip);
      sKeys.put("layout/fragment_input_number_0", R.layout.fragment_input_number);
      sKeys.put("layout/fragment_match_passenger_detail_0", R.layout.fragment_match_passenger_detail);
      sKeys.put("layout/fragment_match_passenger_list_0", R.layout.fragment_match_passenger_list);
      sKeys.put("layout/fragment_select_destination_0", R.layout.fragment_select_destination);
      sKeys.put("layout/fragment_select_destination_passenger_list_0", R.layout.fragment_select_destination_passenger_list);
      sKeys.put("layout/layout_title_0", R.layout.layout_title);
    }
  }
}
