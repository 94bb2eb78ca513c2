/*
 * Shows a list of in-progress driver trips in a bottom sheet and reports which one the driver
 * picks. The caller builds the sheet with newInstance, which stores the list in the arguments;
 * onViewCreated reads it back and fills the RecyclerView. onStart sizes the sheet and then
 * attaches a callback that holds it in the collapsed state. Tapping a row posts that trip on the
 * "in_driver_trip" LiveEventBus channel and closes the sheet.
 */
package com.mitania.drvierlib.ui.fragment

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
import com.mitania.drvierlib.R
import com.mitania.drvierlib.adapter.DriverInProgressTripAdapter
import com.mitania.drvierlib.data.model.DriverTripInProgressEntity

class BottomDriverInProgressTripFragment : BottomSheetDialogFragment() {
    /**
     * Stores the list under "progressList", the same key onViewCreated reads, so the list survives
     * fragment recreation.
     */
    fun newInstance(result: ArrayList<DriverTripInProgressEntity>): BottomDriverInProgressTripFragment {
        val args = Bundle().apply {
            putParcelableArrayList("progressList", result)
        }
        val fragment = BottomDriverInProgressTripFragment()
        fragment.arguments = args
        return fragment
    }

    /**
     * Set only inside the posted block in onStart; the callback that reads it is registered after
     * that assignment, so it is initialized whenever the callback fires.
     */
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        // The dialog exists only while the fragment is shown as a dialog, so resizing is skipped
        // otherwise.
        if (dialog != null) {
            val bottomSheet: View = dialog.findViewById(R.id.design_bottom_sheet)
            // Integer division runs first, so a 2001-pixel display gives 2001 / 4 = 500, then 500
            // * 3 = 1500.
            val windowHeight: Int =
                requireActivity().windowManager.defaultDisplay.height / 4 * 3
            bottomSheet.layoutParams.height = windowHeight
        }
        // Posted so it runs after the view is attached; only then is the parent the bottom-sheet
        // container whose CoordinatorLayout params carry the BottomSheetBehavior.
        requireView().post {
            val parent = view?.parent as View
            val params = parent.layoutParams as CoordinatorLayout.LayoutParams
            val behavior = params.behavior
            mBottomSheetBehavior = behavior as BottomSheetBehavior<View>
            mBottomSheetBehavior.addBottomSheetCallback(mBottomSheetBehaviorCallback)
            val color: Int = Color.TRANSPARENT
            // Clears the container's own background so only the inflated layout's background is
            // drawn.
            parent.setBackgroundColor(color)
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bottom_driver_in_progress_trip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeView: ImageView = requireView().findViewById(R.id.driver_in_progress_iv_close)
        closeView.setOnClickListener {
            dismiss()
        }
        // Null when no arguments were set, for example if the fragment was created without
        // newInstance.
        val progressList = arguments?.getParcelableArrayList<DriverTripInProgressEntity>("progressList")
        loge("显示 ${progressList?.size}")
        initRv(progressList)
    }

    private fun initRv(progressList: java.util.ArrayList<DriverTripInProgressEntity>?) {
        val mRv: RecyclerView = requireView().findViewById(R.id.driver_in_progress_rv)
        mRv.layoutManager = LinearLayoutManager(mRv.context, RecyclerView.VERTICAL, false)
        val adapter = DriverInProgressTripAdapter()
        adapter.setOnItemClickListener { adapter, view, position ->
            loge("显示adata 点击事件")
            val entity : DriverTripInProgressEntity = adapter.data[position] as DriverTripInProgressEntity
            // The entity is posted by value, so listeners get the same object the row displayed.
            LiveEventBus.get("in_driver_trip",DriverTripInProgressEntity::class.java)
                .post(entity)
            dismiss()
        }
        mRv.adapter = adapter
        adapter.setList(progressList)
    }

    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Any drag is turned straight into a collapse, so the user cannot drag the sheet
                // to another height.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }


}
