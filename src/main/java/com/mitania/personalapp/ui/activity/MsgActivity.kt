/*
 * Shows the message center screen. It sets a fixed toolbar title and a back button that closes the
 * screen, and builds a paged list from two lists held by the view model. The tab strip is then
 * linked to those pages.
 */
package com.mitania.personalapp.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.personalapp.R
import com.mitania.personalapp.databinding.ActivityMsgBinding
import com.mitania.personalapp.ui.adapter.TripVPAdapter
import com.mitania.personalapp.viewmodel.MsgViewModel

/**
 * Description 消息Activity
 */
class MsgActivity : BaseActivity<MsgViewModel, ActivityMsgBinding>() {
    override fun layoutId():Int = R.layout.activity_msg

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.toolbar_iv_exit).setOnClickListener {
            finish()
        }
        findViewById<TextView>(R.id.toolbar_tv_title).apply {
            text = "消息中心"
        }

        // TripVPAdapter gets the support fragment manager plus the view model's msgListTl and
        // msgFragment lists, so the pages and tabs come entirely from the view model.
        mDatabind.msgListVp.adapter = TripVPAdapter(
            supportFragmentManager, mViewModel.msgListTl, mViewModel.msgFragment
        )
        // This runs after the adapter is set, because setupWithViewPager fills the tabs from the
        // pager's current adapter.
        mDatabind.msgListTl.setupWithViewPager(mDatabind.msgListVp)
    }
    override fun createObserver() {}
}
