/*
 * Shows a bottom sheet listing payment types and keeps exactly one of them chosen, tracked by
 * prePosition. The confirm button reads the chosen entry and asks the view model to generate a
 * membership order for WeChat or Alipay, using the yearSpecId taken from the fragment arguments.
 * Observers on the order results hand each order to the matching payment call, and on failure they
 * show either the server message or a generic one. The Alipay status observer treats "9000" as
 * success, posts "YES" on the PAY_MEMBER_STATUS event bus channel, and closes the sheet whatever
 * the outcome.
 */
package com.mitania.personalapp.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseBottomFragment
import com.mitania.corelibrary.base.entity.PayTypeEntity
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.personalapp.R
import com.mitania.personalapp.databinding.FragmentBottomMemberPayTypeBinding
import com.mitania.personalapp.ui.adapter.BottomMemberPayTypeAdapter
import com.mitania.personalapp.viewmodel.BottomMemberPayTypeViewModel

class BottomMemberPayTypeFragment : BaseBottomFragment<BottomMemberPayTypeViewModel, FragmentBottomMemberPayTypeBinding>() {

    private val payTypeAdapter by lazy {
        BottomMemberPayTypeAdapter().apply {
            // Selection is kept by flipping isSelect, not by setting it. The list stays consistent
            // only while the row at prePosition is the single selected row. For example, with
            // prePosition 0 and a tap on row 2, row 2 flips on, row 0 flips off, and prePosition
            // becomes 2.
            setOnItemClickListener { _, _, position ->
                //点击已选中的项不做处理
                if (position == prePosition) {
                    return@setOnItemClickListener
                }
                // A disabled entry changes no selection state and only shows a toast.
                if ((data[position] as PayTypeEntity).isEnable) {
                    "isSelectItem".loge()
                    (data[position] as PayTypeEntity).isSelect =
                        !(data[position] as PayTypeEntity).isSelect
                    notifyItemChanged(position)
                    // A value of -1 means nothing was chosen before, so there is no old row to
                    // clear.
                    if (prePosition != -1) {
                        "isPrePosition".loge()
                        (data[prePosition] as PayTypeEntity).isSelect =
                            !(data[prePosition] as PayTypeEntity).isSelect
                        notifyItemChanged(prePosition)
                    }
                    prePosition = position
                } else {
                    requireContext().toast("余额不足请充值后再用")
                }
            }
        }
    }
    /**
     * This starts at 0, so the first row counts as chosen before any tap. The confirm handler
     * treats -1 as no choice.
     */
    var prePosition = 0

    var isShowSettingPayFragment = false

    override fun setThemeId(): Int {
        return R.style.DialogBlackStyle
    }

    override fun layoutId(): Int {
        return R.layout.fragment_bottom_member_pay_type
    }

    /**
     * This is a member function, so it is called on an existing fragment and returns a fresh one.
     * It stores yearSpecId in that fragment's arguments, which initView later reads.
     */
    fun newInstance(yearSpecId: Long): BottomMemberPayTypeFragment {
        val args = Bundle()
        args.putLong("yearSpecId", yearSpecId)
        val fragment =
            BottomMemberPayTypeFragment()
        fragment.arguments = args
        return fragment
    }

    override fun createObserver() {
        //微信下单回调用
        mViewModel.createWxpayOrderResult.observe(
            this
        ) { resultState ->
            parseState(resultState, { result ->
                shareViewModel.payTypeStatus = "PAY_MEMBER_STATUS"
                // The pay kind is written to the shared view model before the WeChat request is
                // started.
                mViewModel.requestWxPay(requireContext(), result)
            }, { error ->
                if (error.errCode == "0") {
                    error.errorMsg.loge()
                    requireContext().toast(error.errorMsg)
                } else {
                    requireContext().toast("支付有误,请稍后重试")
                }
            })
        }
        //支付宝下单成功回调
        mViewModel.createAlipayOrderResult.observe(this) { resultState ->
            parseState(resultState, { result ->
                mViewModel.requestAli(requireActivity(), result.alipayResponeBody)
            }, { error ->
                if (error.errCode == "0") {
                    requireContext().toast(error.errorMsg)
                } else {
                    requireContext().toast("支付有误,请稍后重试")
                }
            })
        }
//**********************            支付宝支付回调            **********************
        mViewModel.resultAlipayStatus.observe(this) {
            if (it == "9000") {
                requireContext().toast("支付成功 ")
                LiveEventBus.get("PAY_MEMBER_STATUS", String::class.java).post("YES")
            } else {
                requireContext().toast("支付失败")
            }
            // The sheet closes after both success and failure.
            this.dismiss()
        }
    }

    private fun showNotInitPwd() {
        // Starts the settings activity route and passes the PayPwdFragment name along with it.
        ArouterUtils.startArouterAvtiviytoF(
            requireContext(),
            "/settinglib/ui/activity/SettingActivity",
            "PayPwdFragment"
        )
    }

    override fun initView(savedInstanceState: Bundle?) {
        setNeedFullHeight(false)
        arguments?.let {
            // Bundle.getLong returns 0 when the key is absent, so a fragment built without
            // newInstance orders with yearSpecId 0.
            mViewModel.yearSpecId = it.getLong("yearSpecId")
            "mViewModel.yearSpecId  ${mViewModel.yearSpecId}".loge()
        }
        mDatabind.bottomMemberPayTypeBtnEnter.clickNoRepeat {
            // With no choice, the sheet shows a prompt toast and then dismisses instead of staying
            // open.
            if (prePosition == -1) {
                requireContext().toast("请选择支付方式")
                dismiss()
                return@clickNoRepeat
            }
            // The entry's string resource id decides the branch. The balance option starts no
            // order.
            val stringId = (payTypeAdapter.data[prePosition] as PayTypeEntity).payNameId
            if (stringId == R.string.wx_pay) {// 微信
                "微信支付".loge()
                mViewModel.requestMembershipGenerateOrder(R.string.wx_pay)
            } else if (stringId == R.string.balance_pay) {// 余额支付
                "暂时不用".loge()
            } else if (stringId == R.string.zfb_pay) {// 支付宝
                "支付宝 ${mViewModel.yearSpecId}".loge()
                mViewModel.requestMembershipGenerateOrder(R.string.zfb_pay)
            }
        }
        initRv()
    }

    private fun initRv() {
        mDatabind.bottomMemberPayTypeRv.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            // The list is filled before the adapter is attached, so the first layout already shows
            // every pay type.
            payTypeAdapter.data = mViewModel.createPayType("")
            adapter = payTypeAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        // The balance is requested again each time the sheet resumes, for example after returning
        // from a payment app.
        mViewModel.requestgetBalance()
    }

    override fun setStyleId(): Int {
        return 0
    }

}
