/*
 * Lets the user change their login password. Two text fields feed the view model's oldPwd and
 * newPwd. The next button is enabled only while both trimmed inputs have at least six characters.
 * Tapping it sends requestUpdatePwd, and createObserver handles the result: it saves the returned
 * token info and shows a success dialog, or toasts the error message. The finishActivity argument,
 * read in initView, decides whether leaving ends the host activity or only navigates up.
 */
package com.mitania.signlib.ui.fragment

import android.os.Bundle
import androidx.lifecycle.Observer
import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.navigateAction
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.ext.view.afterTextChange
import com.mitania.signlib.R
import com.mitania.signlib.data.repository.LoginRepository
import com.mitania.signlib.databinding.FragmentLoginUpdatePwdBinding
import com.mitania.signlib.viewmodel.UpdateLoginPwdViewModel
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.MessageDialog

/**
 * 修改登录密码
 */
class UpdateLoginPwdFragment :
    BaseFragment<UpdateLoginPwdViewModel, FragmentLoginUpdatePwdBinding>() {

    /**
     * Holds the finishActivity argument; any value containing "finish" makes exit and confirm
     * close the whole activity instead of navigating up.
     */
    var isFinish:String=""
    override fun layoutId(): Int = R.layout.fragment_login_update_pwd
    override fun initView(savedInstanceState: Bundle?) {
        mDatabind.updateModel=mViewModel
        arguments?.let {
            // A missing key yields "no", which never contains "finish", so leaving defaults to
            // navigateUp.
            isFinish= it.getString("finishActivity","no")
        }
        mDatabind.updatePwdVOldPwd.weightEt.hint = resources.getString(R.string.input_old_pwd)
        initListener()
    }

    override fun createObserver() {
        mViewModel.resultData.observe(viewLifecycleOwner, Observer { resultState ->
            parseState(resultState, {
                // The non-null assertion throws if a success state carries a null payload.
                LoginRepository.instance.saveTokenInfo(requireContext(), it!!)
                showDialog()
            }, {
                requireContext().toast(it.errorMsg)
            })
        })
    }

    fun showDialog(){
        MessageDialog.Builder(requireContext())
            .setMessage("密码修改成功").setTitle("提示")
            // 确定按钮文本
            .setConfirm("确定")
            .setCancel("")
            .setListener(object : MessageDialog.OnListener {
                override fun onConfirm(dialog: BaseDialog?) {
                    // Uses the same finish-or-navigate rule as the exit icon.
                    if(isFinish.contains("finish")){
                        activity?.finish()
                    }else{
                        nav().navigateUp()
                    }

                }

                // Cancel only navigates up, ignoring isFinish.
                override fun onCancel(dialog: BaseDialog?) {
                    nav().navigateUp()
                }
            })
            .show()
    }
    private fun initListener() {
        // The button starts disabled until both text watchers below see valid input.
        mDatabind.updatePwdBtnNext.isEnabled=false
        mDatabind.updatePwdIvExit.setOnClickListener {

            if(isFinish.contains("finish")){
                activity?.finish()
            }else{
                nav().navigateUp()
            }


        }
        mDatabind.updatePwdBtnNext.setOnClickListener {
            loge("baocun")
            // Repeats the six-character minimum on the new password before any request is sent.
            if (mViewModel.newPwd.value.length<6){
                requireContext().toast("请输入6位以上密码")
                return@setOnClickListener
            }
            mViewModel.requestUpdatePwd()
        }

        mDatabind.updatePwdVOldPwd.weightEt.afterTextChange {
            mViewModel.oldPwd.postValue(it)
            // Each watcher posts its own text, then enables the button only if its own trimmed
            // text and the other field's stored value both reach six characters; for example, old
            // "abc123" with new "abc" stays disabled.
            if (it.trim().length<6){
                mDatabind.updatePwdBtnNext.isEnabled=false
            }else{
                mDatabind.updatePwdBtnNext.isEnabled = mViewModel.newPwd.value.toString().trim().length>=6
            }
        }
        mDatabind.updatePwdVNewPwd.weightEt.afterTextChange {
            mViewModel.newPwd.postValue(it)
            if (it.trim().length<6){
                mDatabind.updatePwdBtnNext.isEnabled=false
            }else{

                mDatabind.updatePwdBtnNext.isEnabled = mViewModel.oldPwd.value.toString().trim().length>=6
            }
        }
        mDatabind.updatePwdTvForgetPwd.setOnClickListener {
            loge("忘记密码")
            val bundle=  Bundle()
            // The bundle hands the verify-code destination the forgetPwd login type.
            bundle.putString("loginType","forgetPwd")
            nav().navigateAction(R.id.action_update_login_pwd_to_verify_code,bundle)
        }

    }



}
