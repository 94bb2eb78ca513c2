/*
 * Maps this module's layouts to their binding classes for Android data binding. getDataBinder
 * first turns a layout resource id into a local index from 1 to 9 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the matching Impl binding. getLayoutId goes the other
 * way, from tag string to layout id, and convertBrIdToString turns a property id into its name.
 * collectDependencies returns the base-adapters and mvvmlib mappers, so layouts that belong to
 * them can be resolved there.
 */
package com.mitania.settinglib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitania.settinglib.databinding.ActivitySettingBindingImpl;
import com.mitania.settinglib.databinding.FragmentAboutUsBindingImpl;
import com.mitania.settinglib.databinding.FragmentAccountSecurityBindingImpl;
import com.mitania.settinglib.databinding.FragmentFaceBackBindingImpl;
import com.mitania.settinglib.databinding.FragmentInputPayInfoBindingImpl;
import com.mitania.settinglib.databinding.FragmentPayPwdVerifyCodeBindingImpl;
import com.mitania.settinglib.databinding.FragmentSettingsBindingImpl;
import com.mitania.settinglib.databinding.FragmentTravleSetBindingImpl;
import com.mitania.settinglib.databinding.FragmentUpdatePayPwdBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves binding classes for this module's layouts. Both the layout id and the root view's tag
 * must match before a binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * stand for a layout that is not in this module.
   */
  private static final int LAYOUT_ACTIVITYSETTING = 1;

  private static final int LAYOUT_FRAGMENTABOUTUS = 2;

  private static final int LAYOUT_FRAGMENTACCOUNTSECURITY = 3;

  private static final int LAYOUT_FRAGMENTFACEBACK = 4;

  private static final int LAYOUT_FRAGMENTINPUTPAYINFO = 5;

  private static final int LAYOUT_FRAGMENTPAYPWDVERIFYCODE = 6;

  private static final int LAYOUT_FRAGMENTSETTINGS = 7;

  private static final int LAYOUT_FRAGMENTTRAVLESET = 8;

  private static final int LAYOUT_FRAGMENTUPDATEPAYPWD = 9;

  /**
   * Capacity 9 matches the nine layouts put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_account_security, LAYOUT_FRAGMENTACCOUNTSECURITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_face_back, LAYOUT_FRAGMENTFACEBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_input_pay_info, LAYOUT_FRAGMENTINPUTPAYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pay_pwd_verify_code, LAYOUT_FRAGMENTPAYPWDVERIFYCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_travle_set, LAYOUT_FRAGMENTTRAVLESET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_update_pay_pwd, LAYOUT_FRAGMENTUPDATEPAYPWD);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.fragment_settings gives 7, while a layout from another module gives 0,
    // and the method then returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A view with no tag cannot be matched to any variant, so this throws instead of returning
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the _0 tag of its own layout; any other tag throws
      // IllegalArgumentException naming the tag that was received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACCOUNTSECURITY: {
          if ("layout/fragment_account_security_0".equals(tag)) {
            return new FragmentAccountSecurityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_account_security is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFACEBACK: {
          if ("layout/fragment_face_back_0".equals(tag)) {
            return new FragmentFaceBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_face_back is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTPAYINFO: {
          if ("layout/fragment_input_pay_info_0".equals(tag)) {
            return new FragmentInputPayInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_pay_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYPWDVERIFYCODE: {
          if ("layout/fragment_pay_pwd_verify_code_0".equals(tag)) {
            return new FragmentPayPwdVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_pwd_verify_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAVLESET: {
          if ("layout/fragment_travle_set_0".equals(tag)) {
            return new FragmentTravleSetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_travle_set is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUPDATEPAYPWD: {
          if ("layout/fragment_update_pay_pwd_0".equals(tag)) {
            return new FragmentUpdatePayPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_update_pay_pwd is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the caller that this mapper has no binding for the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Bindings over several root views are not built here; this always returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only five ids are listed in InnerBrLookup; any other, such as BR.home, gets null from
    // SparseArray.get.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 for the two dependency mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitania.mvvmlib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Holds five of the sixteen BR ids, which is why the capacity is 5.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.account, "account");
      sKeys.put(BR.codeViewModel, "codeViewModel");
      sKeys.put(BR.onclick, "onclick");
      sKeys.put(BR.travleClick, "travleClick");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the same tag strings that the switch in getDataBinder checks, each mapped to its
     * R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(9);

    static {
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_account_security_0", R.layout.fragment_account_security);
      sKeys.put("layout/fragment_face_back_0", R.layout.fragment_face_back);
      sKeys.put("layout/fragment_input_pay_info_0", R.layout.fragment_input_pay_info);
      sKeys.put("layout/fragment_pay_pwd_verify_code_0", R.layout.fragment_pay_pwd_verify_code);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_travle_set_0", R.layout.fragment_travle_set);
      sKeys.put("layout/fragment_update_pay_pwd_0", R.layout.fragment_update_pay_pwd);
    }
  }
}
