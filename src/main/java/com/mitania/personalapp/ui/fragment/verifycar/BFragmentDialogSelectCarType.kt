/*
 * Shows a bottom sheet with a grid of car types loaded from PersonRepository, and lets the user
 * pick one and broadcast it. When the view is created, it attaches a two-column RecyclerView to
 * the lazy adapter, starts a main-scope coroutine that loads the list on the IO dispatcher, and
 * wires the confirm button. Each tap updates carType and preSelect so that only one item stays
 * marked. Confirming posts the current carType on the "changeType" LiveEventBus channel and closes
 * the sheet. The load job is cancelled when the view is destroyed.
 */
package com.mitania.personalapp.ui.fragment.verifycar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.network.ResponseCode
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.ProfileCarTypeEntity
import com.mitania.personalapp.data.repository.PersonRepository
import com.mitania.personalapp.ui.adapter.CarTypeAdapter
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.HttpException

class BFragmentDialogSelectCarType() : BottomSheetDialogFragment(),
    CoroutineScope by MainScope(),
    OnItemClickListener {

    /**
     * Holds the load coroutine so that onDestroyView can cancel it.
     */
    var job: Job? = null
    var carType: ProfileCarTypeEntity? = null
    /**
     * Adapter position of the item marked as selected; -1 means nothing has been tapped yet.
     */
    var preSelect = -1

    /**
     * Created on first access from initRvAdapter, with this dialog registered as the item click
     * handler.
     */
    private val carTypeAdapter: CarTypeAdapter by lazy {
        CarTypeAdapter().apply {
            animationEnable = true
            setOnItemClickListener(this@BFragmentDialogSelectCarType)
        }
    }

    fun newInstance(): BFragmentDialogSelectCarType {
        return BFragmentDialogSelectCarType()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_bottom_select_car_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter is attached before the request starts, so the list set later on the main
        // thread appears in the grid.
        initRvAdapter()
        requestCarTypeList()
        initListener()
    }

    private fun requestCarTypeList() {
        job = launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    PersonRepository.INSTANCE.getCarTypeList()
                }
                // On a non-success code the sheet stays open with an empty grid and shows the
                // server message; only transport failures close it.
                if (response.code == ResponseCode.SUCCESS.key) {
                    carTypeAdapter.setList(response.content)
                } else {
                    requireContext().toast(response.message)
                }
            } catch (e: HttpException) {
                requireContext().toast("网络错误,请稍后重试")
                dismiss()
            } catch (e: IOException) {
                requireContext().toast("网络错误,请稍后重试")
                dismiss()
            }
        }
    }

    private fun initRvAdapter() {
        val mRv = requireView().findViewById<RecyclerView>(R.id.select_car_rv)
        mRv.layoutManager = GridLayoutManager(requireContext(), 2)
        mRv.adapter = carTypeAdapter
    }

    private fun initListener() {
        val mBtn = requireView().findViewById<Button>(R.id.select_car_btn_enter)
        mBtn.setOnClickListener {
            // Posts null if the user confirms without tapping any item.
            LiveEventBus.get("changeType", ProfileCarTypeEntity::class.java).post(carType)
            dismiss()
        }
    }

    /**
     * Tapping position 3 and then 5 marks 5, clears 3 and sets preSelect to 5; tapping 5 again
     * re-marks it without clearing anything.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val temp = adapter.data[position] as ProfileCarTypeEntity
        carType = temp
        temp.isSelect = true
        adapter.notifyItemChanged(position)
        if (preSelect != -1 && preSelect != position) {
            (adapter.data[preSelect] as ProfileCarTypeEntity).isSelect = false
            adapter.notifyItemChanged(preSelect)
        }
        preSelect = position
    }

    override fun onDestroyView() {
        super.onDestroyView()
        job?.cancel()
    }
}
