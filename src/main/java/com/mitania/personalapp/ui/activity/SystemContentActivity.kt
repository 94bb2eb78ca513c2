/*
 * Shows one system message. Its title and body come from the "title" and "content" string extras.
 * It reuses MsgViewModel with the fragment_system_content layout, registers no observers, and
 * closes from the toolbar back button.
 */
package com.mitania.personalapp.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.personalapp.R
import com.mitania.personalapp.databinding.FragmentSystemContentBinding
import com.mitania.personalapp.viewmodel.MsgViewModel

/**
 * Description 显示系统消息的标题和内容
 */
class SystemContentActivity : BaseActivity<MsgViewModel, FragmentSystemContentBinding>() {

    override fun layoutId(): Int = R.layout.fragment_system_content

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra gives null, which leaves the TextView empty.
        findViewById<TextView>(R.id.system_tv_title).apply {
            text = intent.getStringExtra("title")
        }
        findViewById<TextView>(R.id.system_tv_content).apply {
            text = intent.getStringExtra("content")
        }

        findViewById<ImageView>(R.id.toolbar_iv_exit).setOnClickListener {
            finish()
        }
    }

    override fun createObserver() {}
}
