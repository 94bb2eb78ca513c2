/*
 * Shows a bottom-sheet dialog that lists, page by page, the people under one sub-agent, using the
 * shared AgentCenterViewModel. initView copies the sub-agent id and avatar from the arguments into
 * the view model, shows the nickname and avatar, and requests the summary and the first page. The
 * adapter's load-more callback asks the view model for later pages. The observer then replaces or
 * appends rows based on mViewModel.mPageIndex.
 */
package com.mitania.personalapp.ui.fragment.agency

import android.os.Bundle

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.mitania.corelibrary.base.BaseBottomFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.personalapp.R
import com.mitania.personalapp.databinding.FragmentBottomAgentPeopleBinding
import com.mitania.personalapp.ui.adapter.BottomAgentPeopleAdapter
import com.mitania.personalapp.viewmodel.AgentCenterViewModel

class BottomAgentPeopleFragment : BaseBottomFragment<AgentCenterViewModel, FragmentBottomAgentPeopleBinding>() {
    /**
     * Lazy, so the adapter and its load-more listener are built on first use.
     * isEnableLoadMoreIfNotFullPage = false stops load-more from firing when the first page does
     * not fill the screen.
     */
    private val payTypeAdapter: BottomAgentPeopleAdapter by lazy {
        BottomAgentPeopleAdapter().apply {
            animationEnable = true
            loadMoreModule.isEnableLoadMoreIfNotFullPage = false
            loadMoreModule.setOnLoadMoreListener { mViewModel.requestSubSubAgentDatas() }
            loadMoreModule.isAutoLoadMore = true
        }
    }


    override fun layoutId() = R.layout.fragment_bottom_agent_people

    override fun setStyleId() = 0

    override fun setThemeId() = R.style.DialogBlackStyle

    /**
     * The argument keys must match the ones initView reads back. Calling this on an instance
     * returns a new fragment and leaves the receiver unchanged.
     */
    fun newInstance(subAgentId: Long, userAvator: String, nickName: String): BottomAgentPeopleFragment {

        val args = Bundle().apply {
            putLong("subAgentId",subAgentId)
            putString("userAvator",userAvator)
            putString("nickName",nickName)
        }
        val fragment = BottomAgentPeopleFragment()
        fragment.arguments = args
        return fragment
    }

    override fun createObserver() {
        // Load-more is re-enabled on each delivery. Page index 1 replaces the list and any other
        // index appends to it. For example, 10 rows on page 1 call loadMoreComplete so scrolling
        // can ask again, while 4 rows on a later page are appended and loadMoreEnd stops further
        // requests.
        mViewModel.agentSubPeopleList.observe(viewLifecycleOwner, Observer {
            payTypeAdapter.loadMoreModule.isEnableLoadMore = true
            "还有数据 ${it.isEmpty()} ${it.size} ${mViewModel.mPageIndex}".loge()
            if (it.isEmpty()) {
                mViewModel.mPageIndex
            }
            if (mViewModel.mPageIndex == 1) {
                payTypeAdapter.setList(it)
            } else {
                payTypeAdapter.addData(it)
            }
            // A page shorter than 10 items means there is nothing more to load
            if (it.size < 10) {
                payTypeAdapter.loadMoreModule.loadMoreEnd(false)
            } else {
                payTypeAdapter.loadMoreModule.loadMoreComplete()
            }
        })

    }

    override fun initView(savedInstanceState: Bundle?) {
        setNeedFullHeight(false)
        mDatabind.viewModel = mViewModel
        // subAgentId and userAvator are stored on the view model before both requests fire.
        // Without arguments, nothing is requested and only the empty list is set up.
        arguments?.let {
            mViewModel.userAvator=it.getString("userAvator")
            mViewModel.subAgentId=it.getLong("subAgentId")
            mDatabind.agentBottomTvName.text = it.getString("nickName")
            // override(42) loads the avatar at 42×42 pixels, and ic_header is shown if loading
            // fails.
            Glide.with(this)
                .load(mViewModel.userAvator)
                .override(42)
                .error(R.mipmap.ic_header)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(mDatabind.agentBottomIvType)
            mViewModel.requestSubAgentSumInfo()
            mViewModel.requestSubSubAgentDatas()
        }
        initRv()

    }

    private fun initRv() {
        mDatabind.agentBottomRv.run {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            adapter = payTypeAdapter
        }

    }

}
