/*
 * Shows a bottom sheet listing reasons for cancelling a trip and sends the chosen reason to the
 * server. The "type" argument picks the path. "DRIVER" loads driver-trip reasons and asks for
 * confirmation in a dialog that shows the remaining daily cancel count. Any other value loads
 * carpool reasons and cancels the passenger's trip directly. Each request is launched on the
 * fragment's MainScope, runs on Dispatchers.IO through async, and is handled back on the main
 * thread. A successful cancel dismisses the sheet and posts "finish" on a LiveEventBus channel so
 * listeners can refresh.
 */
package com.mitania.drvierlib.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.entity.TemplateEntity
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.network.ResponseCode
import com.mitania.drvierlib.R
import com.mitania.drvierlib.adapter.DriverCancelTripBottomAdapter
import com.mitania.drvierlib.data.model.DriverCancelTogetherTripEntity
import com.mitania.drvierlib.data.model.DriverCancelTripEntity
import com.mitania.drvierlib.data.repository.DriverRepository
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.MessageDialog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * 底部拨起取消订单原因列表
 */
class BottomCancleDriverTripCausesFragment : BottomSheetDialogFragment(), CoroutineScope by MainScope() {

    /**当前选中的原因Position*/
    var prePosition = -1
    /**
     * Read from the arguments in onViewCreated and stays 0 until then.
     */
    var passTripid: Long = 0
    /**
     * Holds only the most recently launched request, because each launch overwrites it.
     */
    var job: Job? = null
    /**
     * Text of the last clicked reason. While it is empty, both cancel paths stop with a toast.
     */
    var cancelReason: String = ""
    /**
     * "DRIVER" selects the driver-trip path. Any other value, including the empty default, selects
     * the carpool path.
     */
    var type: String = ""
    /**
     * Stays empty until the remainder-count request succeeds, so the confirm dialog can open with
     * a blank message.
     */
    var cancelOrderHint: String = ""

    /**
     * Because this is a member function, it needs an existing instance. It returns a new fragment
     * whose Bundle carries the trip id and type, which onViewCreated reads back.
     */
    fun newInstance(passTripid: Long, type: String): BottomCancleDriverTripCausesFragment {
        val fragment = BottomCancleDriverTripCausesFragment()
        val bundle = Bundle()
        bundle.putLong("passTripid", passTripid)
        bundle.putString("type", type)
        fragment.arguments = bundle
        return fragment
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, so it is called here rather than in
        // onViewCreated.
        setStyle(STYLE_NORMAL, R.style.DialogBlackStyle)
    }

    /**取消订单的原因类型*/
    private val cancelTripAdapter: DriverCancelTripBottomAdapter by lazy {
        DriverCancelTripBottomAdapter().apply {
            // Keeps one row selected by toggling: the clicked row flips, then the previously
            // clicked row flips. Clicking 2 then 5 leaves only 5 selected. Clicking 2 twice flips
            // it off and then on again, so it stays selected.
            this.setOnItemClickListener { adapter, view, position ->
                val data = adapter.data[position] as TemplateEntity
                data.isSelect = !data.isSelect
                // The reason follows the last click, whatever selection state that click leaves.
                cancelReason = data.templateContentCn
                notifyItemChanged(position)
                //更新上一个
                if (prePosition != -1) {
                    val prData = adapter.data[prePosition] as TemplateEntity
                    prData.isSelect = !prData.isSelect
                    notifyItemChanged(prePosition)
                }
                prePosition = position
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bottom_driver_cancel_trip_causes, container, false) //ui展示
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The listener reads type only when clicked, so it sees the value parsed from the
        // arguments below.
        requireView().findViewById<Button>(R.id.driver_cancel_trip_btn_enter).clickNoRepeat {
            if (type == "DRIVER") {
                showCancelOrderDialog()
            } else {
                requestcancelTogetherOrder()
            }
        }

        // Must run before initRv, which branches on type to choose the reason list and the title.
        arguments?.let {
            passTripid = it.getLong("passTripid")
            type = it.getString("type", "")
        }
        initRv()
        // Fetched for both types, but only the driver confirm dialog shows it.
        queryCancleOrderRemainderNumber()
    }

    private fun initRv() {
        if (type == "DRIVER") {
            requestDriverCancelTripTemplate()
            requireView().findViewById<TextView>(R.id.driver_cancel_trip_tv_title).text = "取消行程"
        } else {
            requestDriverCancelTogetehrTripTemplate()
            requireView().findViewById<TextView>(R.id.driver_cancel_trip_tv_title).text = "取消乘客行程"
        }
        requireView().findViewById<RecyclerView>(R.id.driver_cancel_trip_rv).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = cancelTripAdapter
        }
    }

    /**拼车订单原因列表*/
    private fun requestDriverCancelTogetehrTripTemplate() {
        job = launch {
            // The repository call runs on the IO pool while this main-thread coroutine suspends at
            // await, so the adapter update happens on the main thread.
            val deferred = async(Dispatchers.IO) {
                DriverRepository.INSTANCE.getDriverCancelOrders("DRIVER_CANCEL_TOGETHER_ORDER")
            }
            val result = deferred.await()
            Log.e("deffer", "requestDriverCancelTogetehrTripTemplate数据 ${result.code}")
            if (result.code == ResponseCode.SUCCESS.key) {
                // setList replaces the rows with the server's templates for the carpool path.
                cancelTripAdapter.setList(result.content)
            } else {
                requireContext().toast(result.message.toString())
            }
        }
    }

    /**
     * 展示取消单量
     */

    private fun queryCancleOrderRemainderNumber() {
        job = launch {
            val deferred = async(Dispatchers.IO) {
                DriverRepository.INSTANCE.queryRemainderNumber("CANCEL_NUMBER")
            }
            val result = deferred.await()
            Log.e("deffer", "数据 ${result.code}")
            if (result.code == ResponseCode.SUCCESS.key) {
                // For example, content 3 yields "您当天可用取消次数为3次".
                cancelOrderHint = "您当天可用取消次数为" + result.content + "次"
            }
        }
    }

    /**
     * 取消订单确认弹窗
     */
    private fun showCancelOrderDialog() {
        // Confirming calls requestcancelOrder, which still checks that a reason was selected.
        val dialog = MessageDialog.Builder(context)
            .setTitle("提示")
            .setMessage(cancelOrderHint)
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    requestcancelOrder()
                }
            })
            .create()
        dialog.show()
    }

    /**司机主动取消订单列表*/
    private fun requestDriverCancelTripTemplate() {
        job = launch {
            val deferred = async(Dispatchers.IO) {
                // Same request as the carpool list but with the driver-trip template key, so both
                // paths share one adapter.
                DriverRepository.INSTANCE.getDriverCancelOrders("DRIVER_CANCEL_TRIP_REACHED_PEER")
            }
            val result = deferred.await()
            "requestDriverCancelTripTemplate数据 ${result.code}".loge()
            if (result.code == ResponseCode.SUCCESS.key) {
                cancelTripAdapter.setList(result.content)
            } else {
                requireContext().toast(result.message.toString())
            }
        }
    }

    private fun requestcancelOrder() {
        //判断当前是否有取消原因类型
        if (cancelReason.isEmpty()) {
            // A toast replaces the request when no row has been clicked.
            requireContext().toast("请选择取消原因")
            return
        }
        //发送取消订单网络请求
        val entity = DriverCancelTripEntity(cancelReason, passTripid)
        job = launch {
            val deferred = async(Dispatchers.IO) {
                DriverRepository.INSTANCE.postCancelDriverTrip(entity)
            }
            "数据 ${deferred.await().code}".loge()
            if (deferred.await().code == ResponseCode.SUCCESS.key) {
                requireContext().toast("取消成功")
                //关闭弹窗 发送信号返回到详情获取最新订单
                dismiss()
                // Posted after dismiss so listeners on "DriverCancleOrder" can reload the trip.
                LiveEventBus.get("DriverCancleOrder", String::class.java).post("finish")
            } else {
                requireContext().toast(deferred.await().message.toString())
            }
        }
    }

    /**取消拼车乘客订单*/
    private fun requestcancelTogetherOrder() {
        //判断当前是否有取消原因类型
        if (cancelReason.isEmpty()) {
            requireContext().toast("请选择取消原因")
            return
        }
        //发送取消订单网络请求
        val entity = DriverCancelTogetherTripEntity(cancelReason, passTripid)
        job = launch {
            val deferred = async(Dispatchers.IO) {
                DriverRepository.INSTANCE.postCancelPassengerTogetherTrip(entity)
            }
            "数据 ${deferred.await().code}".loge()
            // Both outcomes toast the server's message. Only success dismisses the sheet and
            // notifies listeners on "DriverCancleTogetherOrder".
            if (deferred.await().code != ResponseCode.SUCCESS.key) {
                requireContext().toast(deferred.await().message.toString())
            } else {
                requireContext().toast(deferred.await().message.toString())
                //关闭弹窗 发送信号返回到详情获取最新订单
                dismiss()
                LiveEventBus.get("DriverCancleTogetherOrder", String::class.java).post("finish")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels every request started from this scope once the view is gone.
        job?.cancel()
        // cancelChildren stops every coroutine launched from this scope, not only the one held in
        // job. It leaves the MainScope itself active.
        coroutineContext.cancelChildren()
    }
}
