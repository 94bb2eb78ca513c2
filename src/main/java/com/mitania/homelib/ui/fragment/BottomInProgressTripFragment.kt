/*
 * Shows a bottom sheet dialog listing a passenger's trips that are still in progress and lets the
 * user pick one. The list travels through the fragment arguments under the key progressList:
 * newInstance writes it and onViewCreated reads it back to fill a vertical RecyclerView. In
 * onStart the sheet container is sized to three quarters of the display height. After a post, the
 * sheet's BottomSheetBehavior is fetched, a callback is added and the container background is made
 * transparent. Tapping a row posts that trip on the LiveEventBus key in_progress_trip and closes
 * the dialog; the close icon only dismisses.
 */
package com.mitania.homelib.ui.fragment

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.ext.loge
import com.mitania.homelib.R
import com.mitania.homelib.adapter.InProgressTripAdapter
import com.mitania.homelib.data.model.PassengerInProgressTripEntity

/**
 * ================
 * 描述:
 * 乘客 持有的订单 再进行
 * ================
 */
class BottomInProgressTripFragment : BottomSheetDialogFragment() {

    /**
     * Builds a new fragment whose arguments hold the list under progressList, the same key
     * onViewCreated reads, so the two strings must stay equal.
     */
    fun newInstance(result: ArrayList<PassengerInProgressTripEntity>): BottomInProgressTripFragment {
        val bundle = Bundle()
        bundle.putParcelableArrayList("progressList",result)
        val fragment = BottomInProgressTripFragment()
        fragment.arguments = bundle
        return fragment
    }

    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            // design_bottom_sheet is the Material bottom sheet dialog's own container, so changing
            // its height sizes the whole sheet.
            val view: View = dialog.findViewById(R.id.design_bottom_sheet)
            // Integer division runs before the multiply; for example, a 1920 px display gives 1920
            // / 4 = 480, then 480 * 3 = 1440 px.
            val height = requireActivity().windowManager.defaultDisplay.height / 4 * 3
            //再修改 对应的 view 高度
            view.layoutParams.height = height //设置
        }
        // Posted so the lookup runs after the current main-thread work, once the content view sits
        // inside the sheet container whose layout params carry the BottomSheetBehavior.
        requireView().post {
            // Throws a TypeCastException if the fragment view has no parent when the posted block
            // runs.
            val parent = view?.parent ?: throw TypeCastException("null cannot be cast to non-null type android.view.View")
            val bottomSheet = parent as View
            //给 bottomSheet 的父类 View 设置 android:background，将剩余的背景设置成透明色
            mBottomSheetBehavior = (bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>
            mBottomSheetBehavior.addBottomSheetCallback(mBottomSheetBehaviorCallback)
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogBlackStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        val view = inflater.inflate(R.layout.fragment_bottom_in_progress_trip, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //获取顶部的关闭按钮
        val in_progress_tv_close = requireView().findViewById<ImageView>(R.id.in_progress_tv_close)
        in_progress_tv_close.setOnClickListener {
            dismiss()
        }
        // This is null when no arguments were set, and that null is passed straight on to initRv.
        val progressList = arguments?.getParcelableArrayList<PassengerInProgressTripEntity>("progressList")
        loge("显示 "+progressList?.size)

        initRv(progressList)

    }

    /**
     * 初始化rv
     */
    private fun initRv(progressList: ArrayList<PassengerInProgressTripEntity>?) {
        val in_progress_rv = requireView().findViewById<RecyclerView>(R.id.in_progress_rv)
        in_progress_rv.run {
            //获取
            val context = this.context
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL,false)
            //初始化 adapter
            val progressTripAdapter = InProgressTripAdapter()
            // The position indexes adapter.data, the list handed over by setList below.
            progressTripAdapter.setOnItemClickListener { adapter, view, position ->
                loge("显示adata 点击事件")
                val passengerInProgressTripEntity = adapter.data[position] as PassengerInProgressTripEntity
                // 列表项被点击后分发出去
                LiveEventBus
                    .get("in_progress_trip", PassengerInProgressTripEntity::class.java)
                    .post(passengerInProgressTripEntity)

                dismiss()
            }
            this.adapter = progressTripAdapter
            //再设置 数据
            progressTripAdapter.setList(progressList)

        }
    }
}
