/*
 * Shows a bottom sheet where the user picks an earliest time on a HitchWheel picker and can toggle
 * an any-time option. onStart lets the sheet container wrap its content. After a post it fetches
 * the BottomSheetBehavior, registers a callback that snaps any drag back to collapsed, and clears
 * the container background. Pressing next reads the wheel time and formats it with DatetimeUtil.
 * It packs the result and the toggle, as YES or NO, into an EarlyTimeEntity, posts that on the
 * LiveEventBus key latestTime and dismisses.
 */
package com.mitania.homelib.ui.fragment

import android.app.Dialog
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
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.homelib.R
import com.mitania.homelib.data.model.EarlyTimeEntity

/**
 * 选择最早时间 bottomsheet
 */
class BottomSelectEarlyTimeFragment : BottomSheetDialogFragment() {
    private var hitchWheel: HitchWheel? = null
    /**
     * Assigned only inside the block posted from onStart, so any read before that block runs would
     * throw for an uninitialised lateinit.
     */
    private lateinit var mBottomSheetBehavior: BottomSheetBehavior<View>
    private val mBottomSheetBehaviorCallback: BottomSheetBehavior.BottomSheetCallback =
        object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Whenever a drag starts, the state is forced back to collapsed, so the user
                // cannot drag the sheet to another state.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    mBottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if (dialog != null) {
            val view: View = dialog.findViewById(R.id.design_bottom_sheet)
            //再修改 对应的 view 高度
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT //设置
        }
        // Captures the view reference now, so the posted block works on the view that existed in
        // onStart.
        val contentView = view
        requireView().post {
            val parent =
                contentView?.parent ?: throw TypeCastException("null cannot be cast to non-null type android.view.View")
            val bottomSheet = parent as View
            //给 bottomSheet 的父类 View 设置 android:background，将剩余的背景设置成透明色
            mBottomSheetBehavior = (bottomSheet.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>
            mBottomSheetBehavior.addBottomSheetCallback(mBottomSheetBehaviorCallback)
            bottomSheet.setBackgroundColor(Color.TRANSPARENT)
        }
    }

    fun newInstance(): BottomSelectEarlyTimeFragment {
        val bundle = Bundle()
        val fragment = BottomSelectEarlyTimeFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogBlackStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_bottom_select_early_time, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 获取选择时间控件
        val early_time_pickerview = view.findViewById<LinearLayout>(R.id.early_time_pickerview)
        //初始化 wheel
        val hitchWheel = HitchWheel(early_time_pickerview)
        //设置data
        hitchWheel.setData().setPickerData().setCyclic(false)

        val early_time_tv_close: ImageView = requireView().findViewById<ImageView>(R.id.early_time_tv_close)
        early_time_tv_close.setOnClickListener {
            dismiss()
        }
        // The any-time choice lives only in the icon's selected state, which acts as the toggle's
        // storage.
        requireView().findViewById<LinearLayout>(R.id.early_time_ll_any_time_go).setOnClickListener {

            val iv_any_time_go = requireView().findViewById<ImageView>(R.id.early_time_iv_any_time_go)
            loge("选择 ${iv_any_time_go.isSelected}")
            //进行切换
            // Flips the "any time" flag. It is only read when the next button is pressed.
            iv_any_time_go.isSelected = !iv_any_time_go.isSelected
        }

        requireView().findViewById<Button>(R.id.early_btn_next).setOnClickListener {
            // wheel
            val time = hitchWheel.time
            loge("选择时间 $time")

            val iv = requireView().findViewById<ImageView>(R.id.early_time_iv_any_time_go)
            // The flag goes into the entity as the string YES or NO, not as a boolean.
            val anyTimGo = if (iv.isSelected) "YES" else "NO"

            //时间字符串
            val customStr = DatetimeUtil.getCustomStr(time)
            val hourTime = DatetimeUtil.getHourTime(time)
            //实例
            val earlyTimeEntity = EarlyTimeEntity(time, customStr, hourTime, anyTimGo)
            loge("EarlyTimeEntity  $earlyTimeEntity")

            // 选择结果分发出去
            LiveEventBus
                .get("latestTime", EarlyTimeEntity::class.java)
                .post(earlyTimeEntity)

            dismiss()
        }

    }

}
