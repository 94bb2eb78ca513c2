/*
 * Maps this module's layout resource ids and root-view tags to concrete binding classes using
 * three static lookup tables that are filled once and only read afterwards. getDataBinder turns an
 * R.layout id into a small local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag against the exact "layout/<name>_0" string for that layout, and constructs the matching
 * binding. getLayoutId goes the other way, from a tag string back to the R.layout id, and
 * convertBrIdToString turns a binding-variable id into its name. A null or zero result from these
 * methods means the layout, tag or id is not one this mapper knows. collectDependencies hands back
 * three further mappers alongside this one.
 */
package com.mitania.personalapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitania.personalapp.databinding.ActivityAgentCenterBindingImpl;
import com.mitania.personalapp.databinding.ActivityInviteBindingImpl;
import com.mitania.personalapp.databinding.ActivityMemberCenterBindingImpl;
import com.mitania.personalapp.databinding.ActivityMemberRenewalRecordBindingImpl;
import com.mitania.personalapp.databinding.ActivityMemberUpgradeBindingImpl;
import com.mitania.personalapp.databinding.ActivityModifyNickNameBindingImpl;
import com.mitania.personalapp.databinding.ActivityMsgBindingImpl;
import com.mitania.personalapp.databinding.ActivityMyOrderBindingImpl;
import com.mitania.personalapp.databinding.ActivityPassengerVerifyNameBindingImpl;
import com.mitania.personalapp.databinding.ActivityPersonalInfoBindingImpl;
import com.mitania.personalapp.databinding.ActivitySafetyBindingImpl;
import com.mitania.personalapp.databinding.ActivityVerifedNameBindingImpl;
import com.mitania.personalapp.databinding.ActivityVerifiedCarBindingImpl;
import com.mitania.personalapp.databinding.FragmentBottomAgentPeopleBindingImpl;
import com.mitania.personalapp.databinding.FragmentBottomMemberPayTypeBindingImpl;
import com.mitania.personalapp.databinding.FragmentContactSettingBindingImpl;
import com.mitania.personalapp.databinding.FragmentEvaluatePOrderBindingImpl;
import com.mitania.personalapp.databinding.FragmentMyOrderDriverInfoBindingImpl;
import com.mitania.personalapp.databinding.FragmentMyOrderListBindingImpl;
import com.mitania.personalapp.databinding.FragmentMyOrderPassengerInfoBindingImpl;
import com.mitania.personalapp.databinding.FragmentPassengerOrderBindingImpl;
import com.mitania.personalapp.databinding.FragmentSafetyCenterBindingImpl;
import com.mitania.personalapp.databinding.FragmentSystemContentBindingImpl;
import com.mitania.personalapp.databinding.FragmentUrgentContactBindingImpl;
import com.mitania.personalapp.databinding.FragmentVerifyCarDriverLicenceBindingImpl;
import com.mitania.personalapp.databinding.FragmentVerifyCarVehicleLicenceBindingImpl;
import com.mitania.personalapp.databinding.PersonTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance reads the same static tables and any number of
 * instances behave identically.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local layout numbers run from 1 to 27 with no gaps and no zero, because SparseIntArray.get
   * returns 0 for a missing key and getDataBinder treats 0 as "not ours". Adding a layout needs a
   * new unique positive constant, a put in the static block below, a case in the getDataBinder
   * switch and a tag entry in InnerLayoutIdLookup, all four kept in step.
   */
  private static final int LAYOUT_ACTIVITYAGENTCENTER = 1;

  private static final int LAYOUT_ACTIVITYINVITE = 2;

  private static final int LAYOUT_ACTIVITYMEMBERCENTER = 3;

  private static final int LAYOUT_ACTIVITYMEMBERRENEWALRECORD = 4;

  private static final int LAYOUT_ACTIVITYMEMBERUPGRADE = 5;

  private static final int LAYOUT_ACTIVITYMODIFYNICKNAME = 6;

  private static final int LAYOUT_ACTIVITYMSG = 7;

  private static final int LAYOUT_ACTIVITYMYORDER = 8;

  private static final int LAYOUT_ACTIVITYPASSENGERVERIFYNAME = 9;

  private static final int LAYOUT_ACTIVITYPERSONALINFO = 10;

  private static final int LAYOUT_ACTIVITYSAFETY = 11;

  private static final int LAYOUT_ACTIVITYVERIFEDNAME = 12;

  private static final int LAYOUT_ACTIVITYVERIFIEDCAR = 13;

  private static final int LAYOUT_FRAGMENTBOTTOMAGENTPEOPLE = 14;

  private static final int LAYOUT_FRAGMENTBOTTOMMEMBERPAYTYPE = 15;

  private static final int LAYOUT_FRAGMENTCONTACTSETTING = 16;

  private static final int LAYOUT_FRAGMENTEVALUATEPORDER = 17;

  private static final int LAYOUT_FRAGMENTMYORDERDRIVERINFO = 18;

  private static final int LAYOUT_FRAGMENTMYORDERLIST = 19;

  private static final int LAYOUT_FRAGMENTMYORDERPASSENGERINFO = 20;

  private static final int LAYOUT_FRAGMENTPASSENGERORDER = 21;

  private static final int LAYOUT_FRAGMENTSAFETYCENTER = 22;

  private static final int LAYOUT_FRAGMENTSYSTEMCONTENT = 23;

  private static final int LAYOUT_FRAGMENTURGENTCONTACT = 24;

  private static final int LAYOUT_FRAGMENTVERIFYCARDRIVERLICENCE = 25;

  private static final int LAYOUT_FRAGMENTVERIFYCARVEHICLELICENCE = 26;

  private static final int LAYOUT_PERSONTITLE = 27;

  /**
   * The initial capacity of 27 matches the number of puts below; SparseIntArray grows if more are
   * added, so the number is a sizing hint and not a limit.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Keys are the app-wide R.layout resource ints and values are the local constants, so a lookup
    // with any resource id either finds one of the 27 numbers or yields 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_agent_center, LAYOUT_ACTIVITYAGENTCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_invite, LAYOUT_ACTIVITYINVITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_center, LAYOUT_ACTIVITYMEMBERCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_renewal_record, LAYOUT_ACTIVITYMEMBERRENEWALRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_member_upgrade, LAYOUT_ACTIVITYMEMBERUPGRADE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_modify_nick_name, LAYOUT_ACTIVITYMODIFYNICKNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_msg, LAYOUT_ACTIVITYMSG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_order, LAYOUT_ACTIVITYMYORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_passenger_verify_name, LAYOUT_ACTIVITYPASSENGERVERIFYNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_personal_info, LAYOUT_ACTIVITYPERSONALINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_safety, LAYOUT_ACTIVITYSAFETY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verifed_name, LAYOUT_ACTIVITYVERIFEDNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_verified_car, LAYOUT_ACTIVITYVERIFIEDCAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_agent_people, LAYOUT_FRAGMENTBOTTOMAGENTPEOPLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_bottom_member_pay_type, LAYOUT_FRAGMENTBOTTOMMEMBERPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_setting, LAYOUT_FRAGMENTCONTACTSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_evaluate_p_order, LAYOUT_FRAGMENTEVALUATEPORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_order_driver_info, LAYOUT_FRAGMENTMYORDERDRIVERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_order_list, LAYOUT_FRAGMENTMYORDERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_order_passenger_info, LAYOUT_FRAGMENTMYORDERPASSENGERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_passenger_order, LAYOUT_FRAGMENTPASSENGERORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_safety_center, LAYOUT_FRAGMENTSAFETYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_system_content, LAYOUT_FRAGMENTSYSTEMCONTENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_urgent_contact, LAYOUT_FRAGMENTURGENTCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_car_driver_licence, LAYOUT_FRAGMENTVERIFYCARDRIVERLICENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_car_vehicle_licence, LAYOUT_FRAGMENTVERIFYCARVEHICLELICENCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.person_title, LAYOUT_PERSONTITLE);
  }

  /**
   * Builds the binding for a single root view. For example, layoutId R.layout.activity_msg maps to
   * 7, the tag must equal "layout/activity_msg_0", and an ActivityMsgBindingImpl is returned; a
   * layout id missing from the table returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // The default value of 0 for unknown ids is what lets the check below separate this module's
    // layouts from every other layout id.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only once the layout is known to belong here, so views of unrelated
      // layouts are never required to carry a tag.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a known layout is treated as an error and throws instead of returning
        // null, so the caller cannot mistake it for a layout this mapper does not handle.
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with one fixed string and either constructs that layout's
      // binding from the component and view or throws IllegalArgumentException naming the layout
      // and the tag received. equals is called on the string literal, so a tag that is not a
      // String simply fails the comparison and reaches the throw. There is a case for every value
      // put into INTERNAL_LAYOUT_ID_LOOKUP, so a positive local id always lands in one of these
      // branches.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAGENTCENTER: {
          // This literal must be identical to the matching key in InnerLayoutIdLookup; if the two
          // drift apart, getLayoutId would resolve a tag that getDataBinder then rejects.
          if ("layout/activity_agent_center_0".equals(tag)) {
            return new ActivityAgentCenterBindingImpl(component, view);
          }
          // Reached when the view belongs to this layout id but carries some other tag, for
          // example "layout/activity_invite_0" arriving with R.layout.activity_agent_center.
          throw new IllegalArgumentException("The tag for activity_agent_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINVITE: {
          if ("layout/activity_invite_0".equals(tag)) {
            return new ActivityInviteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_invite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERCENTER: {
          if ("layout/activity_member_center_0".equals(tag)) {
            return new ActivityMemberCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_center is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERRENEWALRECORD: {
          if ("layout/activity_member_renewal_record_0".equals(tag)) {
            return new ActivityMemberRenewalRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_renewal_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMEMBERUPGRADE: {
          if ("layout/activity_member_upgrade_0".equals(tag)) {
            return new ActivityMemberUpgradeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_member_upgrade is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMODIFYNICKNAME: {
          if ("layout/activity_modify_nick_name_0".equals(tag)) {
            return new ActivityModifyNickNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_modify_nick_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMSG: {
          if ("layout/activity_msg_0".equals(tag)) {
            return new ActivityMsgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_msg is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYORDER: {
          if ("layout/activity_my_order_0".equals(tag)) {
            return new ActivityMyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSENGERVERIFYNAME: {
          if ("layout/activity_passenger_verify_name_0".equals(tag)) {
            return new ActivityPassengerVerifyNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_passenger_verify_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONALINFO: {
          if ("layout/activity_personal_info_0".equals(tag)) {
            return new ActivityPersonalInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_personal_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAFETY: {
          if ("layout/activity_safety_0".equals(tag)) {
            return new ActivitySafetyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_safety is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFEDNAME: {
          if ("layout/activity_verifed_name_0".equals(tag)) {
            return new ActivityVerifedNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verifed_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVERIFIEDCAR: {
          if ("layout/activity_verified_car_0".equals(tag)) {
            return new ActivityVerifiedCarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_verified_car is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMAGENTPEOPLE: {
          if ("layout/fragment_bottom_agent_people_0".equals(tag)) {
            return new FragmentBottomAgentPeopleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_agent_people is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMMEMBERPAYTYPE: {
          if ("layout/fragment_bottom_member_pay_type_0".equals(tag)) {
            return new FragmentBottomMemberPayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_member_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTSETTING: {
          if ("layout/fragment_contact_setting_0".equals(tag)) {
            return new FragmentContactSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVALUATEPORDER: {
          if ("layout/fragment_evaluate_p_order_0".equals(tag)) {
            return new FragmentEvaluatePOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_evaluate_p_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYORDERDRIVERINFO: {
          if ("layout/fragment_my_order_driver_info_0".equals(tag)) {
            return new FragmentMyOrderDriverInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_order_driver_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYORDERLIST: {
          if ("layout/fragment_my_order_list_0".equals(tag)) {
            return new FragmentMyOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_order_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYORDERPASSENGERINFO: {
          if ("layout/fragment_my_order_passenger_info_0".equals(tag)) {
            return new FragmentMyOrderPassengerInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_order_passenger_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSENGERORDER: {
          if ("layout/fragment_passenger_order_0".equals(tag)) {
            return new FragmentPassengerOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_passenger_order is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSAFETYCENTER: {
          if ("layout/fragment_safety_center_0".equals(tag)) {
            return new FragmentSafetyCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_safety_center is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSYSTEMCONTENT: {
          if ("layout/fragment_system_content_0".equals(tag)) {
            return new FragmentSystemContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_system_content is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTURGENTCONTACT: {
          if ("layout/fragment_urgent_contact_0".equals(tag)) {
            return new FragmentUrgentContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_urgent_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYCARDRIVERLICENCE: {
          if ("layout/fragment_verify_car_driver_licence_0".equals(tag)) {
            return new FragmentVerifyCarDriverLicenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_car_driver_licence is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYCARVEHICLELICENCE: {
          if ("layout/fragment_verify_car_vehicle_licence_0".equals(tag)) {
            return new FragmentVerifyCarVehicleLicenceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_car_vehicle_licence is invalid. Received: " + tag);
        }
        // The last of the 27 cases; any new layout needs its own case here as well as its entry in
        // the lookup tables.
        case  LAYOUT_PERSONTITLE: {
          if ("layout/person_title_0".equals(tag)) {
            return new PersonTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for person_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup returned 0, meaning the layout id is not one of the 27
    // registered above.
    return null;
  }

  /**
   * The multi-view form of getDataBinder. A null or empty array returns null at once. For a
   * registered layout it still requires views[0] to carry a non-null tag and throws otherwise, and
   * every path through it ends by returning null, because no case builds a binding from several
   * views.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view of the array is inspected; the tags of any further views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Converts a tag string back into its R.layout id. A null tag returns 0 before the map is
   * touched, and a tag missing from the map also returns 0. For example, "layout/person_title_0"
   * yields R.layout.person_title, and "layout/person_title_1" yields 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Referencing InnerLayoutIdLookup here is what first initializes that nested class, so its map
    // is built on the first getLayoutId call and not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check must come before unboxing, since converting a null Integer to int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name registered for a binding-variable id, or null for an id outside 0 to 6, since
   * SparseArray.get returns null for a missing key. For example, 6 gives "viewModel", 0 gives
   * "_all", and 7 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a fresh list holding new instances of three other mappers, so callers may
   * keep or change the list without affecting later calls. The initial capacity of 3 matches the
   * three adds.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx base-adapters mapper comes first, followed by the two mappers from other
    // packages, and the list keeps that order.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.mitania.mvvmlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept as a separate static nested class so its table is initialized by the Java class-loading
   * rules on first use, the first convertBrIdToString call, rather than together with the outer
   * class.
   */
  private static class InnerBrLookup {
    /**
     * The ids 0 to 6 are contiguous and each maps to exactly one name; the capacity of 7 equals
     * the number of entries.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(7);

    static {
      // Id 0 is the only name here that begins with an underscore; the other six are plain
      // variable names in alphabetical order.
      sKeys.put(0, "_all");
      sKeys.put(1, "carViewModel");
      sKeys.put(2, "click");
      sKeys.put(3, "myOrder");
      sKeys.put(4, "nameViewModel");
      sKeys.put(5, "passVerify");
      sKeys.put(6, "viewModel");
    }
  }

  /**
   * Holds the inverse of the tag checks in getDataBinder: each key is one of the 27 tag strings
   * tested there, and each value is the R.layout id that getDataBinder expects alongside it. It is
   * a separate nested class so the map is built on the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    /**
     * HashMap treats 27 as an initial capacity, which rounds up to 32 buckets with a resize
     * threshold of 24 at the default load factor, so inserting all 27 entries triggers one resize.
     * Lookups stay correct either way.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Every key follows the pattern "layout/" plus the layout resource name plus "_0", matching
      // the literal compared in the corresponding getDataBinder case.
      sKeys.put("layout/activity_agent_center_0", R.layout.activity_agent_center);
      sKeys.put("layout/activity_invite_0", R.layout.activity_invite);
      sKeys.put("layout/activity_member_center_0", R.layout.activity_member_center);
      sKeys.put("layout/activity_member_renewal_record_0", R.layout.activity_member_renewal_record);
      sKeys.put("layout/activity_member_upgrade_0", R.layout.activity_member_upgrade);
      sKeys.put("layout/activity_modify_nick_name_0", R.layout.activity_modify_nick_name);
      sKeys.put("layout/activity_msg_0", R.layout.activity_msg);
      sKeys.put("layout/activity_my_order_0", R.layout.activity_my_order);
      sKeys.put("layout/activity_passenger_verify_name_0", R.layout.activity_passenger_verify_name);
      sKeys.put("layout/activity_personal_info_0", R.layout.activity_personal_info);
      sKeys.put("layout/activity_safety_0", R.layout.activity_safety);
      sKeys.put("layout/activity_verifed_name_0", R.layout.activity_verifed_name);
      sKeys.put("layout/activity_verified_car_0", R.layout.activity_verified_car);
      sKeys.put("layout/fragment_bottom_agent_people_0", R.layout.fragment_bottom_agent_people);
      sKeys.put("layout/fragment_bottom_member_pay_type_0", R.layout.fragment_bottom_member_pay_type);
      sKeys.put("layout/fragment_contact_setting_0", R.layout.fragment_contact_setting);
      sKeys.put("layout/fragment_evaluate_p_order_0", R.layout.fragment_evaluate_p_order);
      sKeys.put("layout/fragment_my_order_driver_info_0", R.layout.fragment_my_order_driver_info);
      sKeys.put("layout/fragment_my_order_list_0", R.layout.fragment_my_order_list);
      sKeys.put("layout/fragment_my_order_passenger_info_0", R.layout.fragment_my_order_passenger_info);
      sKeys.put("layout/fragment_passenger_order_0", R.layout.fragment_passenger_order);
      sKeys.put("layout/fragment_safety_center_0", R.layout.fragment_safety_center);
      sKeys.put("layout/fragment_system_content_0", R.layout.fragment_system_content);
      sKeys.put("layout/fragment_urgent_contact_0", R.layout.fragment_urgent_contact);
      sKeys.put("layout/fragment_verify_car_driver_licence_0", R.layout.fragment_verify_car_driver_licence);
      sKeys.put("layout/fragment_verify_car_vehicle_licence_0", R.layout.fragment_verify_car_vehicle_licence);
      // This is the 27th entry, matching the 27 local layout constants and the 27 puts into
      // INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/person_title_0", R.layout.person_title);
    }
  }
}
