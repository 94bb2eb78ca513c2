/*
 * Builds the order-list screen: it sets the toolbar title and back action, then puts a passenger
 * order page and a driver order page into a ViewPager linked to a TabLayout. Back first tries to
 * pop the navigation stack and posts an event-bus message only when there is nothing left to pop.
 */
package com.mitania.personalapp.ui.fragment.myorder

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.personalapp.R
import com.mitania.personalapp.databinding.FragmentMyOrderListBinding
import com.mitania.personalapp.ui.activity.MyOrderActivity
import com.mitania.personalapp.ui.adapter.TripVPAdapter
import com.mitania.personalapp.ui.fragment.myorder.viewpages.DriverOrderVpFragment
import com.mitania.personalapp.ui.fragment.myorder.viewpages.PassengerOrderVpFragment
import com.mitania.personalapp.viewmodel.myorder.MyOrderListViewModel

/**
 * <pre>
 * describe：我的订单列表页
 * </pre>
 */
class MyOrderListFragment : BaseFragment<MyOrderListViewModel, FragmentMyOrderListBinding>() {
    override fun layoutId(): Int = R.layout.fragment_my_order_list

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.toolbar_tv_title).text = getString(R.string.myorder_center)
        // popBackStack returns false when there is no destination to go back to; in that case
        // "finish" is posted on the channel keyed by MyOrderActivity's simple class name.
        requireView().findViewById<RelativeLayout>(R.id.toolbar_rl_back).setOnClickListener {
            // nav栈无法回退时,通知MyOrderActivity结束
            if(!nav().popBackStack()){
                LiveEventBus
                    .get(MyOrderActivity::class.java.simpleName, String::class.java)
                    .post("finish")
            }
            "返回".loge()
        }

        // List order sets page order: passenger at index 0, driver at index 1. TripVPAdapter is
        // also given mViewModel.tabList, so both lists need the same order.
        val fragments = ArrayList<Fragment>()
        fragments.add(PassengerOrderVpFragment().newInstance())
        fragments.add(DriverOrderVpFragment().newInstance())
        val adapter = TripVPAdapter(childFragmentManager, mViewModel.tabList, fragments)
        mDatabind.myOrderListVp.adapter = adapter
        // There are two pages and the limit is 1, so the page next to the current one stays alive
        // and neither list is rebuilt when tabs switch.
        mDatabind.myOrderListVp.offscreenPageLimit = 1
        mDatabind.myOrderListTl.setupWithViewPager(mDatabind.myOrderListVp)
    }

    /**
     * Nothing is observed here; each page fragment registers its own observers.
     */
    override fun createObserver() {

    }
}
