/*
 * Hosts an AMap MapView inside a data-bound fragment. The map is created in initView, and this
 * fragment relays save-state, resume, pause, low-memory and destroy-view events to the MapView, as
 * that view requires from its host.
 */
package com.mitania.drvierlib.ui.fragment

import android.os.Bundle
import android.view.View
import com.amap.api.maps.AMap
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.drvierlib.R
import com.mitania.drvierlib.databinding.FragmentCarpoolEvaluatePassengerBinding
import com.mitania.drvierlib.viewmodel.CarpoolEvaluatePassengerViewModel

class CarpoolEvaluatePassengerFramgent :
    BaseFragment<CarpoolEvaluatePassengerViewModel, FragmentCarpoolEvaluatePassengerBinding>() {

    /**
     * Puts togetherId into the arguments bundle under the key "togetherId". Because this is an
     * instance method, it needs an existing fragment to be called.
     */
    fun newInstance(togetherId: Long): CarpoolEvaluatePassengerFramgent {
        val args = Bundle()
        args.putLong("togetherId", togetherId)
        val fragment = CarpoolEvaluatePassengerFramgent()
        fragment.arguments = args
        return fragment
    }
    override fun layoutId(): Int {
        return R.layout.fragment_carpool_evaluate_passenger
    }

    override fun onStart() {
        super.onStart()
    }

    /**
     * Set in initView. Reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var mAMap: AMap

    override fun initView(savedInstanceState: Bundle?) {
        //创建地图
        mDatabind.evaluatePassengerMapView.onCreate(savedInstanceState)
        // getMap is called only after the MapView's onCreate has received the saved state.
        mAMap = mDatabind.evaluatePassengerMapView.getMap()
    }


    override fun initData() {
        initrv()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //保存地图当前的状态
        mDatabind.evaluatePassengerMapView.onSaveInstanceState(outState)
    }

    override fun onResume() {
        super.onResume()
        mDatabind.evaluatePassengerMapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        mDatabind.evaluatePassengerMapView.onPause()
    }

    override fun onLowMemory() {
        super.onLowMemory()
        mDatabind.evaluatePassengerMapView.onLowMemory()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The map is destroyed with the view, not the fragment, so it must not be touched after
        // this until initView runs again.
        mDatabind.evaluatePassengerMapView.onDestroy()
    }

    private fun initrv() {

    }

    inner class ProxyClick() {
        fun showPayDetail() {

        }

        fun tripEnd(view: View) {

        }

        fun menu() {

        }

    }

    override fun createObserver() {

    }


}
