/*
 * Drives a wallet top-up screen: it loads recharge amount templates into a three-column grid, lets
 * the user pick one amount and one of two payment methods, then asks the view model to create a
 * recharge order. The chosen amount is kept in lastPressIndex, with -1 meaning none, and the
 * chosen method in the view model's selectPayType, with 0 meaning none. Every selection handler
 * recomputes the go button's enabled state from both values. Order and payment results come back
 * through LiveData observers, which pass the data to the matching payment call and finally close
 * the page or show a failure toast based on the returned status.
 */
package com.mitania.mywallet.ui.fragment

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.mywallet.R
import com.mitania.mywallet.data.model.entity.RechargeTemplateEntity
import com.mitania.mywallet.databinding.FragmentRechargeBinding
import com.mitania.mywallet.ui.adapter.RechargeMoneyAdapter
import com.mitania.mywallet.viewmodel.WalletRechargeViewModel

/**
 * @description 钱包充值页面
 */
class WalletRechargeFragment : BaseFragment<WalletRechargeViewModel, FragmentRechargeBinding>() {


    override fun layoutId(): Int = R.layout.fragment_recharge


    //上一次 点击条目的位置
    var lastPressIndex: Int = -1
    override fun initView(savedInstanceState: Bundle?) {
        val tvTitle: TextView = requireView().findViewById(R.id.toolbar_tv_title)
        tvTitle.text = "充值"
        "flaodt ".loge()
        //  将默认选中的支付宝
        //  设置  Selected  true
        mDatabind.rechargeIvSelectAliPay.isSelected = true
        //初始化 listener
        initListener()
        //充值金额
        mDatabind.rechargeRvMoney.run {
            // Lays the recharge amount templates out three per row.
            layoutManager = GridLayoutManager(mDatabind.rechargeRvMoney.context, 3)
            // First access here creates the lazy adapter, together with its item click listener.
            adapter = mRechargeWallet
        }
    }
    /**
     * 初始化 点击事件监听
     */
    private fun initListener() {
        val imgExit: ImageView = requireView().findViewById(R.id.toolbar_iv_exit)
        imgExit.setOnClickListener {
            nav().popBackStack()
        }
        //充值按钮点击
        mDatabind.rechargeBtnGo.setOnClickListener {
            checkData()
        }

        //选择支付宝
        mDatabind.rechargeClAliPay.clickNoRepeat {
            // Tapping the row toggles Alipay and always clears WeChat, so at most one method is
            // selected at a time.
            mDatabind.rechargeIvSelectAliPay.isSelected =
                !mDatabind.rechargeIvSelectAliPay.isSelected
            //  微信选中 false
            mDatabind.rechargeIvSelectWxPay.isSelected = false
            // selectPayType holds the string resource id of the chosen method; 0 means no method.
            if (mDatabind.rechargeIvSelectAliPay.isSelected) {
                //选择支付宝
                mViewModel.selectPayType = R.string.zfb_pay
            } else {
                //默认值
                mViewModel.selectPayType = 0
            }
            //设置充值按钮状态
            mDatabind.rechargeBtnGo.isEnabled =
                !(lastPressIndex == -1 || mViewModel.selectPayType == 0)
        }
        //选择微信
        mDatabind.rechargeClWxPay.clickNoRepeat {

            // Mirrors the Alipay handler: toggles WeChat, clears Alipay, and recomputes
            // selectPayType and the button state.
            mDatabind.rechargeIvSelectWxPay.isSelected =
                !mDatabind.rechargeIvSelectWxPay.isSelected
            //  支付宝选中 false
            mDatabind.rechargeIvSelectAliPay.isSelected = false
            if (mDatabind.rechargeIvSelectWxPay.isSelected) {
                //选择微信
                mViewModel.selectPayType = R.string.wx_pay
            } else {
                //默认值
                mViewModel.selectPayType = 0
            }
            //设置充值按钮状态
            mDatabind.rechargeBtnGo.isEnabled =
                !(lastPressIndex == -1 || mViewModel.selectPayType == 0)
        }
    }

    /**
     * Reads the template at lastPressIndex and requests an order for its id. The handlers enable
     * the button only while lastPressIndex is not -1 and selectPayType is not 0.
     */
    private fun checkData() {

        //拿到选中的列表对象
        val rechargeBean = mRechargeWallet.data[lastPressIndex]
        mViewModel.requestGenerateRechargeOrder(rechargeBean.id)
    }


    private val mRechargeWallet: RechargeMoneyAdapter by lazy {
        RechargeMoneyAdapter().apply {
            setOnItemClickListener { adapter, view, position ->
                //获取条目数据
                "setOnItemClickListener".loge()
                val result = adapter.data[position] as RechargeTemplateEntity
                // The tapped item is marked first. If it is also the previous item, the next block
                // unmarks it again. For example, tapping 2 and then 2 leaves nothing selected and
                // lastPressIndex at -1, while tapping 2 and then 5 unmarks item 2 and sets
                // lastPressIndex to 5.
                result.isSelect = true
                //刷新当前条目
                adapter.notifyItemChanged(position)
                //判断之前条目的状态
                if (lastPressIndex != -1) {

                    val oldResult = adapter.data[lastPressIndex] as RechargeTemplateEntity
                    //把之前的点击 设置成 false
                    oldResult.isSelect = false
                    //刷新数据
                    adapter.notifyItemChanged(lastPressIndex)
                    //重复选中 没意义 按钮不可点击状态
                    //赋值给上一次索引
                    if (lastPressIndex == position) {
                        lastPressIndex = -1
                    } else {
                        lastPressIndex = position
                    }

                } else {
                    lastPressIndex = position

                }
                //判断充值 是否可点击
                mDatabind.rechargeBtnGo.isEnabled =
                    !(lastPressIndex == -1 || mViewModel.selectPayType == 0)
            }
        }
    }

    override fun initData() {
        //请求充值模板
        mViewModel.requestRechargeTemplateList()
    }


    override fun createObserver() {

        //充值模板显示
        mViewModel.rechargeList.observe(viewLifecycleOwner) {
            parseState(it, {
                // On success, replaces the adapter's data with the returned template list; on
                // failure, shows the error message.
                mRechargeWallet.setList(it.list)
            }, {
                requireContext().toast(it.errorMsg)
            })
        }
        //充值支付宝
        mViewModel.rechargeAliPay.observe(viewLifecycleOwner) {
            parseState(it, {
                "ali ${it}".loge()
                // Hands the order's response body and the host activity to the view model to start
                // the Alipay payment.
                mViewModel.requestAli(requireActivity(), it.alipayResponeBody)
            }, {
                "ali ${it.errorMsg}".loge()
            })
        }
        //充值微信支付
        mViewModel.rechargeWxPay.observe(viewLifecycleOwner) {
            parseState(it, {
                // Passes the whole WeChat order result to the view model to launch payment.
                mViewModel.requestWxPay(requireActivity(), it)
            }, {
                "weixin ${it.errorMsg}".loge()


            })
        }

        // This observer is tied to the fragment's lifecycle rather than the view's. A status of
        // "9000" shows success and pops the page; any other value shows a payment-failed toast.
        mViewModel.resultStatus.observe(this) {
            when (it) {
                "9000" -> {
                    requireContext().toast("充值成功 ")
                    nav().popBackStack()
                }
                else -> {
                    requireContext().toast("支付失败")
                }
            }
        }
    }


}
