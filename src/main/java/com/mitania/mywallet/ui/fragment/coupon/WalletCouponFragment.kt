/*
 * Builds the coupon screen: it sets the toolbar menu and title text, puts three child fragments
 * (UnusedCouponVpFragment, UsedCouponVpFragment, ExpiredCouponVpFragment) into a ViewPager through
 * CouponVPAdapter with tab titles from the view model, and links the tab layout to that pager.
 * initData then wires the toolbar buttons: back pops the navigation stack, and menu opens a web
 * activity route with a "COUPON_RULES" type.
 */
package com.mitania.mywallet.ui.fragment.coupon

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.corelibrary.utils.LogUtil
import com.mitania.mywallet.R
import com.mitania.mywallet.databinding.FragmentCouponBinding
import com.mitania.mywallet.ui.adapter.CouponVPAdapter
import com.mitania.mywallet.viewmodel.WalletCouponViewModel

/**
 *  优惠券
 */
class WalletCouponFragment :
    BaseFragment<WalletCouponViewModel,FragmentCouponBinding>(){

    override fun layoutId()= R.layout.fragment_coupon

    override fun initView(savedInstanceState: Bundle?) {

        // requireView throws if the fragment has no view yet, so this must run after the view is
        // created.
        requireView().findViewById<TextView>(R.id.toolbar_tv_menu).text=getString(R.string.use_rule)
        requireView().findViewById<TextView>(R.id.toolbar_tv_title).text=getString(R.string.coupon)
        // The order in which fragments are added sets the page order.
        val mFragments: ArrayList<Fragment> = ArrayList()      //tabCoupon对应的Vp
        mFragments.add(UnusedCouponVpFragment().newInstance())
        mFragments.add(UsedCouponVpFragment().newInstance())
        mFragments.add(ExpiredCouponVpFragment().newInstance())

        val mAdapter= CouponVPAdapter(childFragmentManager, mViewModel.tabList,mFragments)
        mDatabind.couponListVp.adapter=mAdapter
        // With three pages, keeping two on each side retains all of them, so switching tabs does
        // not rebuild any page.
        mDatabind.couponListVp.offscreenPageLimit=2

        // The tabs take their labels from the adapter's page titles.
        mDatabind.couponListTl.setupWithViewPager(mDatabind.couponListVp) //将tab与Vp绑定

    }
    override fun initData() {
        initListener()
    }

    private fun initListener(){
        requireView().findViewById<RelativeLayout>(R.id.toolbar_rl_back).setOnClickListener {
            LogUtil.wInfo("toolbar_rl_back")
           nav().popBackStack()
        }
        requireView().findViewById<RelativeLayout>(R.id.toolbar_rl_menu).setOnClickListener{
            val bundle = Bundle()
            bundle.putString("type", "COUPON_RULES")
            // The bundle's "type" value travels with the route to the web activity.
            ArouterUtils.startArouterBundle(requireContext(), "/home/activity/WebActivity", bundle)
        }

    }

    override fun createObserver() {
    }

}
