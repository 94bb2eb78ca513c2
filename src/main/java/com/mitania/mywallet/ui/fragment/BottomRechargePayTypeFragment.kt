/*
 * Bottom dialog that lists payment types and lets the user pick exactly one. The confirm button
 * acts on the picked type: Alipay asks the view model to create an order. The order result is
 * observed, and its response body is passed on to requestAli. A second observer receives the final
 * Alipay status, shows a toast and closes the dialog. togetherId comes from the fragment
 * arguments. prePosition is shared between the item click listener and the confirm button to track
 * the current choice.
 */
package com.mitania.mywallet.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.mitania.corelibrary.base.BaseBottomFragment
import com.mitania.corelibrary.base.entity.PayTypeEntity
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.mywallet.R
import com.mitania.mywallet.databinding.FragmentBottomRechargePayTypeBinding
import com.mitania.mywallet.ui.adapter.RechargePayTypeAdapter
import com.mitania.mywallet.viewmodel.BottomRechargePayTypeViewModel

/**
 * 点击充值，弹出来的加载支付类型的Fragment
 */

class BottomRechargePayTypeFragment :
    BaseBottomFragment<BottomRechargePayTypeViewModel, FragmentBottomRechargePayTypeBinding>() {
    override fun layoutId(): Int = R.layout.fragment_bottom_recharge_pay_type

    override fun initView(savedInstanceState: Bundle?) {
        setNeedFullHeight(false)
        //获取 together_id
        arguments?.let {
            // Bundle.getLong returns 0 when the key is absent.
            mViewModel.togetherId = it.getLong("togetherId")
        }
        mDatabind.rechargePayTypeBtnEnter.setOnClickListener {
            //选择支付类型，prePosition记录上次选中的位置
            if (prePosition == -1) {
                requireContext().toast("请选择支付方式")
                return@setOnClickListener
            }
            // The type is identified by its name string resource; ids other than the two below do
            // nothing on confirm.
            val resourceIdId = payTypeAdapter.data[prePosition].payNameId
            if (resourceIdId == R.string.wx_pay) {
                loge("微信支付")
                requireContext().toast("暂未开通")
            } else if (resourceIdId == R.string.zfb_pay) {
                loge("支付宝 ${mViewModel.togetherId}")
                // The outcome arrives through alipayResult, observed in createObserver.
                mViewModel.requestRechargeAliPay(mViewModel.togetherId)
            }

        }
        initRv()
    }

    override fun createObserver() {
        mViewModel.alipayResult.observe(this, Observer { resultState ->
            parseState(resultState, {
                mViewModel.requestAli(requireActivity(), it.alipayResponeBody)
            }, {
                // An errCode of "0" shows the server's message; any other code shows a generic
                // retry message.
                if (it.errCode == "0") {
                    requireContext().toast(it.errorMsg)
                } else {
                    requireContext().toast("支付有误,请稍后重试")
                }
            })
        })

        //提供支付结果观察
        mViewModel.aLiPayResultStatus.observe(this, {
            //支付宝支付状态 9000 为成功
            if (it == "9000") {
                requireContext().toast("支付成功 ")
            } else {
                requireContext().toast("支付失败")
            }
            dismiss()
        })
    }

    private fun showNotInitPwd() {
        // Opens the settings activity route, passing the fragment name as the extra argument.
        ArouterUtils.startArouterAvtiviytoF(
            requireContext(),
            "/settinglib/ui/activity/SettingActivity", "PayPwdFragment"

        )
    }

    /**
     * 创建新的实例
     */
    fun newInstance(togetherId: Long): BottomRechargePayTypeFragment {
        // This is an instance method, so an existing fragment is needed to create the new one. The
        // togetherId stored here is read back in initView.
        val args = Bundle()
        args.putLong("togetherId", togetherId)
        val fragment = BottomRechargePayTypeFragment()
        fragment.arguments = args
        return fragment
    }

    /**
     * 支付类型列表
     */
    private val payTypeAdapter: RechargePayTypeAdapter by lazy {
        // Lazy, so the adapter is first built when initRv accesses it.
        RechargePayTypeAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                //如果点击的是当前选中的item直接不做处理
                if (position == prePosition) return@setOnItemClickListener
                val item: PayTypeEntity = adapter.data[position] as PayTypeEntity
                item.apply {
                    //判断是否可用
                    if (isEnable) {
                        loge("isSelectItem")
                        //打勾这个item可用，打勾
                        isSelect = !isSelect
                        notifyItemChanged(position)
                        if (prePosition != -1) {
                            loge("isPrePosition")
                            //如果上一个选项可用，去除勾
                            val preItem: PayTypeEntity = adapter.data[prePosition] as PayTypeEntity
                            preItem.isSelect = !preItem.isSelect
                            notifyItemChanged(prePosition)
                        }
                        //记录打勾位置
                        prePosition = position
                    } else {
                        // A disabled item leaves the current selection and prePosition unchanged.
                        requireContext().toast("余额不足请充值后再用")
                    }
                }
            }
        }
    }

    /**
     * 选中支付方式定位的index
     */
    var prePosition: Int = -1

    private fun initRv() {
        mDatabind.rechargePayTypeRv.apply {
            layoutManager = LinearLayoutManager(context)
            payTypeAdapter.run {
                // The data comes from the view model and is set before the adapter is attached to
                // the list.
                data = mViewModel.createPayType()
                adapter = this
            }
        }
    }

    /**
     * The style and theme below control how the dialog is drawn.
     */
    override fun setStyleId() = STYLE_NORMAL

    override fun setThemeId() = R.style.DialogBlackStyle

    override fun onResume() {
        super.onResume()
    }
}
