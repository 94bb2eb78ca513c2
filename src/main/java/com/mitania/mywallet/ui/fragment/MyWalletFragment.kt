/*
 * Shows the wallet screen and routes its buttons to the recharge, withdrawal, deal-detail and
 * coupon destinations through the navigation controller. initView sets the toolbar text and wires
 * the listeners. initData asks the view model for wallet data. createObserver turns each result
 * into the shown totals and copies the withdrawal rules into the view model's drawRule. The
 * draw-money button then reads those rules and the stored balance from the view model, so it
 * passes whatever values have arrived by the time it is tapped.
 */
package com.mitania.mywallet.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.mywallet.R
import com.mitania.mywallet.databinding.FragmentMyWalletBinding
import com.mitania.mywallet.viewmodel.MyWalletViewModel

class MyWalletFragment : BaseFragment<MyWalletViewModel, FragmentMyWalletBinding>() {

   /**
    * Used only in log text: each initData call logs the current value and then raises it by one,
    * so the calls log 1, then 2.
    */
   var index=1
    override fun layoutId() = R.layout.fragment_my_wallet

    override fun initView(savedInstanceState: Bundle?) {
        loge("initView"+index)


        // requireView throws if the fragment has no view yet, so these lookups depend on initView
        // running after the view exists.
        val  toolbar_tv_title = requireView().findViewById<TextView>(R.id.toolbar_tv_title)
        toolbar_tv_title.text = getString(R.string.my_money_title)
        val  toolbarTvMenu = requireView().findViewById<TextView>(R.id.toolbar_tv_menu)
        toolbarTvMenu.visibility= View.VISIBLE
        toolbarTvMenu.text = getString(R.string.my_money_deal)
        initListener()
    }

    override fun initData() {
        loge("initData"+index++)
        mViewModel.requestMyWalletData()
    }
    private fun initListener() {
        val  toolbarRlBack = requireView().findViewById<RelativeLayout>(R.id.toolbar_rl_back)

        toolbarRlBack.setOnClickListener {
            // popBackStack returns false when this fragment is the last entry, so the host
            // activity is told to finish by an event keyed on its simple class name.
            if (!nav().popBackStack()) {
                LiveEventBus.get(mActivity::class.java.simpleName, String::class.java)
                    .post("finish")
            }
        }

        val  toolbarRlMenu = requireView().findViewById<RelativeLayout>(R.id.toolbar_rl_menu)

        toolbarRlMenu.clickNoRepeat {
            LogUtil.wInfo(" android:focusable=\"true")
            nav().navigateAction(R.id.action_mywallet_center_to_wallet_deal_detail)
        }

        mDatabind.moneyTvRechargeRecord.clickNoRepeat {
            nav().navigate(R.id.wallet_recharge_fragment)
        }

        mDatabind.moneyTvDrawMoney.clickNoRepeat {
                val bundle = Bundle()
                // The balance goes into the bundle as a string, and the rule object goes in as a
                // Parcelable.
                bundle.putString("balance", mViewModel.balance.toString())
                bundle.putParcelable("rule", mViewModel.drawRule)
            nav().navigateAction(R.id.action_mywallet_center_to_draw_money, bundle)
        }

        //充值记录
        mDatabind.moneyRlRechargeRecord.clickNoRepeat {
            nav().navigateAction(R.id.action_mywallet_center_to_recharge_order)
        }

        mDatabind.moneyRlDrawMoney.clickNoRepeat {
            nav().navigateAction(R.id.action_mywallet_center_to_with_draw)
        }

        mDatabind.moneyRlCoupon.setOnClickListener {
            //代金券明细
            nav().navigateAction(R.id.action_mywallet_center_to_wallet_coupon)
        }
    }

    override fun createObserver() {
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, even if the
        // fragment itself lives on.
        mViewModel.walletData.observe(viewLifecycleOwner, Observer {resultState ->
            parseState(resultState,{
                mViewModel.balance=it.balance
                // toPlainString avoids exponent notation, so a total such as 1E+3 shows as ¥1000.
                mDatabind.moneyTvMoney.text = "¥" + it.totalBalance.toPlainString()
                mDatabind.moneyTvCouponNum.text = it.coupon.toString() + "张"
                // Rules are applied in list order, so a later rule of the same type overwrites an
                // earlier one. Any type other than the two named ones lands in the monthly fields.
                for (rules in it.rules) {
                    when (rules.type) {
                        "SINGLE_LIMIT" -> {//单笔提现最小值和最大值
                            mViewModel.drawRule.singleLowestLimit = rules.lowestLimit
                            mViewModel.drawRule.singleUpperLimit = rules.upperLimit
                        }
                        "SINGLE_DAY_LIMIT" -> {//单日限制次数和最大值
                            mViewModel.drawRule.singleDayUpperLimit = rules.upperLimit
                            mViewModel.drawRule.singleDayFrequencyLimit = rules.frequencyLimit
                        }
                        //单月限制次数和最大值
                        else -> {
                            mViewModel.drawRule.singleMonthUpperLimit = rules.upperLimit
                            mViewModel.drawRule.singleMonthFrequencyLimit = rules.frequencyLimit
                        }
                    }
                }


            },{

            })
        })
    }
}
