/*
 * Shows a bottom sheet where a passenger picks a cancellation reason from server-supplied
 * templates and then cancels the trip. The factory packs the trip id and type into arguments,
 * which onViewCreated reads before loading templates on the IO dispatcher into the adapter.
 * Tapping a row records its text as the reason, and the confirm button posts the cancellation. On
 * success it sends "finish" on a LiveEventBus channel named by type and dismisses. All requests
 * run in the fragment's MainScope, which onDestroy cancels.
 */
package com.mitania.homelib.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.entity.TemplateEntity
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.network.ResponseCode
import com.mitania.homelib.R
import com.mitania.homelib.adapter.CancelTripBottomAdapter
import com.mitania.homelib.data.model.PassengerCancelTripEntity
import com.mitania.homelib.data.repository.HomeRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class BottomCancelTripCausesFragment : BottomSheetDialogFragment(), CoroutineScope by MainScope() {

    var passTripid: Long = 0
    var type: String = ""
    var cancelReason: String = ""
    var job: Job? = null
    /**
     * Adapter index of the previously tapped row; -1 means no row has been tapped yet.
     */
    var prePosition:Int = -1

    /**
     * A member rather than a companion function, so it needs an existing instance, and the
     * returned fragment gets its values only through arguments, not these fields.
     */
    fun newInstance(passTripid: Long, type: String): BottomCancelTripCausesFragment {
        val bundle = Bundle()
        bundle.putLong("passTripid", passTripid)
        bundle.putString("type", type)
        val bottomFragment = BottomCancelTripCausesFragment()
        bottomFragment.arguments = bundle
        return bottomFragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogBlackStyle)
    }

    override fun onDestroy() {
        // Cancelling the scope stops pending requests before they reach requireContext or the
        // adapter after destroy.
        cancel()
        super.onDestroy()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_bottom_cancel_trip_causes, container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.cancel_trip_btn_enter).setOnClickListener {
            requestcancelOrder()
        }

        // Must run before initRv, because the template request picks its template code from type.
        arguments?.let {
            passTripid = it.getLong("passTripid")
            type = it.getString("type", "")
        }
        initRv()
    }

    private fun initRv() {
        requestCancelTripTemplate()
        requireView().findViewById<RecyclerView>(R.id.cancel_trip_rv).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = cancelTripAdapter
        }
    }

    private val cancelTripAdapter by lazy {
        CancelTripBottomAdapter().apply {
            // Example: with row 0 selected, tapping row 2 turns row 2 on, turns row 0 off and sets
            // prePosition to 2. Tapping the selected row again flips it twice, so it stays
            // selected.
            this.setOnItemClickListener { adapter, _, position ->
                val data = adapter.data[position] as TemplateEntity
                data.isSelect = !data.isSelect
                // Set on every tap, whatever the new selection state, so the reason is always the
                // last tapped row's text.
                cancelReason = data.templateContentCn
                notifyItemChanged(position)

                if (prePosition != -1) {
                    // 当不为-1时，说明已经有点过了，再点一下将之前取消
                    val preData = adapter.data[prePosition] as TemplateEntity
                    preData.isSelect = !preData.isSelect
                    notifyItemChanged(prePosition)
                }

                prePosition = position
            }
        }
    }

    /**
     * 获取模板
     */
    private fun requestCancelTripTemplate() {
        job = launch {
            val deferred = async(Dispatchers.IO) {
                // Only the HITCH_MATCH_DRIVER_FINISH type loads the unreached templates; any other
                // type, including an empty one, loads the reached set.
                if ("HITCH_MATCH_DRIVER_FINISH" == type) {
                    HomeRepository.INSTANCE.getCancelOrders("PASSENGER_CANCEL_TRIP_UNREACHED_PEER")
                } else {
                    HomeRepository.INSTANCE.getCancelOrders("PASSENGER_CANCEL_TRIP_REACHED_PEER")
                }
            }

            val result = deferred.await()
            Log.e("deffer", "数据 ${result.code}")
            if (result.code == ResponseCode.SUCCESS.key) {
                // The response content replaces the whole list; on failure the list stays as it
                // was and the server message is shown.
                cancelTripAdapter.setList(result.content)
            } else {
                requireContext().toast("${result.message}")
            }
        }
    }

    /**
     * 取消行程
     */
    private fun requestcancelOrder() {
        // cancelReason is only filled by a row tap, so an empty value means nothing has been
        // chosen yet.
        if(cancelReason.isEmpty()){
            requireContext().toast("请选择取消原因")
            return
        }

        val passengerCancelTrip = PassengerCancelTripEntity(cancelReason,passTripid)

        job = launch {
            val deferred = async(Dispatchers.IO) {
                HomeRepository.INSTANCE.postTripCancelTrip(passengerCancelTrip)
            }
            val result = deferred.await()
            if (result.code == ResponseCode.SUCCESS.key) {
                requireContext().toast("取消成功")
                // Listeners registered on the same type string get "finish" after 400 ms, while
                // the sheet dismisses at once.
                LiveEventBus.get(type, String::class.java).postDelay("finish",400)
                dismiss()
            } else {
               requireContext().toast(result.message)
            }
        }
    }

}
