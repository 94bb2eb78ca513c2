/*
 * Shows a bottom-sheet dialog with a wheel picker that lets the driver pick a time and publishes
 * it to other screens. onStart first makes the sheet wrap its content. It then posts work that
 * takes the sheet's BottomSheetBehavior from the parent container and registers a callback that
 * pushes drags back to the collapsed state. The next button reads the wheel's time, posts it as a
 * String on the "driverlatestTime" LiveEventBus key, and dismisses the sheet; the close icon only
 * dismisses.
 */
package com.mitania.drvierlib.ui.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.bigkoo.pickerview.view.HitchWheel
import com.mitania.corelibrary.ext.loge
import com.mitania.drvierlib.R

class BottomDriverSelectEarlyTimeFragment : BottomSheetDialogFragment() {

    override fun onStart() {
        super.onStart()
        val dialog = this.dialog
        if (dialog != null) {
            val bottomSheet = dialog.findViewById(R.id.design_bottom_sheet) as View
            bottomSheet.layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT
        }
        // The posted block runs after the view has been attached, so its parent is the sheet
        // container with CoordinatorLayout params; before that, the parent lookup and casts could
        // fail.
        requireView().post(Runnable {
            val parent = view?.parent as View
            val params = parent.layoutParams
            val behavior = (params as CoordinatorLayout.LayoutParams).behavior
            mBottomSheetBehavior = behavior as BottomSheetBehavior<View>
            mBottomSheetBehavior.addBottomSheetCallback(mBottomSheetBehaviorCallback)
            parent.setBackgroundColor(Color.TRANSPARENT)
        })
    }

    /**
     * Assigned only inside the posted block in onStart. The callback reads it only after that same
     * block has registered it, so it is set by the time the callback runs.
     */
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>
    private val mBottomSheetBehaviorCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_HIDDEN -> {
                }
                // Each drag is answered by requesting the collapsed state, so the sheet is pushed
                // back instead of following the swipe.
                BottomSheetBehavior.STATE_DRAGGING -> mBottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED)
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {}
    }

    private var hitchWheel: HitchWheel? = null


    /**
     * This is an instance method that builds a new fragment with an empty arguments bundle, so an
     * existing instance is needed to call it.
     */
    fun newInstance(): BottomDriverSelectEarlyTimeFragment {
        val args = Bundle()
        val fragment = BottomDriverSelectEarlyTimeFragment()
        fragment.arguments = args
        return fragment
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is created, for the theme to apply.
        setStyle(STYLE_NORMAL, R.style.DialogBlackStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bottom_driver_select_early_time, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val pickerview: LinearLayout = view.findViewById(R.id.early_time_pickerview)

        val hitchWheel = HitchWheel(pickerview)
        hitchWheel.setData().setPickerData().setCyclic(false)
        requireView().findViewById<ImageView>(R.id.early_time_tv_close)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(p0: View?) {
                    dismiss()
                }

            })

        requireView().findViewById<Button>(R.id.early_btn_next).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                var earlyTime = hitchWheel.getTime()
                loge("选择时间 $earlyTime")
                loge("early $earlyTime")
                // Subscribers must use the same key and String type to receive the value. The post
                // happens before dismiss, so it goes out even though the sheet then closes.
                LiveEventBus.get("driverlatestTime", String::class.java).post(earlyTime)
                dismiss()
            }

        })
    }
}
