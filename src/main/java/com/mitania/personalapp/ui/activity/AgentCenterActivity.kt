/*
 * Builds the agent center screen. initView styles the shared title bar in white on a transparent
 * background and wires the back, menu and invite buttons to close the screen or route elsewhere,
 * then calls initData. initData gives the view model's fragment list to a pager adapter and asks
 * the view model to load agent data. Two tab rows switch the pager between page 0 (peoples) and
 * page 1 (earning), tinting the chosen tab's indicator white and the other transparent.
 */
package com.mitania.personalapp.ui.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.getStringRes
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.personalapp.R
import com.mitania.personalapp.databinding.ActivityAgentCenterBinding
import com.mitania.personalapp.ui.adapter.AgentCenterVPAdapter
import com.mitania.personalapp.viewmodel.AgentCenterViewModel

/**
 * 代理中心
 */
class AgentCenterActivity :
    BaseActivity<AgentCenterViewModel, ActivityAgentCenterBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_agent_center
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Binding the view model lets the layout's data expressions read it directly.
        mDatabind.viewModel = mViewModel
        //标题栏
        mDatabind.personTitleBar.toolbar.setBackgroundResource(getColorRes(R.color.transparent))
        mDatabind.personTitleBar.toolbarTvTitle.text = getStringRes(R.string.agent)
        mDatabind.personTitleBar.toolbarTvTitle.setTextColor(
            getColorRes(
                R.color.white
            )
        )
        mDatabind.personTitleBar.toolbarIvExit.imageTintList =
            ColorStateList.valueOf(getColorRes(R.color.white))
        mDatabind.personTitleBar.toolbarIvMenu.setImageResource(R.drawable.ic_person_add_contact)
        mDatabind.personTitleBar.toolbarIvMenu.imageTintList = ColorStateList.valueOf(getColorRes(R.color.white))
        // Only the icon is hidden; the click handler below sits on its container toolbarRlMenu,
        // not on this image.
        mDatabind.personTitleBar.toolbarIvMenu.visibility = View.GONE
        //跳转会员等级说明
        mDatabind.personTitleBar.toolbarRlMenu.clickNoRepeat {
            val bundle= Bundle()
            // The route target receives this bundle, so the key and value must match what the
            // screen at that path reads.
            bundle.putString("type","MEMBER_BENEFITS")
            ArouterUtils.startArouterBundle(this@AgentCenterActivity, "/home/activity/WebActivity", bundle)
        }
        //返回
        mDatabind.personTitleBar.toolbarRlBack.clickNoRepeat {
            finish()
        }
        mDatabind.agentLlEarning.clickNoRepeat {
            mDatabind.agentIvEarning.imageTintList =
                ColorStateList.valueOf(getColorRes(R.color.white))
            mDatabind.agentIvPeoples.imageTintList = ColorStateList.valueOf(
                getColorRes(
                    R.color.transparent
                )
            )
            // Index 1 here and 0 below must match the order of fragments in
            // mViewModel.agentFragment.
            mDatabind.agentListVp.currentItem = 1
        }
        mDatabind.agentLlPeoples.clickNoRepeat {
            mDatabind.agentIvPeoples.imageTintList =
                ColorStateList.valueOf(getColorRes(R.color.white))
            mDatabind.agentIvEarning.imageTintList = ColorStateList.valueOf(
                getColorRes(
                    R.color.transparent
                )
            )
            mDatabind.agentListVp.currentItem = 0
        }
        mDatabind.agentCenterIvInvite.clickNoRepeat {
            ArouterUtils.startArouterAnim(this@AgentCenterActivity,"/personal/ui/activity/InviteActivity")
        }
        initData()
    }

    /*
     * 界面数据
     * */
    private fun initData() {
        // The adapter takes its pages from the view model, so the order of that list decides what
        // pages 0 and 1 show.
        mDatabind.agentListVp.adapter = AgentCenterVPAdapter(
            supportFragmentManager,
            mViewModel.agentFragment
        )
        // initData runs only from initView, after every click handler is attached.
        mViewModel.requestAgentCenter()
    }

    /**
     * No data is observed here, so the results of requestAgentCenter are not read by this activity
     * itself.
     */
    override fun createObserver() {

    }

}
