/*
 * Backs an agent-center screen: each request method passes a repository call to the inherited
 * request helper and posts the successful result into one LiveData field for observers. The
 * reward, people and sub-agent lists are fetched page by page, and all three read and advance the
 * single mPageIndex counter, so they share one page position. subAgentId must be set before either
 * sub-agent request is called. Failures are only logged, except for the agent-center summary,
 * which posts a zero-filled fallback.
 */
package com.mitania.personalapp.viewmodel

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData

import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.personalapp.data.model.entity.AgentCenterEntity
import com.mitania.personalapp.data.model.entity.AgentPeopleEntity
import com.mitania.personalapp.data.model.entity.AgentRewardEntity
import com.mitania.personalapp.data.model.entity.AgentRewardsEntity
import com.mitania.personalapp.data.model.entity.AgentSubPeopleEntity
import com.mitania.personalapp.data.model.entity.AgentSubSumInfoEntity
import com.mitania.personalapp.data.model.entity.SubSubAgentEntity
import com.mitania.personalapp.data.repository.PersonRepository
import com.mitania.personalapp.ui.fragment.agency.AgentEarningListFragment
import com.mitania.personalapp.ui.fragment.agency.AgentPeopleListFragment

class AgentCenterViewModel : BaseViewModel() {

    /**
     * Read by requestSubSubAgentDatas and requestSubAgentSumInfo, and stays 0 until a caller
     * assigns it.
     */
    var subAgentId: Long = 0
    var userAvator: String? = ""

    /**
     * Built once per view model, with the people list first and the earnings list second.
     */
    val agentFragment: ArrayList<Fragment> = arrayListOf(
        AgentPeopleListFragment().newInstance(),
        AgentEarningListFragment().newInstance(),
    )

    var agentPeopleList: MutableLiveData<List<AgentPeopleEntity>> = MutableLiveData()
    var agentReward: MutableLiveData<List<AgentRewardEntity>> = MutableLiveData()
    var agentcenter: MutableLiveData<AgentCenterEntity> = MutableLiveData()
    var subAgentSumInfo: MutableLiveData<AgentSubSumInfoEntity> = MutableLiveData()
    var agentSubPeopleList: MutableLiveData<List<AgentSubPeopleEntity>> = MutableLiveData()

    /**
     * The page to request next, shared by the three paged requests; it starts at 1.
     */
    var mPageIndex = 1

    //我的-代理中心-奖励
    fun requestAgentRewardsDatas(pullToRefresh: Boolean = true) {
        // A refresh restarts at page 1; otherwise the request uses the page stored by the last
        // full response.
        if (pullToRefresh) {
            mPageIndex = 1
        }
        val entity = AgentRewardsEntity()
        entity.pageNo = mPageIndex
        request(
            {
                PersonRepository.INSTANCE.requestAgentRewardsDatas(entity)
            }, {
                // A page with fewer than 10 items counts as the last one and leaves mPageIndex
                // unchanged. For example, page 1 returns 10 items with nextPage 2, so the next
                // call requests page 2; if that page returns 4 items, mPageIndex stays 2 and a
                // further non-refresh call asks for page 2 again.
                if (it.list.size < 10) {
                    loge("最后一页")
                } else {
                    loge("还有数据")
                    mPageIndex = it.pagination.nextPage
                }
                // Posts only this page's items, replacing the previous value instead of appending
                // to it.
                agentReward.postValue(it.list)
            }, {
                loge("requestAgentRewardsDatas错误${it.errCode} ${it.errorMsg}")

            })
    }

    //我的-代理中心-人数
    fun requestAgentPeopleDatas(pullToRefresh: Boolean = true) {
        if (pullToRefresh) {
            mPageIndex = 1
        }
        val entity = AgentRewardsEntity()
        entity.pageNo = mPageIndex
        request(
            {
                PersonRepository.INSTANCE.requestAgentPeopleDatas(entity)
            }, {
                if (it.list.size < 10) {
                    loge("最后一页")
                } else {
                    loge("还有数据")
                    mPageIndex = it.pagination.nextPage
                }
                agentPeopleList.postValue(it.list)
            }, {
                loge("requestAgentPeopleDatas错误${it.errCode} ${it.errorMsg}")

            })
    }

    //我的-代理中心
    fun requestAgentCenter() {
        request(
            {
                PersonRepository.INSTANCE.requestAgentCenter()
            }, {
                loge("agentCenter " + it.agentAward.toString() + "  " + it.agentAwardStr)
                agentcenter.postValue(it)
            }, {
                loge("requestAgentCenter错误${it.errCode} ${it.errorMsg}")
                // Posting a zero-filled entity on failure means observers of agentcenter still
                // receive a value, while the other requests post nothing on error.
                agentcenter.postValue(
                    AgentCenterEntity(
                        java.math.BigDecimal.ZERO,
                        "0.00",
                        0,
                        0,
                        0
                    )
                )
            })
    }

    //我的-代理中心-下级代理
    fun requestSubSubAgentDatas() {
        // Unlike the other paged requests, this one has no refresh flag and never resets
        // mPageIndex, so it continues from whatever page the previous paged call left.
        val entity = SubSubAgentEntity()
        entity.pageNo = mPageIndex
        entity.subAgentId = subAgentId
        request(
            {
                PersonRepository.INSTANCE.requestSubSubAgentDatas(entity)
            }, {
                if (it.list.size < 10) {
                    loge("最后一页")
                } else {
                    loge("还有数据")
                    mPageIndex = it.pagination.nextPage
                }
                agentSubPeopleList.postValue(it.list)
            }, {
                loge("requestSubSubAgentDatas错误${it.errCode} ${it.errorMsg}")

            })
    }

    //我的-代理中心-下级代理汇总
    fun requestSubAgentSumInfo() {
        request(
            {
                PersonRepository.INSTANCE.requestSubAgentSumInfo(subAgentId)
            }, {
                subAgentSumInfo.postValue(it)
            }, {
                loge("requestSubAgentSumInfo错误${it.errCode} ${it.errorMsg}")

            })
    }

}
