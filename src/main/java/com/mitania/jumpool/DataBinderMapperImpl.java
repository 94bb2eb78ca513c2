/*
 * Maps this module's layout resource ids to their binding classes and back, and lists the mappers
 * of other modules whose bindings are needed too. A lookup table turns a resource id into a small
 * local index. getDataBinder then compares the root view's tag with the expected "layout/<name>_0"
 * string and only builds the binding if they match. getLayoutId goes the other way, from tag to
 * resource id, and convertBrIdToString names the variable ids known here.
 */
package com.mitania.jumpool;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitania.jumpool.databinding.ActivityApplyPermissionBindingImpl;
import com.mitania.jumpool.databinding.ActivityMainBindingImpl;
import com.mitania.jumpool.databinding.ActivityPaySuccessTipBindingImpl;
import com.mitania.jumpool.databinding.ActivitySplashBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves binding classes for this module's layouts. Both the layout id and the root view's tag
 * must match before a binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes start at 1 because the lookup returns 0 for an unknown layout, so 0 can mean
   * "not handled here".
   */
  private static final int LAYOUT_ACTIVITYAPPLYPERMISSION = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ACTIVITYPAYSUCCESSTIP = 3;

  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(4);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_apply_permission, LAYOUT_ACTIVITYAPPLYPERMISSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pay_success_tip, LAYOUT_ACTIVITYPAYSUCCESSTIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id not in the table, so a layout from elsewhere
    // skips the block and gets null rather than an exception.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root has no tag cannot be verified, so this throws instead of
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYAPPLYPERMISSION: {
          // A tag naming another layout means the view came from a different file. It is rejected,
          // and the message includes the tag that was received.
          if ("layout/activity_apply_permission_0".equals(tag)) {
            return new ActivityApplyPermissionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_apply_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPAYSUCCESSTIP: {
          if ("layout/activity_pay_success_tip_0".equals(tag)) {
            return new ActivityPaySuccessTipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pay_success_tip is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
      }
    }
    // null means the layout is not one of the four handled here.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The multi-root form needs at least one view and returns null when there is none.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed because none of the four layouts has several roots. A known layout
      // therefore still ends in null, but only after its tag check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag maps to 0, the same "not found" value the layout table uses.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Gives null for any id other than the two entered below.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Adds the mappers for the base adapters, com.chad.library and com.mitania.mvvmlib, so
    // bindings defined in those modules can also be looked up.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.mitania.mvvmlib.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      // Only ids 0 and 10 have names here. For example, id 5 yields null even though BR defines
      // it.
      sKeys.put(10, "onClick");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(4);

    static {
      // These strings must match the tags compared in getDataBinder, or getLayoutId and
      // getDataBinder will disagree.
      sKeys.put("layout/activity_apply_permission_0", com.mitania.jumpool.R.layout.activity_apply_permission);
      sKeys.put("layout/activity_main_0", com.mitania.jumpool.R.layout.activity_main);
      sKeys.put("layout/activity_pay_success_tip_0", com.mitania.jumpool.R.layout.activity_pay_success_tip);
      sKeys.put("layout/activity_splash_0", com.mitania.jumpool.R.layout.activity_splash);
    }
  }
}
