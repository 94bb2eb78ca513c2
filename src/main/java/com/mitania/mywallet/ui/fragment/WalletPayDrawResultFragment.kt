/*
 * Shows a fixed withdrawal result screen. onCreateView inflates the layout. onViewCreated then
 * fills the toolbar title and the result title and time texts with hard-coded strings, and makes
 * the exit icon pop the navigation back stack.
 */
package com.mitania.mywallet.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.mitania.mywallet.R

class WalletPayDrawResultFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pay_result, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<TextView>(R.id.toolbar_tv_title).apply {
            text = "结果详情"
        }

        requireView().findViewById<ImageView>(R.id.toolbar_iv_exit).setOnClickListener {
            // findNavController throws if this fragment is not hosted inside a navigation host.
            // popBackStack returns to the previous destination in the graph.
            findNavController().popBackStack()
        }


        requireView().findViewById<TextView>(R.id.result_tv_title).apply {
            text = "提现处理中"
        }

        requireView().findViewById<TextView>(R.id.result_tv_time).apply {
            text = "预计2小时到账"
        }

    }


}
