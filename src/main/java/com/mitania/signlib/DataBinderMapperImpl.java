/*
 * Picks the binding class for six layouts of this module in two steps. The layout id is first
 * mapped to a local constant through `INTERNAL_LAYOUT_ID_LOOKUP`; a switch on that constant then
 * checks the root view's tag. `getLayoutId` runs the other way, from tag string to layout id, and
 * `convertBrIdToString` turns a `BR` id into its name for the ids it lists. `collectDependencies`
 * names the mappers of the modules this one depends on. Adding a layout means updating the
 * constants, both lookup tables and the switch together.
 */
package com.mitania.signlib;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitania.signlib.databinding.ActivityLoginBindingImpl;
import com.mitania.signlib.databinding.FragmentLoginBindingImpl;
import com.mitania.signlib.databinding.FragmentLoginPwdBindingImpl;
import com.mitania.signlib.databinding.FragmentLoginSettingPwdBindingImpl;
import com.mitania.signlib.databinding.FragmentLoginUpdatePwdBindingImpl;
import com.mitania.signlib.databinding.FragmentVerifyCodeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves binding classes for this module's layouts. Both the layout id and the root view's tag
 * must match before a binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because `SparseIntArray.get` returns 0 for a missing key, so 0 can
   * mean "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_FRAGMENTLOGIN = 2;

  private static final int LAYOUT_FRAGMENTLOGINPWD = 3;

  private static final int LAYOUT_FRAGMENTLOGINSETTINGPWD = 4;

  private static final int LAYOUT_FRAGMENTLOGINUPDATEPWD = 5;

  private static final int LAYOUT_FRAGMENTVERIFYCODE = 6;

  /**
   * The initial capacity of 6 matches the six entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(6);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login, LAYOUT_FRAGMENTLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_pwd, LAYOUT_FRAGMENTLOGINPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_setting_pwd, LAYOUT_FRAGMENTLOGINSETTINGPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_login_update_pwd, LAYOUT_FRAGMENTLOGINUPDATEPWD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_verify_code, LAYOUT_FRAGMENTVERIFYCODE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id from any other module yields 0, skips the whole block and ends in `return null`.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A root without a tag cannot be matched to a layout variant, so this fails loudly instead
      // of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // The tag must equal this exact string. Any other tag throws `IllegalArgumentException`
          // rather than falling through to `null`.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGIN: {
          if ("layout/fragment_login_0".equals(tag)) {
            return new FragmentLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINPWD: {
          if ("layout/fragment_login_pwd_0".equals(tag)) {
            return new FragmentLoginPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINSETTINGPWD: {
          if ("layout/fragment_login_setting_pwd_0".equals(tag)) {
            return new FragmentLoginSettingPwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_setting_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGINUPDATEPWD: {
          if ("layout/fragment_login_update_pwd_0".equals(tag)) {
            return new FragmentLoginUpdatePwdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_login_update_pwd is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFYCODE: {
          if ("layout/fragment_verify_code_0".equals(tag)) {
            return new FragmentVerifyCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verify_code is invalid. Received: " + tag);
        }
      }
    }
    // `null` means this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty view array gives `null` before any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so for this module's layouts the multi-view path only checks that
      // a tag exists and then still returns `null`.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same answer as an unknown tag.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // `SparseArray.get` returns `null` for an id not in the table, e.g. `BR.account` (1) gives
    // `null`.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.mitania.mvvmlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is built on first use of `convertBrIdToString`, not when
   * the mapper class loads.
   */
  private static class InnerBrLookup {
    /**
     * Only five of the sixteen `BR` ids are listed; all others convert to `null`.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.click, "click");
      sKeys.put(BR.codeViewModel, "codeViewModel");
      sKeys.put(BR.loginModel, "loginModel");
      sKeys.put(BR.updateModel, "updateModel");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keyed by the full tag string; each value is the layout id that `getDataBinder` expects for
     * that tag.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(6);

    static {
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/fragment_login_0", R.layout.fragment_login);
      sKeys.put("layout/fragment_login_pwd_0", R.layout.fragment_login_pwd);
      sKeys.put("layout/fragment_login_setting_pwd_0", R.layout.fragment_login_setting_pwd);
      sKeys.put("layout/fragment_login_update_pwd_0", R.layout.fragment_login_update_pwd);
      sKeys.put("layout/fragment_verify_code_0", R.layout.fragment_verify_code);
    }
  }
}
