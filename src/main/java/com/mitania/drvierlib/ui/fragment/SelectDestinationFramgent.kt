/*
 * Shows destination choices as wrapping chips for the driver's chosen origin. initView takes the
 * line type from the arguments, writes the origin label and asks the view model for trip counts
 * using the origin's city code. When passNumByAreaLive emits, the observer checks temporaryType
 * and fills one RecyclerView with either the same-city or the cross-city list, each with its own
 * lazily built adapter. Tapping a chip navigates forward with a bundle carrying the type, the
 * item's code and its name.
 */
package com.mitania.drvierlib.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.drvierlib.R
import com.mitania.drvierlib.adapter.FlexDestinationBoxAdapter
import com.mitania.drvierlib.data.model.CrossCity
import com.mitania.drvierlib.databinding.FragmentSelectDestinationBinding
import com.mitania.drvierlib.ui.view.decoration.GridItemDecoration
import com.mitania.drvierlib.viewmodel.SelectDestinationViewModel

class SelectDestinationFramgent :
    BaseFragment<SelectDestinationViewModel, FragmentSelectDestinationBinding>() {
    /**
     * 跨城市目的地（临时adapter）
     */
    private val flexCityTemporaryAdapter: FlexDestinationBoxAdapter by lazy {
        FlexDestinationBoxAdapter().apply {
            // The name is stored under the STATUS key, not under a name key, and the receiving
            // screen reads it from there.
            setOnItemClickListener { adapter, _, position ->
                val data = adapter.data[position] as CrossCity
                val bundle = Bundle()
                bundle.putString("TEMPORARY_LINES_TYPE", "CITY_CODE")
                bundle.putString("CITY_CODE", data.code)
                bundle.putString("STATUS", data.name)
                nav().navigateAction(
                    R.id.driver_select_destination_to_select_destination_p,
                    bundle
                )
            }
        }
    }

    /**
     * 本城市地区目的地（临时adapter）
     */
    private val flexAreaTemporaryAdapter: FlexDestinationBoxAdapter by lazy {
        FlexDestinationBoxAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val data = adapter.data[position] as CrossCity
                val bundle = Bundle()
                // The bundle has the same keys as the cross-city adapter, so TEMPORARY_LINES_TYPE
                // alone tells the next screen which list the code came from.
                bundle.putString("TEMPORARY_LINES_TYPE", "AREA_CODE")
                bundle.putString("CITY_CODE", data.code)
                bundle.putString("STATUS", data.name)
                nav().navigateAction(
                    R.id.driver_select_destination_to_select_destination_p,
                    bundle
                )
            }
        }
    }

    override fun layoutId(): Int = R.layout.fragment_select_destination

    override fun initView(savedInstanceState: Bundle?) {
        arguments?.let {
            // A missing key falls back to AREA_CODE, so the same-city list is the default; if
            // arguments is null, temporaryType is left as it was.
            mViewModel.temporaryType = it.getString("TEMPORARY_LINES_TYPE", "AREA_CODE")
        }
        val origin = shareViewModel.originStroke.value
        // With no origin set, no request is made, so nothing reaches the observer and the list
        // stays empty.
        origin?.let {
            mDatabind.selectDestinationTvOrigin.text =
                requireContext().getString(R.string.select_destination_origin_point, it.placeInfo)
            mViewModel.requestPassTripNumByArea(it.cityCode)
        }
        mDatabind.selectDestinationIvBack.clickNoRepeat {
            nav().navigateUp()
        }
    }

    override fun createObserver() {
        mViewModel.passNumByAreaLive.observe(viewLifecycleOwner, Observer {
            // AREA_CODE 展示本城市地区数据，否则展示跨城市数据
            if (mViewModel.temporaryType == "AREA_CODE") {
                // An empty list is skipped, so the RecyclerView keeps whatever it showed before.
                if (it.currentCityList.isNotEmpty()) {
                    displayAreaTemporaryData(it.currentCityList)
                }
            } else {
                if (it.crossCityList.isNotEmpty()) {
                    displayCityTemporaryData(it.crossCityList)
                }
            }
        })
    }

    /**
     * Each emission builds a fresh Flexbox layout manager that lays chips out left to right and
     * wraps them onto new rows.
     */
    private fun displayCityTemporaryData(mData: List<CrossCity>) {
        val layoutManager = FlexboxLayoutManager(mDatabind.selectDestinationRvPoint.context).apply {
            flexDirection = FlexDirection.ROW
            justifyContent = JustifyContent.FLEX_START
            alignItems = AlignItems.FLEX_START
            flexWrap = FlexWrap.WRAP
        }
        mDatabind.selectDestinationRvPoint.run {
            this.layoutManager = layoutManager
            // The count check stops a second GridItemDecoration from being added on later
            // emissions, which would stack the spacing.
            if (itemDecorationCount == 0) this.addItemDecoration(GridItemDecoration())
            isNestedScrollingEnabled = false
        }
        flexCityTemporaryAdapter.setList(mData)
        // Setting the adapter again after setList swaps this adapter in, even if the area adapter
        // was attached before.
        mDatabind.selectDestinationRvPoint.adapter = flexCityTemporaryAdapter
    }

    /**
     * 展示地区临时数据
     */
    private fun displayAreaTemporaryData(mData: List<CrossCity>) {
        val layoutManager =
            FlexboxLayoutManager(mDatabind.selectDestinationRvPoint.context).apply {
                flexDirection = FlexDirection.ROW
                justifyContent = JustifyContent.FLEX_START
                alignItems = AlignItems.FLEX_START
                flexWrap = FlexWrap.WRAP
            }

        mDatabind.selectDestinationRvPoint.run {
            this.layoutManager = layoutManager
            if (itemDecorationCount == 0) this.addItemDecoration(GridItemDecoration())
            this.setHasFixedSize(true)
            // Keeps up to 200 off-screen item views cached; the cross-city path does not set this.
            setItemViewCacheSize(200)
            isNestedScrollingEnabled = false
        }
        flexAreaTemporaryAdapter.setList(mData)
        mDatabind.selectDestinationRvPoint.adapter = flexAreaTemporaryAdapter
    }
}
