/*
 * Routes to the driver or passenger order detail, depending on which trip id the caller put in the
 * intent's "bundle" extra. It navigates the nav host in myorder_fl_container and passes that id on
 * under the key "orderId". It also closes itself when any String is posted on the LiveEventBus
 * channel named after this class.
 */
package com.mitania.personalapp.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.personalapp.R
import com.mitania.personalapp.databinding.ActivityMyOrderBinding
import com.mitania.personalapp.viewmodel.myorder.MyOrderViewModel

/**
 *Description 我的订单activity  包含司机和乘客详情
 */
class MyOrderActivity : BaseActivity<MyOrderViewModel, ActivityMyOrderBinding>() {

    override fun layoutId(): Int = R.layout.activity_my_order

    override fun initView(savedInstanceState: Bundle?) {
        //取出传过来的参数，进行判断是司机订单  还是 乘客订单
        val bundle: Bundle? = intent.getBundleExtra("bundle")
        // With no "bundle" extra, neither navigation runs and the container keeps showing its
        // start destination.
        bundle?.let {
            bundle.getString("passTripid")?.let {
                val bundleflag = Bundle().apply {
                    putString("orderId",it)
                }
                findNavController(R.id.myorder_fl_container)
                    .navigate(R.id.action_myorder_center_to_myorder_passenger,bundleflag)
            }
            // Both keys are checked on their own, so if both are present the passenger navigation
            // runs first and the driver one second.
            bundle.getString("driverTripId")?.let{
                val bundleflag = Bundle().apply {
                    putString("orderId",it)
                }
                findNavController(R.id.myorder_fl_container)
                    .navigate(R.id.action_my_order_info_to_my_order_driver,bundleflag)
            }
        }
    }

    override fun createObserver() {
        // The channel key is "MyOrderActivity", so senders must post under that exact name. The
        // posted value is ignored, and the observer is bound to this activity's lifecycle.
        LiveEventBus.get(MyOrderActivity::class.java.simpleName, String::class.java)
            .observe(this, Observer {
                finish()
            })
    }
}
