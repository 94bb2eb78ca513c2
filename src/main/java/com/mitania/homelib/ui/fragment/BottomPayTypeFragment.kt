/*
 * Shows a bottom sheet that lists payment methods for an order and starts the payment the user
 * picks. initView copies the arguments into the view model, fills the list from createPayType and
 * wires the confirm button. onResume fetches the user balance, and its observer fills in the
 * balance row, disables that row when the amount is larger than the balance, and records whether a
 * pay password is set. The confirm button dispatches on the selected row's wx_pay, balance_pay or
 * zfb_pay string resource, with balance payment going through a password dialog. Each payment
 * outcome is posted as "YES" or "NO" on the ORDER_PAY_STATUS event bus channel before the sheet
 * closes.
 */
package com.mitania.homelib.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseBottomFragment
import com.mitania.corelibrary.base.entity.PayTypeEntity
import com.mitania.corelibrary.ext.getStringRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.homelib.R
import com.mitania.homelib.adapter.BottomPayTypeAdapter
import com.mitania.homelib.databinding.FragmentBottomPayTypeBinding
import com.mitania.homelib.viewmodel.BottomPayTypeViewModel
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.PayPasswordDialog
import kotlinx.android.synthetic.main.fragment_bottom_pay_type.*
import java.math.BigDecimal

class BottomPayTypeFragment : BaseBottomFragment<BottomPayTypeViewModel, FragmentBottomPayTypeBinding>() {
  
  /**
   * Set from the balance reply: true when ifInitPwd is "NO". Until that reply arrives it stays
   * false, so the password dialog opens directly.
   */
  var isShowSettingPayFragment: Boolean = false
  
  /**
   * Stores the three values under the keys initView reads back; a coupon id of 0 is later treated
   * as no coupon.
   */
  fun newInstance(togetherId: Long, availableCouponId: Long, money: String): BottomPayTypeFragment {
    val bundle = Bundle()
    bundle.putLong("togetherId", togetherId)
    bundle.putLong("availableCouponId", availableCouponId)
    bundle.putString("money", money)
    val fragment = BottomPayTypeFragment()
    fragment.arguments = bundle
    return fragment
  }
  
  override fun createObserver() {
    val aliPayResult = mViewModel.alipayResult
    // On success the returned body goes to requestAli, whose outcome arrives through resultStatus
    // below. On failure the server message is shown only when errCode is "0"; otherwise a generic
    // message is shown.
    aliPayResult.observe(this) { resultState ->
     
      parseState(resultState, { 
        mViewModel.requestAli(requireActivity(), it.alipayResponeBody)
      }, {
           if (it.errCode == "0") {
            requireContext().toast(it.errorMsg)
        } else {
            requireContext().toast("支付有误,请稍后重试")
        }
      })
    }
    // Both branches post to ORDER_PAY_STATUS and dismiss, so a failed balance payment also closes
    // the sheet, after posting "NO".
    mViewModel.balancePayResult.observe(this) { resultState ->

      parseState(resultState, {
        requireContext().toast("支付成功 ")
        LiveEventBus.get("ORDER_PAY_STATUS", String::class.java)
                .post("YES")
       dismiss()
      }, {
        if (it.errCode == "0") {
          requireContext().toast(it.errorMsg)
        } else {
          requireContext().toast("支付有误,请稍后重试")
        }
          LiveEventBus.get("ORDER_PAY_STATUS", String::class.java)
                  .post("NO")
       dismiss()
      })
    }
    // Only the exact string "9000" counts as success; any other value posts "NO". The sheet is
    // dismissed in either case.
    mViewModel.resultStatus.observe(this){
      if(it == "9000"){
        requireContext().toast("支付成功 ")
        LiveEventBus.get("ORDER_PAY_STATUS", String::class.java)
            .post("YES")
      }else {
        requireContext().toast("支付失败")
        LiveEventBus.get("ORDER_PAY_STATUS", String::class.java)
            .post("NO")
      }
      dismiss()
    }
    // Runs after each resume's request. The failure branch is empty, so the balance row and the
    // password flag keep their last values.
    mViewModel.userBalance.observe(this){
      parseState(it,{ userEntity->
         "payTypeAdapter userBalance ${userEntity.ifInitPwd}".loge()
         isShowSettingPayFragment = userEntity.ifInitPwd == "NO"
         for (entity in mViewModel.list) {
           if (entity.payNameId == R.string.balance_pay) {
             entity.balance = userEntity.totalBalance.toPlainString() + "元"
             // Disables the balance row when the amount is larger than the balance. For example,
             // money "30.00" against a balance of 20 disables it, while an equal balance keeps it
             // enabled.
             if (BigDecimal(mViewModel.money) > userEntity.totalBalance) {
               entity.isEnable = false
               "payTypeAdapter  it.isEnable = false".loge()
             }
           }
         }
         // Only row 0 is redrawn, so the new balance text appears only if the balance entry is the
         // first row.
         payTypeAdapter.notifyItemChanged(0)
         
      },{
        
      })
    }
  }
  
  /**
   * Index of the selected row, or -1 when none is selected. Both the click listener and the
   * confirm button read it.
   */
  var prePosition: Int = -1
  override fun setThemeId(): Int = R.style.DialogBlackStyle
  
  override fun setStyleId(): Int = 0
  
  private val payTypeAdapter: BottomPayTypeAdapter by lazy {
    BottomPayTypeAdapter().apply {
      // Keeps at most one row selected. Tapping row 2 while row 1 is selected selects row 2,
      // deselects row 1 and sets prePosition to 2. Tapping the selected row again returns early,
      // so a selection cannot be cleared by tapping.
      setOnItemClickListener { adapter, _, position ->
        if (position == prePosition) return@setOnItemClickListener
        val  payItem = adapter.data[position] as PayTypeEntity
        // Disabled rows only show a toast and leave the current selection unchanged.
        if (payItem.isEnable){ //余额充足
          "isSelectItem".loge()
          payItem.isSelect = !payItem.isSelect
          this.notifyItemChanged(position)
          if (prePosition != -1) {
            "isPrePosition".loge()
            (adapter.data[prePosition] as PayTypeEntity).isSelect = !(adapter.data[prePosition] as PayTypeEntity).isSelect
            this.notifyItemChanged(prePosition)
          }
          prePosition = position
        }else {
          requireContext().toast("余额不足请充值后再用")
        }
      }
    }
  }
  
  private fun showNotInitPwd(){
    ArouterUtils.startArouterAvtiviytoF(requireContext(),"/settinglib/ui/activity/SettingActivity",  "PayPwdFragment")
  }
  
  override fun initView(savedInstanceState: Bundle?) {
    setNeedFullHeight(false)
    arguments?.let {
      mViewModel.togetherId = it.getLong("togetherId")
      // getLong returns 0 for an absent key, so both a missing id and a zero id become null.
      mViewModel.couponIssueId = if (it.getLong("availableCouponId") == 0L) null else it.getLong("availableCouponId")
      // The "0.01" default applies only when the "money" key is absent.
      mViewModel.money = it.getString("money", "0.01")
      "mViewModel.couponIssueId  ${mViewModel.couponIssueId}".loge()
    }
    initRv()
    pay_type_btn_enter.clickNoRepeat {
      // Confirming without a selection only asks for a choice; the sheet stays open.
      if (prePosition == -1) {
        requireContext().toast("请选择支付方式")
        return@clickNoRepeat
      }
      val stringRes = payTypeAdapter.data[prePosition].payNameId
      when (stringRes) {
          R.string.wx_pay -> {
            "微信支付".loge()
            shareViewModel.payTypeStatus = "ORDER_PAY_STATUS"
            mViewModel.requestWXPay()
          }
          R.string.balance_pay -> {
            "余额支付".loge()
            showInputPwdDialog()
          }
          R.string.zfb_pay -> {
           "支付宝 ${mViewModel.togetherId}".loge()
            mViewModel.requestALiPay()
          }
      }
    }
  
  }
  
  private fun showInputPwdDialog() {
    "支付 BigDecimal(mViewModel.balance).toPlainString()".loge()
    "如果没有设置支付密码 $isShowSettingPayFragment".loge()
    // Without a pay password, the user is sent to the settings screen's PayPwdFragment and the
    // sheet closes instead of asking for a password.
    if (isShowSettingPayFragment){
      requireContext().toast(requireContext().getStringRes(R.string.setting_pay_pwd_hint))
      showNotInitPwd()
      dismiss()
      return
    }
    PayPasswordDialog.Builder(requireContext()).setTitle(getString(R.string.pay_title)).setSubTitle("车费").setMoney(mViewModel.money).setListener(object : PayPasswordDialog.OnListener {

      override fun onCompleted(dialog: BaseDialog, password: String) {
        // The entered password goes to requestBalancePay, and the result arrives through
        // balancePayResult. Cancelling does nothing, so the sheet stays open.
        mViewModel.requestBalancePay(password)
      }
      override fun onCancel(dialog: BaseDialog) {}
    }).show()
  }

  // The adapter's data setter is internal to BRVAH
  @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
  private fun initRv() {
    pay_type_rv.apply {
      layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
      adapter = payTypeAdapter.apply {
        // The rows are built from the amount, so this must run after initView has copied money
        // from the arguments.
        data = mViewModel.createPayType(mViewModel.money)
      }
    }
  }
  
  override fun layoutId(): Int = R.layout.fragment_bottom_pay_type
 
  override fun onResume() {
    super.onResume()
    // Refetches the balance on every resume, which recomputes the balance row and
    // isShowSettingPayFragment.
    mViewModel.requestgetBalance()
  }
  
  
}
