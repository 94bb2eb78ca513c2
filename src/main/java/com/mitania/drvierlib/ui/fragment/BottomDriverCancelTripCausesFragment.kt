/*
 * Shows a bottom sheet where the driver picks one cancel reason for a trip and confirms it. On
 * view creation it reads the trip id from the arguments, loads the reason list into a
 * single-choice adapter and fetches the remaining cancel count for the confirm dialog's message.
 * Confirming posts the chosen reason with the trip id; on success it broadcasts "finish" on the
 * event bus and dismisses the sheet. Each network call runs on Dispatchers.IO inside a coroutine
 * launched in this fragment's main scope, and the results are applied back on the main thread.
 */
package com.mitania.drvierlib.ui.fragment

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
import com.mitania.corelibrary.base.entity.ApiResponse
import com.mitania.corelibrary.base.entity.TemplateEntity
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.network.ResponseCode
import com.mitania.drvierlib.R
import com.mitania.drvierlib.adapter.DriverCancelTripBottomAdapter
import com.mitania.drvierlib.data.model.DriverCancelTripEntity
import com.mitania.drvierlib.data.repository.DriverRepository
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.MessageDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * Delegating CoroutineScope to MainScope() means every launch here starts on the main dispatcher,
 * so UI calls after await need no thread switch.
 */
class BottomDriverCancelTripCausesFragment : BottomSheetDialogFragment(), CoroutineScope by MainScope() {

    //司机传递的底部取消原因
    var cancelReason = ""

    var job: Job? = null


    /**
     * Filled from the "tripId" argument in onViewCreated and sent with the cancel request; it
     * stays 0 when no arguments are set.
     */
    var passTripid = 0L

    /**
     * Index of the last clicked reason; -1 means nothing is chosen yet, and requestcancelOrder
     * refuses to send in that case.
     */
    var prePosition: Int = -1

    /**
     * Message for the confirm dialog; it keeps its initial value until
     * queryCancleOrderRemainderNumber succeeds.
     */
    var cancelOrderHint = ""

    /**
     * Stores tripId under the same "tripId" key that onViewCreated reads back.
     */
    fun newInstance(tripId: Long): BottomDriverCancelTripCausesFragment {
        val fragment = BottomDriverCancelTripCausesFragment()
        val bundle = Bundle().apply {
            putLong("tripId", tripId)
        }
        fragment.arguments = bundle
        return fragment
    }

    /**
     * Lazy, so the click listener is attached once when the adapter is first used, either by
     * initRv or by the list response.
     */
    private val cancelTripAdapter: DriverCancelTripBottomAdapter by lazy {
        DriverCancelTripBottomAdapter().also {

            // 切换当前项的选中状态，并取消上一次选中的项
            it.setOnItemClickListener { adapter, _, position ->

                val current = adapter.data[position] as TemplateEntity
                current.isSelect = !current.isSelect

                it.notifyItemChanged(position)

                // Example: with prePosition 2, clicking item 5 turns item 5 on, turns item 2 off
                // and leaves prePosition at 5, so only one reason looks selected.
                if (prePosition != -1) {
                    val previous = adapter.data[prePosition] as TemplateEntity
                    previous.isSelect = !previous.isSelect
                    it.notifyItemChanged(prePosition)
                }

                prePosition = position

            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogBlackStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_bottom_driver_cancel_trip_causes,
            container, false
        )
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The arguments may be absent, which leaves passTripid at 0.
        arguments?.let {
            passTripid = it.getLong("tripId")
        }

        view.findViewById<Button>(R.id.driver_cancel_trip_btn_enter)
            .clickNoRepeat {
                showCancelOrderDialog()
            }

        initRv()

        // Runs in parallel with the reason list request started by initRv, and each sets its own
        // field when it returns.
        queryCancleOrderRemainderNumber()


    }

    private fun queryCancleOrderRemainderNumber() {
        job = launch {

            // async moves the repository call to the IO pool, and await resumes on the main
            // thread, so writing cancelOrderHint there is on the UI thread.
            val deferred: Deferred<ApiResponse<String>> = async(Dispatchers.IO) {
                DriverRepository.INSTANCE.queryRemainderNumber("CANCEL_NUMBER")
            }

            val result = deferred.await()

            Log.e("deffer", "数据 ${result.code}")

            // Only a success code updates the hint; any other result leaves the previous text in
            // place.
            if (result.code == ResponseCode.SUCCESS.key) {
                cancelOrderHint = "您当天可用取消次数为" + result.content + "次"
            }
        }
    }

    private fun showCancelOrderDialog() {

        MessageDialog.Builder(context)
            .setTitle("提示")
            .setMessage(cancelOrderHint)
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {

                    // Only the confirm button sends the request; the check for a chosen reason
                    // happens inside requestcancelOrder.
                    requestcancelOrder()


                }
            })
            .create()
            .show()
    }

    private fun initRv() {


        // The request is started before the adapter is attached, and the list appears when setList
        // runs on response.
        requestCancelTripTemplate()


        requireView().findViewById<RecyclerView>(R.id.driver_cancel_trip_rv).apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = cancelTripAdapter
        }


    }

    private fun requestCancelTripTemplate() {
        job = launch {

            val deferred: Deferred<ApiResponse<ArrayList<TemplateEntity>>> = async(Dispatchers.IO) {
                DriverRepository.INSTANCE.getDriverCancelOrders("DRIVER_CANCEL_TRIP_UNREACHED_PEER")
            }

            val result = deferred.await()

            Log.e("deffer", "数据 ${result.code}")

            if (result.code == ResponseCode.SUCCESS.key) {

                // setList replaces the adapter data, so the positions stored in prePosition index
                // into this list.
                cancelTripAdapter.setList(result.content)

            } else {
                requireContext().toast(result.message.toString())
            }
        }
    }


    /**
     * 司机原因取消订单
     */
    private fun requestcancelOrder() {

        if (prePosition == -1) {
            requireContext().toast("请选择取消原因")
            return
        }
        // The reason text sent is the templateContentCn of the last clicked item.
        cancelReason =
            cancelTripAdapter.data[prePosition].templateContentCn
        val cancelUserOrder = DriverCancelTripEntity(cancelReason, passTripid)

        job = launch {
            val deferred: Deferred<ApiResponse<String>> = async(Dispatchers.IO) {
                DriverRepository.INSTANCE.postCancelDriverTrip(cancelUserOrder)
            }
            ("数据 " + deferred.await().code).loge()
            if (deferred.await().code == ResponseCode.SUCCESS.key) {
                requireContext().toast("取消成功")

                // Sends "finish" on the channel keyed by MatchPassengerListFragment's simple class
                // name, which a subscriber to that key can receive.
                LiveEventBus.get(MatchPassengerListFragment::class.java.simpleName, String::class.java).post("finish")

                dismiss()
            } else {
                requireContext().toast(deferred.await().message.toString())
            }

        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels every coroutine launched in this scope so that their requireContext/dismiss calls
        // do not run after the view is gone.
        coroutineContext.cancelChildren()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the whole MainScope, not just its children, so no new launch in this fragment
        // can run after this point.
        cancel()
    }

}
