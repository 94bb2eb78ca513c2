/*
 * Handles passenger real-name verification. The view model is bound to the layout so the form
 * reads and writes it through data binding, and the submit button asks the view model to send the
 * data. The reply comes back through passengerData. A success closes the screen, while a refusal
 * or an error shows a toast and keeps the form open for another try.
 */
package com.mitania.personalapp.ui.activity

import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.personalapp.R
import com.mitania.personalapp.databinding.ActivityPassengerVerifyNameBinding
import com.mitania.personalapp.viewmodel.personal.PassengerVerifyNameViewModle

/**
 * Description  乘客实名认证
 */
class PassengerVerifyNameActivity : BaseActivity<PassengerVerifyNameViewModle, ActivityPassengerVerifyNameBinding>() {
    override fun layoutId() = R.layout.activity_passenger_verify_name

    override fun initView(savedInstanceState: Bundle?) {
        // This has to be set before the user types, because the form values only reach the view
        // model through this binding variable.
        mDatabind.passVerify = mViewModel

        findViewById<TextView>(R.id.toolbar_tv_title).apply {
            text = resources.getString(R.string.real_name_certification)
        }
        findViewById<ImageView>(R.id.toolbar_iv_exit).apply {
            setOnClickListener {
                finish()
            }
        }
        findViewById<Button>(R.id.verify_car_btn_submit).apply {
            setOnClickListener {
                // No arguments are passed, so whatever submitData sends must already be held in
                // the view model.
                mViewModel.submitData()
            }
        }
    }

    override fun createObserver() {
        mViewModel.passengerData.observe(this, Observer { result ->
            parseState(result, {
                // A reply that arrives but has success false shows the server's message and leaves
                // the screen open.
                if(it.success){
                    toast("提交成功")
                    finish()
                }else{
                    toast(it.message)
                }
            }, {
                // The second callback covers failed requests, and shows their errorMsg instead.
                toast(it.errorMsg)
            })
        })
    }
}
