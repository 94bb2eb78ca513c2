/*
 * Shows a bottom-sheet picker for either a passenger seat count or a luggage count, chosen by the
 * "loadType" argument. newInstance stores the type, the current value and the car's maximum.
 * onViewCreated reads these and derives the option range and the starting selection, then fills
 * the option list, labels, listeners and grid adapter in that order. Tapping a grid cell moves the
 * single selection. Confirming posts the chosen value as a string on "driverseatNum" for seats or
 * "DriverLuggageNum" for luggage, then closes the sheet.
 */
package com.mitania.drvierlib.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toast
import com.mitania.drvierlib.R
import com.mitania.drvierlib.adapter.DriverLuggageAdapter
import com.mitania.drvierlib.data.model.LuggageNumEntity

/**
 * Used both as the default load type and as the value that switches every branch to seat mode; any
 * other type is treated as luggage.
 */
const val SEATS = "seats"

const val LUGGAGES = "luggages"

const val LOAD_TYPE = "loadType"

const val NUM = "num"

const val MaxNum = "MaxNum"

class BottomDriverLuggageFragment : BottomSheetDialogFragment(), OnItemClickListener {
    /**
     * Index of the currently selected grid cell, or -1 when a seat picker starts with no seat
     * chosen.
     */
    var lastSelectPosition: Int = 0
    var maxNumber: Int = 0
    var seats: MutableList<LuggageNumEntity> = mutableListOf()
    var luggages: MutableList<LuggageNumEntity> = mutableListOf()
    /**
     * Holds the chosen value as text, not as an index; it starts from the "num" argument and is
     * replaced on each tap.
     */
    var luggageNum: String = "0"
    var loadType: String = ""

    fun newInstance(loadType: String, num: String, carMaxNumber: Int): BottomDriverLuggageFragment {
        val args = Bundle().apply {
            putString(LOAD_TYPE, loadType)
            putString(NUM, num)
            putInt(MaxNum, carMaxNumber)
        }
        val fragment = BottomDriverLuggageFragment()
        fragment.arguments = args
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate because a dialog style only applies if it is set before the dialog is
        // built.
        setStyle(
            DialogFragment.STYLE_NORMAL,
            R.style.DialogBlackStyle
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bottom_driver_luggage, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            loadType = it.getString(LOAD_TYPE, SEATS)
            luggageNum = it.getString(NUM, "0")
            maxNumber = it.getInt(MaxNum, 0)
            loge("旧数据 $loadType  $luggageNum")
            if (SEATS == loadType) {
                // Seat options run from 1 to maxNumber, so a car maximum of 5 leaves 4 choices,
                // which excludes one seat from the count.
                maxNumber -= 1
                // Seat values start at 1, so value "3" sits at index 2, and "0" gives -1, meaning
                // no selection.
                lastSelectPosition = Integer.valueOf(luggageNum) -1
            } else {
                // Luggage values start at 0 at index 0, so the value is the index.
                lastSelectPosition = Integer.valueOf(luggageNum)
            }
        }
        initData()
        initView()
        initListener()
        initAdapter()
    }

    fun initData() {
        if (loadType == SEATS) {
            // With maxNumber 4 this builds values 1 to 4; an entry starts selected when its value
            // text equals the current value.
            for (i in 1..maxNumber) {
                seats.add(LuggageNumEntity("${i}人", "$i", i.toString() == luggageNum))
            }
        } else {
            // With maxNumber 5 this builds values 0 to 4, one more option starting at zero than
            // the seat list.
            for (i in 0 until maxNumber) {
                luggages.add(LuggageNumEntity("${i}件", "$i", "${i}" == luggageNum))
            }
        }
    }

    private fun initView() {
        if (loadType == SEATS) {
            requireView().findViewById<TextView>(R.id.driver_luggage_tv_total).text = "选择可载人数"
            requireView().findViewById<Button>(R.id.driver_luggage_btn_next).text = "确认"
        } else {
            requireView().findViewById<TextView>(R.id.driver_luggage_tv_total).text = "承载行李数量"
            requireView().findViewById<Button>(R.id.driver_luggage_btn_next).text = "确认行李件数"
        }


    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.driver_luggage_tv_close).setOnClickListener {
            dismiss()
        }

        requireView().findViewById<Button>(R.id.driver_luggage_btn_next).setOnClickListener {
            loge("点击数据 $luggageNum")
            // A seat count of "0" means nothing was picked, so the sheet stays open; luggage may
            // be confirmed at 0.
            if (loadType == SEATS && luggageNum == "0") {
                requireContext().toast("请选择可载人数")
                return@setOnClickListener
            }
            if (loadType == SEATS)
                LiveEventBus.get("driverseatNum", String::class.java).post(luggageNum)
            else
                LiveEventBus.get("DriverLuggageNum", String::class.java).post(luggageNum)
            dismiss()
        }
    }

    // The adapter's data setter is internal to the adapter library
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    private fun initAdapter() {
        val adapter = DriverLuggageAdapter()
        // Assigns the list filled in initData, so initData must run first or the grid is empty.
        if (loadType == SEATS) {
            adapter.data = seats
        } else {
            adapter.data = luggages
        }
        val rvNum = requireView().findViewById<RecyclerView>(R.id.driver_luggage_rv_num)
        // Lays the options out four per row.
        rvNum.layoutManager = GridLayoutManager(context, 4)
        rvNum.adapter = adapter
        adapter.setOnItemClickListener(this)

    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The lists come from mutableListOf, which yields an ArrayList on the JVM, so this cast
        // matches what initAdapter assigned.
        val data = adapter.data as ArrayList<LuggageNumEntity>
        data[position].select = true
        luggageNum = data[position].content
        // Clears the old cell unless nothing was selected or the same cell was tapped again, which
        // keeps exactly one cell selected; tapping index 1 after index 2 selects 1 and clears 2.
        if (lastSelectPosition != -1 && lastSelectPosition != position) {
            data[lastSelectPosition].select = false
        }
        // Redraws every cell, because both the old and the new cell changed.
        adapter.notifyDataSetChanged()
        lastSelectPosition = position
    }

}
