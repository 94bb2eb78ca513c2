/*
 * A bottom sheet that loads the trip remark templates, lets the user toggle them, and hands the
 * list back over LiveEventBus before closing. The caller passes the ids of remarks already chosen
 * through newInstance. onViewCreated reads those ids, wires the close button, the list and the
 * confirm button, and then fetches the templates inside the main-thread coroutine scope the class
 * delegates to. onDestroyView cancels that scope, so a fetch still in flight cannot reach a view
 * that no longer exists.
 */
package com.mitania.homelib.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.network.ResponseCode
import com.mitania.corelibrary.service.Constant
import com.mitania.homelib.R
import com.mitania.homelib.adapter.FlexBoxAdapter
import com.mitania.homelib.data.model.TripRemarkEntity
import com.mitania.homelib.data.repository.HomeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * 行程备注: the remark tags of a passenger trip; the ones already chosen start selected, and the
 * whole list goes back on "RouteRemark", each tag with its isSelect.
 */
class BottomSelectRoutRemarkFragment : BottomSheetDialogFragment(), CoroutineScope by MainScope() {

    private val remarkAdapter = FlexBoxAdapter()

    /**
     * Stores the ids under "remarkIds" in a fresh sheet and returns it. The receiver is left
     * unchanged, so any instance can be used to call this.
     */
    fun newInstance(remarkIds: LongArray): BottomSelectRoutRemarkFragment {
        val bundle = Bundle()
        bundle.putLongArray("remarkIds", remarkIds)
        val fragment = BottomSelectRoutRemarkFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogBlackStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bottom_select_rout_remark, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no arguments the array is empty, so every template starts unselected.
        val remarkIds = arguments?.getLongArray("remarkIds") ?: LongArray(0)
        view.findViewById<ImageView>(R.id.route_remark_iv_close).setOnClickListener { dismiss() }
        view.findViewById<RecyclerView>(R.id.route_remark_rv).run {
            layoutManager = FlexboxLayoutManager(context)
            adapter = remarkAdapter
        }
        // A tap flips one entry's flag in place and redraws only that row. Nothing is posted until
        // the confirm button is pressed.
        remarkAdapter.setOnItemClickListener { _, _, position ->
            remarkAdapter.data[position].isSelect = !remarkAdapter.data[position].isSelect
            remarkAdapter.notifyItemChanged(position)
        }
        view.findViewById<Button>(R.id.route_remark_btn_enter).setOnClickListener {
            // The new ArrayList holds the same entry objects, unselected ones included, so a
            // receiver must check isSelect on each entry itself.
            LiveEventBus.get(Constant.ROUTE_REMARK, ArrayList::class.java).post(ArrayList(remarkAdapter.data))
            dismiss()
        }
        launch {
            val result = HomeRepository.INSTANCE.getPassengerTemplate("PASSENGER_TRIP_REMARK")
            // Only a success code fills the list. An entry is preselected when its id is among the
            // passed ids, so ids [3, 7] mark templates 3 and 7. On any other code the server
            // message is shown as a toast and the list stays empty.
            if (result.code == ResponseCode.SUCCESS.key) {
                remarkAdapter.setList(result.content.map { TripRemarkEntity(it.id, it.templateContentCn, it.id in remarkIds) })
            } else {
                requireContext().toast(result.message)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        cancel()
    }
}
