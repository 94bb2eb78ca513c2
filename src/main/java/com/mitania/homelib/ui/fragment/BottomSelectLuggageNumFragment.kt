/*
 * Shows a bottom sheet with a horizontal row of luggage counts built from the luggages string
 * array, with one row marked selected. The starting count comes from the luggageNumber argument
 * and also serves as the index of the selected row. Each tap on a row moves the selection and
 * stores the tapped position as the new count. Pressing next posts the current count string on the
 * LiveEventBus key LuggageNum and dismisses the sheet.
 */
package com.mitania.homelib.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.ext.loge
import com.mitania.homelib.R
import com.mitania.homelib.adapter.SelectSharingNumAdapter
import com.mitania.homelib.data.model.SelectNumEntity

/**
 * ================
 * 描述:
 * 选择 行李 件数
 * ================
 *
 */
class BottomSelectLuggageNumFragment : BottomSheetDialogFragment(),
    OnItemClickListener {

    /**
     * Rows shown by the adapter; initAdapter appends one entry per array item.
     */
    var luggages: MutableList<SelectNumEntity> = mutableListOf()
    /**
     * A value of -1 means no row is selected yet, so onItemClick has nothing to clear.
     */
    var lastSelectPosition = -1
    /**
     * Holds the count as a string; it stays "0" unless arguments provide one or a row is tapped.
     */
    var luggageNum = "0"

    fun newInstance(luggage: String): BottomSelectLuggageNumFragment {
        val bundle = Bundle()
        bundle.putString("luggageNumber", luggage)
        val fragment = BottomSelectLuggageNumFragment()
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
        val view = inflater.inflate(R.layout.fragment_bottom_select_luggage_num, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            //取出 对应的
            luggageNum = it.getString("luggageNumber", "0")
            // Treats the count as a row index, matching onItemClick, which stores the position as
            // the count; for example, "2" makes row 2 the previous selection.
            lastSelectPosition = Integer.parseInt(luggageNum)
        }
        initlistener()
        initAdapter()
    }

    private fun initlistener() {
        requireView().findViewById<ImageView>(R.id.luggage_num_tv_close).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<Button>(R.id.luggage_btn_next).setOnClickListener {
            loge("点击数据 $luggageNum")
            //发送数据
            LiveEventBus
                .get("LuggageNum", String::class.java)
                .post(luggageNum)

            dismiss()
        }

    }

    private fun initAdapter() {
        val selectsharingNumAdapter = SelectSharingNumAdapter()
        val luggages = resources.getStringArray(R.array.luggages)
        for (luggage in luggages) {
            // The label adds the unit suffix to the raw value, while the raw string is kept as the
            // value and compared with the field for the initial selection.
            val luggageNum = luggage + "件"
            this.luggages.add(SelectNumEntity(luggageNum, luggage, this.luggageNum == luggage))
        }
        selectsharingNumAdapter.data = this.luggages

        val luggage_rv_num = requireView().findViewById<RecyclerView>(R.id.luggage_rv_num)
        luggage_rv_num.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        luggage_rv_num.adapter = selectsharingNumAdapter
        // 设置点击事件
        selectsharingNumAdapter.setOnItemClickListener(this)

    }

    /**
     * Example: starting from count 2, a tap on row 3 selects row 3, clears row 2, and sets
     * luggageNum to "3" and lastSelectPosition to 3.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val data = adapter.data as ArrayList<SelectNumEntity>
        loge("selectsharingNumAdapter $position select $lastSelectPosition")
        //设置这个数据的 select
        data[position].select = true
        // Skips the deselect when nothing was selected, or when the same row is tapped again so it
        // stays selected.
        if (lastSelectPosition != -1 && lastSelectPosition != position) {
            data[lastSelectPosition].select = false
        }
        loge("num select $position")
        luggageNum = "${position}"
        // The whole list is redrawn so both the old and the new row update their look.
        adapter.notifyDataSetChanged()
        lastSelectPosition = position
    }
}
