/*
 * Shows a bottom dialog with a title and a body text supplied at creation, plus an exit icon that
 * dismisses it. newInstance packs both strings into the arguments. initView, a BaseBottomFragment
 * hook, copies them into the toolbar title and content views and then wires the exit click.
 */
package com.mitania.personalapp.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.mitania.corelibrary.base.BaseBottomFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.personalapp.R
import com.mitania.personalapp.databinding.FragmentSystemContentBinding
import com.mitania.personalapp.viewmodel.MsgViewModel

class SystemContentFragment : BaseBottomFragment<MsgViewModel, FragmentSystemContentBinding>() {
    override fun layoutId(): Int = R.layout.fragment_system_content
    companion object {
        /**
         * The keys title and content must match the ones read in initView, or getString returns
         * null and the views show nothing.
         */
        fun newInstance(title: String, content: String): SystemContentFragment {
            val args = Bundle().apply {
                putString("title", title)
                putString("content", content)
            }
            val fragment = SystemContentFragment().apply {
                arguments = args
            }
            return fragment
        }
    }
    override fun initView(savedInstanceState: Bundle?) {
        arguments?.apply {
            requireView().findViewById<TextView>(R.id.toolbar_tv_title).text = getString("title")
            requireView().findViewById<TextView>(R.id.system_tv_content).text = getString("content")
        }

        //点击退出弹窗
        requireView().findViewById<ImageView>(R.id.toolbar_iv_exit).setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(p0: View?) {
                dismiss()
            }
        })
    }

    override fun createObserver() {
        // Only logs the result of isNeedFullHeight; no observers are registered here.
        loge("是否全ping ${ isNeedFullHeight()}")
    }

    override fun setThemeId(): Int = R.style.DialogBottomStyle
    override fun setStyleId(): Int = 1
}
