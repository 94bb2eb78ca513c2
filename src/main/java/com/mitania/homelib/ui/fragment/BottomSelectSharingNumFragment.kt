/*
 * Shows a bottom sheet where the user picks a passenger count from a horizontal list and toggles a
 * sharing option, then publishes both on the event bus. The starting count arrives through the
 * "num" argument, which onViewCreated turns into the initially selected row before wiring the
 * listeners and adapter. A row tap updates sharingNum and lastSelectPosition together so the
 * tapped row replaces the previous one as selected. The agree row flips selectSharing and its
 * icon, and the next button posts the pair under "SharingNum" and dismisses.
 */
package com.mitania.homelib.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.ext.getDrawableRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toast
import com.mitania.homelib.R
import com.mitania.homelib.adapter.SelectSharingNumAdapter
import com.mitania.homelib.data.model.SelectNumEntity

class BottomSelectSharingNumFragment : BottomSheetDialogFragment() {

    /**
     * Backing list handed to the adapter; filled from the seats string array in initAdapter.
     */
    var seats = mutableListOf<SelectNumEntity>()
    /**
     * Passenger count kept as a string; it stays "0" when no arguments were passed, and the next
     * button then refuses to post until a row is tapped.
     */
    private var sharingNum: String = "0"
    private var selectSharing = true
    /**
     * Adapter index of the currently selected row, read on the next tap so that row can be
     * cleared.
     */
    private var lastSelectPosition = 0

    /**
     * Packs the count under the "num" key that onViewCreated reads back.
     */
    fun newInstance(num: String): BottomSelectSharingNumFragment {
        val args = Bundle()
        args.putString("num", num)
        val fragment = BottomSelectSharingNumFragment()
        fragment.setArguments(args)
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
    ): View? {
        return inflater.inflate(R.layout.fragment_bottom_select_sharing_num, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // A count of "3" gives lastSelectPosition 2, so the count is treated as a one-based
            // position in the list; "0" is remapped to count "1" at position 0 so a row starts
            // selected.
            sharingNum = bundle.getString("num", "1")
            lastSelectPosition = sharingNum.toInt() - 1
            if ("0" == sharingNum) {
                sharingNum = "1"
                lastSelectPosition = 0
            }
            loge("lastSelectPosition $lastSelectPosition")
        }
        // Both helpers look views up through requireView, so they can only run once the layout
        // exists, as it does here.
        initListener()
        initAdapter()
    }

    private fun initAdapter() {
        val selectsharingNumAdapter = SelectSharingNumAdapter()
        val strArray: Array<String> = resources.getStringArray(R.array.seats)
        for (i in strArray) {
            // Each entry shows the value with a suffix, keeps the raw value as num, and starts
            // selected only when it equals sharingNum.
            seats.add(SelectNumEntity(i + "人", i, i == sharingNum))
        }
        selectsharingNumAdapter.setList(seats)
        requireView().findViewById<RecyclerView>(R.id.sharing_rv_num).run {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            adapter = selectsharingNumAdapter
        }
        // Marks the tapped row and adopts its count, clears the earlier row when it differs, then
        // redraws the whole list and records the new position.
        selectsharingNumAdapter.setOnItemClickListener { adapter, view, position ->
            val data = adapter.data as ArrayList<SelectNumEntity>
            data.get(position).select = true
            sharingNum = data.get(position).num
            // Deselect the previously selected item
            if (lastSelectPosition != position) {
                if (lastSelectPosition != -1) {
                    data.get(lastSelectPosition).select = false
                    loge("selectsharingNumAdapter select ${data.get(position).select}")
                }
            }
            loge("selectsharingNumAdapter select ${data.get(position).select}")
            loge("selectsharingNumAdapter select $position ")
            adapter.notifyDataSetChanged()
            lastSelectPosition = position
        }
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.sharing_num_tv_close).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<LinearLayout>(R.id.sharing_num_ll_agree).setOnClickListener {
            // The icon reflects the state after the flip: leaving the true state shows the
            // unselected drawable, entering it shows the selected one.
            if (selectSharing) {
                loge("不拼车")
                requireView().findViewById<ImageView>(R.id.sharing_num_iv_agree)
                    .setImageDrawable(requireContext().getDrawableRes(R.drawable.ic_res_unselect))
            } else {
                loge("拼车")
                requireView().findViewById<ImageView>(R.id.sharing_num_iv_agree)
                    .setImageDrawable(requireContext().getDrawableRes(R.drawable.ic_res_selected))
            }
            selectSharing = !selectSharing
            loge("车 ${selectSharing}")
        }
        requireView().findViewById<Button>(R.id.sharing_btn_next).setOnClickListener {
            loge("拼车sharing_btn_next ${selectSharing}")
            // Guards the case where no count was ever set, showing a toast instead of posting.
            if ("0" == sharingNum) {
                requireContext().toast("请选择乘车人数")
                return@setOnClickListener
            }
            // Posts [sharing flag, passenger count]
            LiveEventBus.get("SharingNum", ArrayList::class.java).post(arrayListOf(
                if (selectSharing) "YES" else "NO", sharingNum
            )
            )
            // The sheet closes only after the event has been posted.
            dismiss()
        }
    }
}
