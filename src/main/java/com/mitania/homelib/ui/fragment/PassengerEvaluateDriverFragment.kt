/*
 * A bottom sheet for rating a driver after a trip. It starts from the trip id and star rating
 * passed in, lets the user change the stars and toggle tags, and submits everything through
 * PassengerTripEndViewModel. initData requests the tag templates, and the observer set up in
 * createObserver puts them in the list. The submit result either dismisses the sheet or shows the
 * server message. The rating is kept in the view model, so the rating bar listener and the submit
 * call read and write the same value.
 */
package com.mitania.homelib.ui.fragment

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseBottomFragment
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.network.ResponseCode
import com.mitania.corelibrary.service.Constant
import com.mitania.homelib.R
import com.mitania.homelib.adapter.CancelTripBottomAdapter
import com.mitania.homelib.databinding.FragmentHitchEvaluateDriverBinding
import com.mitania.homelib.viewmodel.PassengerTripEndViewModel

/**
 * 评价车主: the stars chosen on the trip end page, the evaluate tags, and submit. The driver is
 * the one of the trip the end page shows; a submitted rating closes the end page too.
 */
class PassengerEvaluateDriverFragment : BaseBottomFragment<PassengerTripEndViewModel, FragmentHitchEvaluateDriverBinding>() {

    /**
     * Read from the arguments in initView. It stays 0 when the sheet was created without
     * arguments.
     */
    private var togetherId = 0L
    private val tagAdapter = CancelTripBottomAdapter()

    /**
     * Packs the trip id and the initial rating into the arguments, which initView reads back.
     */
    fun newInstance(togetherId: Long, rating: Float): PassengerEvaluateDriverFragment {
        val bundle = Bundle()
        bundle.putLong(Constant.TOGETHER_ID, togetherId)
        bundle.putFloat(Constant.RATING, rating)
        val fragment = PassengerEvaluateDriverFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun layoutId() = R.layout.fragment_hitch_evaluate_driver

    override fun setThemeId(): Int = R.style.DialogBlackStyle

    override fun setStyleId(): Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            togetherId = it.getLong(Constant.TOGETHER_ID)
            mViewModel.rating = it.getFloat(Constant.RATING)
        }
        // The bar is seeded after the arguments are read, so it shows the rating passed in, or the
        // view model's current value if there were no arguments.
        mDatabind.evaluateRatingBar.rating = mViewModel.rating
        mDatabind.evaluateRatingBar.setOnRatingChangeListener { _, rating, _ -> mViewModel.rating = rating }
        mDatabind.evaluateRv.layoutManager = LinearLayoutManager(requireContext())
        mDatabind.evaluateRv.adapter = tagAdapter
        tagAdapter.setOnItemClickListener { _, _, position ->
            tagAdapter.data[position].isSelect = !tagAdapter.data[position].isSelect
            tagAdapter.notifyItemChanged(position)
        }
        mDatabind.evaluateBtnEnter.clickNoRepeat {
            // The driver of this trip, from the end page that opened this sheet.
            val tripEnd = parentFragmentManager.fragments.filterIsInstance<PassengerTripEndFragment>().firstOrNull()
            // If the same fragment manager holds no trip end fragment, or its trip detail is not
            // loaded yet, the driver id falls back to 0.
            val driverId = tripEnd?.mViewModel?.togetherTripDetaily?.value?.driverId ?: 0L
            // Only the ids of selected tags are sent, in list order. The list is empty when no tag
            // is chosen.
            val tags = ArrayList(tagAdapter.data.filter { it.isSelect }.map { it.id })
            mViewModel.postEvaluateData(driverId, togetherId, tags)
        }
    }

    override fun initData() {
        mViewModel.requestHitchMatchDatas()
    }

    override fun createObserver() {
        mViewModel.templateList.observe(viewLifecycleOwner) {
            parseState(it, { list -> tagAdapter.setList(list) })
        }
        mViewModel.evaluateResult.observe(viewLifecycleOwner) {
            // parseState hands over only a response that arrived. The success code is then checked
            // separately, because the server can answer with a failure message.
            parseState(it, { response ->
                if (response.code == ResponseCode.SUCCESS.key) {
                    requireContext().toast("评价成功")
                    LiveEventBus.get("HitchTripEndFragment", String::class.java).post("finish")
                    dismiss()
                } else {
                    requireContext().toast(response.message)
                }
            })
        }
    }
}
