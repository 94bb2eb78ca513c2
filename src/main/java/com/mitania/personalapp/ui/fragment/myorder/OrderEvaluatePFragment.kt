/*
 * A bottom-sheet form that rates a trip: it takes a trip id and a star rating from its arguments,
 * lets the user change the stars and toggle tags loaded by the view model, then fills evaluateAdd
 * and posts it. The driver id is read from a MyOrderPassengerInfoFragment in the same fragment
 * manager, from its passengerData state when that state is a success. When the post returns the
 * success code, it posts "finish" on the LiveEventBus key "MyOrderPassengerInfoFragment" and
 * dismisses itself; any other code shows the response message and keeps the sheet open.
 */
package com.mitania.personalapp.ui.fragment.myorder

import android.os.Bundle
import com.google.android.flexbox.FlexboxLayoutManager
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseBottomFragment
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.network.ResponseCode
import com.mitania.corelibrary.service.Constant
import com.mitania.corelibrary.state.ResultState
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.OrderBoxEntity
import com.mitania.personalapp.databinding.FragmentEvaluatePOrderBinding
import com.mitania.personalapp.ui.adapter.OrderFlexBoxAdapter
import com.mitania.personalapp.viewmodel.myorder.OrderEvaluatePViewModel

/**
 * 评价车主 from my orders: the stars chosen on the trip detail, the evaluate tags, and submit; a
 * kept evaluation takes the detail page back.
 */
class OrderEvaluatePFragment : BaseBottomFragment<OrderEvaluatePViewModel, FragmentEvaluatePOrderBinding>() {

    private val tagAdapter = OrderFlexBoxAdapter()

    /**
     * The trip id and rating travel in the bundle under Constant.TOGETHER_ID and Constant.RATING
     * and are read back in initView.
     */
    fun newInstance(togetherId: Long, rating: Float): OrderEvaluatePFragment {
        val bundle = Bundle()
        bundle.putLong(Constant.TOGETHER_ID, togetherId)
        bundle.putFloat(Constant.RATING, rating)
        val fragment = OrderEvaluatePFragment()
        fragment.arguments = bundle
        return fragment
    }

    override fun layoutId() = R.layout.fragment_evaluate_p_order

    override fun setThemeId(): Int = R.style.DialogBlackStyle

    override fun setStyleId(): Int = 0

    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.myOrder = mViewModel
        // Without arguments, togetherId and rating keep whatever values the view model already
        // holds.
        arguments?.let {
            mViewModel.togetherId = it.getLong(Constant.TOGETHER_ID)
            mViewModel.rating = it.getFloat(Constant.RATING)
        }
        mDatabind.evaluateRatingBar.rating = mViewModel.rating
        // The stars write straight to the view model, so submit sends the last value shown.
        mDatabind.evaluateRatingBar.setOnRatingChangeListener { _, rating, _ -> mViewModel.rating = rating }
        mDatabind.evaluateRv.layoutManager = FlexboxLayoutManager(requireContext())
        mDatabind.evaluateRv.adapter = tagAdapter
        // A tap flips the tag's isSelect and redraws only that row; submit gathers the tags
        // selected at that moment.
        tagAdapter.setOnItemClickListener { _, _, position ->
            tagAdapter.data[position].isSelect = !tagAdapter.data[position].isSelect
            tagAdapter.notifyItemChanged(position)
        }
        mDatabind.evaluateBtnEnter.clickNoRepeat {
            // The driver of the trip the detail page shows.
            val detail = parentFragmentManager.fragments.filterIsInstance<MyOrderPassengerInfoFragment>().firstOrNull()
            // Null when no such fragment is in the manager or its state is not Success;
            // targetUserId then falls back to 0.
            val trip = (detail?.mViewModel?.passengerData?.value as? ResultState.Success)?.data
            mViewModel.evaluateAdd.apply {
                objectId = mViewModel.togetherId
                targetUserId = trip?.driverId ?: 0L
                // Doubles the stars and truncates toward zero: 4.5 stars give 9 and 3.0 stars give
                // 6.
                score = (mViewModel.rating * 2).toInt()
                templateIdList = ArrayList(tagAdapter.data.filter { it.isSelect }.map { it.tagId })
            }
            mViewModel.postEvaluateData()
        }
    }

    override fun initData() {
        // Loads the tag templates that fill the flexbox list.
        mViewModel.requestHitchMatchDatas()
    }

    override fun createObserver() {
        mViewModel.templateList.observe(viewLifecycleOwner) {
            // Each template becomes an OrderBoxEntity built from its id and its content text,
            // replacing any tags shown before.
            parseState(it, { list -> tagAdapter.setList(list.map { t -> OrderBoxEntity(t.id, t.templateContentCn) }) })
        }
        mViewModel.evaluateResult.observe(viewLifecycleOwner) {
            parseState(it, { response ->
                if (response.code == ResponseCode.SUCCESS.key) {
                    requireContext().toast("评价成功")
                    LiveEventBus.get("MyOrderPassengerInfoFragment", String::class.java).post("finish")
                    dismiss()
                } else {
                    requireContext().toast(response.message)
                }
            })
        }
    }
}
