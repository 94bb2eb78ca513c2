/*
 * Lets the user edit their nickname. The field is prefilled from the shared user info, and the
 * entered text is checked and then sent through modifyNickName. A successful result is pushed back
 * into the shared user info before the screen closes.
 */
package com.mitania.personalapp.ui.activity

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.ext.getStringRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.personalapp.R
import com.mitania.personalapp.databinding.ActivityModifyNickNameBinding
import com.mitania.personalapp.viewmodel.personal.PersonalInfoViewModel

/**
 * Description:修改用户昵称
 */
class ModifyNickNameActivity : BaseActivity<PersonalInfoViewModel, ActivityModifyNickNameBinding>(){
    override fun layoutId(): Int {
        return R.layout.activity_modify_nick_name
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<TextView>(R.id.toolbar_tv_title).text = getStringRes(R.string.modify_nick_name)
        findViewById<ImageView>(R.id.toolbar_iv_exit).setOnClickListener { finish() }
        // The field is prefilled only when the shared user info already holds a value; otherwise
        // it stays empty until the shared observer fires.
        val userInfo = shareViewModel.userinfo.value
        if (userInfo!=null){
            mDatabind.modifyEtNiceName.setText(userInfo.nickName)
        }

        mDatabind.bindBtnEnter.setOnClickListener {
            val textStr = mDatabind.modifyEtNiceName.text.toString().trim()
            if (textStr.isEmpty()) {
                toast("昵称不能为空")
                return@setOnClickListener
            } else {
                // Length is checked on the trimmed text, so a 12-character nickname is saved and a
                // 13-character one shows the limit toast.
                if (textStr.length < 13) {
                    "保存昵称".loge()
                    mViewModel.modifyNickName(textStr)
                } else {
                    toast("昵称不能超过12个字符")
                }
            }
        }
    }

    override fun createObserver() {
        mViewModel.userInfo.observe(this, Observer {
            parseState(it,
                {entity->
                    shareViewModel.userinfo.postValue(entity)
                    finish()
                },
                { error ->
                    "显示 ${error.errorMsg}".loge()
                    toast(error.errorMsg)
                })
        })
        // Resets the field to the shared nickname whenever that value changes, which overwrites
        // any unsaved edit.
        shareViewModel.userinfo.observe(this, Observer {
            mDatabind.modifyEtNiceName.setText(it.nickName)
        })
    }
}
