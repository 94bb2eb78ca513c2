/*
 * Turns a layout resource id and its inflated root view into the matching generated binding for
 * eleven layouts of this module. It also converts between layout tags, layout ids and property
 * names. getDataBinder first translates the resource id into a local number from 1 to 11 through
 * INTERNAL_LAYOUT_ID_LOOKUP, then checks the root's tag before building the binding. Any layout it
 * does not know yields null, and collectDependencies lists the library mappers to consult as well.
 * The two inner holders keep the property-name and tag tables.
 */
package com.mitania.mywallet;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.mitania.mywallet.databinding.ActivityMyWalletBindingImpl;
import com.mitania.mywallet.databinding.FragmentBottomRechargePayTypeBindingImpl;
import com.mitania.mywallet.databinding.FragmentCouponBindingImpl;
import com.mitania.mywallet.databinding.FragmentCouponListBindingImpl;
import com.mitania.mywallet.databinding.FragmentDealDetailBindingImpl;
import com.mitania.mywallet.databinding.FragmentInputBankPhoneBindingImpl;
import com.mitania.mywallet.databinding.FragmentMyWalletBindingImpl;
import com.mitania.mywallet.databinding.FragmentPaySettingBindingImpl;
import com.mitania.mywallet.databinding.FragmentRechargeBindingImpl;
import com.mitania.mywallet.databinding.FragmentVerificationCodeBindingImpl;
import com.mitania.mywallet.databinding.FragmentWalletDrawMoneyBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Resolves binding classes for this module's layouts. Both the layout id and the root view's tag
 * must match before a binding is built.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for an unknown key, so 0 has to
   * mean "not one of ours".
   */
  private static final int LAYOUT_ACTIVITYMYWALLET = 1;

  private static final int LAYOUT_FRAGMENTBOTTOMRECHARGEPAYTYPE = 2;

  private static final int LAYOUT_FRAGMENTCOUPON = 3;

  private static final int LAYOUT_FRAGMENTCOUPONLIST = 4;

  private static final int LAYOUT_FRAGMENTDEALDETAIL = 5;

  private static final int LAYOUT_FRAGMENTINPUTBANKPHONE = 6;

  private static final int LAYOUT_FRAGMENTMYWALLET = 7;

  private static final int LAYOUT_FRAGMENTPAYSETTING = 8;

  private static final int LAYOUT_FRAGMENTRECHARGE = 9;

  private static final int LAYOUT_FRAGMENTVERIFICATIONCODE = 10;

  private static final int LAYOUT_FRAGMENTWALLETDRAWMONEY = 11;

  /**
   * 11 is only the initial capacity. Adding a layout means a new constant, a put here, a switch
   * case and a tag entry in InnerLayoutIdLookup.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.mywallet.R.layout.activity_my_wallet, LAYOUT_ACTIVITYMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.mywallet.R.layout.fragment_bottom_recharge_pay_type, LAYOUT_FRAGMENTBOTTOMRECHARGEPAYTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.mywallet.R.layout.fragment_coupon, LAYOUT_FRAGMENTCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.mywallet.R.layout.fragment_coupon_list, LAYOUT_FRAGMENTCOUPONLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.mywallet.R.layout.fragment_deal_detail, LAYOUT_FRAGMENTDEALDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.mywallet.R.layout.fragment_input_bank_phone, LAYOUT_FRAGMENTINPUTBANKPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.mywallet.R.layout.fragment_my_wallet, LAYOUT_FRAGMENTMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.mywallet.R.layout.fragment_pay_setting, LAYOUT_FRAGMENTPAYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.mywallet.R.layout.fragment_recharge, LAYOUT_FRAGMENTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.mywallet.R.layout.fragment_verification_code, LAYOUT_FRAGMENTVERIFICATIONCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.mitania.mywallet.R.layout.fragment_wallet_draw_money, LAYOUT_FRAGMENTWALLETDRAWMONEY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.fragment_coupon gives 3, while a resource id from another module gives 0
    // and falls through to the final null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root carries no tag cannot be matched, so this fails with an
      // exception instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string, and a known layout with any other tag throws
      // IllegalArgumentException naming the tag it received.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYMYWALLET: {
          // The tag is compared with equals against a String, so a tag of any other type also
          // fails the check.
          if ("layout/activity_my_wallet_0".equals(tag)) {
            return new ActivityMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTBOTTOMRECHARGEPAYTYPE: {
          if ("layout/fragment_bottom_recharge_pay_type_0".equals(tag)) {
            return new FragmentBottomRechargePayTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_bottom_recharge_pay_type is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPON: {
          if ("layout/fragment_coupon_0".equals(tag)) {
            return new FragmentCouponBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCOUPONLIST: {
          if ("layout/fragment_coupon_list_0".equals(tag)) {
            return new FragmentCouponListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_coupon_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEALDETAIL: {
          if ("layout/fragment_deal_detail_0".equals(tag)) {
            return new FragmentDealDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_deal_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINPUTBANKPHONE: {
          if ("layout/fragment_input_bank_phone_0".equals(tag)) {
            return new FragmentInputBankPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_input_bank_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYWALLET: {
          if ("layout/fragment_my_wallet_0".equals(tag)) {
            return new FragmentMyWalletBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPAYSETTING: {
          if ("layout/fragment_pay_setting_0".equals(tag)) {
            return new FragmentPaySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pay_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGE: {
          if ("layout/fragment_recharge_0".equals(tag)) {
            return new FragmentRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVERIFICATIONCODE: {
          if ("layout/fragment_verification_code_0".equals(tag)) {
            return new FragmentVerificationCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_verification_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWALLETDRAWMONEY: {
          if ("layout/fragment_wallet_draw_money_0".equals(tag)) {
            return new FragmentWalletDrawMoneyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_wallet_draw_money is invalid. Received: " + tag);
        }
      }
    }
    // Reached for unknown layout ids and for any lookup value with no case; returning null leaves
    // the request to other mappers.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This mapper builds no binding from several root views, so every call returns null.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, the same value as an unknown tag.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/fragment_recharge_0" gives R.layout.fragment_recharge. The Integer from the
    // map is unboxed only after the null check.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for any id outside 0 to 15.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list holds three mappers and is built fresh on each call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    // This module's mapper returns null or 0 for every request, so it contributes no layouts.
    result.add(new com.mitania.mvvmlib.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class is initialised on first use, so this table is built only when
   * convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Each key matches the BR constant of the same name, so both must change together when a
      // property is added.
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
   * The reverse of the switch in getDataBinder, mapping tag string to layout resource id; it is
   * built on the first getLayoutId call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      // The tags here must equal the strings checked in getDataBinder, or getLayoutId and
      // getDataBinder will disagree about a layout.
      sKeys.put("layout/activity_my_wallet_0", com.mitania.mywallet.R.layout.activity_my_wallet);
      sKeys.put("layout/fragment_bottom_recharge_pay_type_0", com.mitania.mywallet.R.layout.fragment_bottom_recharge_pay_type);
      sKeys.put("layout/fragment_coupon_0", com.mitania.mywallet.R.layout.fragment_coupon);
      sKeys.put("layout/fragment_coupon_list_0", com.mitania.mywallet.R.layout.fragment_coupon_list);
      sKeys.put("layout/fragment_deal_detail_0", com.mitania.mywallet.R.layout.fragment_deal_detail);
      sKeys.put("layout/fragment_input_bank_phone_0", com.mitania.mywallet.R.layout.fragment_input_bank_phone);
      sKeys.put("layout/fragment_my_wallet_0", com.mitania.mywallet.R.layout.fragment_my_wallet);
      sKeys.put("layout/fragment_pay_setting_0", com.mitania.mywallet.R.layout.fragment_pay_setting);
      sKeys.put("layout/fragment_recharge_0", com.mitania.mywallet.R.layout.fragment_recharge);
      sKeys.put("layout/fragment_verification_code_0", com.mitania.mywallet.R.layout.fragment_verification_code);
      sKeys.put("layout/fragment_wallet_draw_money_0", com.mitania.mywallet.R.layout.fragment_wallet_draw_money);
    }
  }
}
