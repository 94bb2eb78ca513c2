/*
 * Shows the my-wallet screen from the activity_my_wallet layout, and initView adds nothing.
 * createObserver subscribes to a LiveEventBus channel named after this class, so that any String
 * posted there closes the screen.
 */
package com.mitania.mywallet.ui.activity

import android.os.Bundle
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.mywallet.R
import com.mitania.mywallet.databinding.ActivityMyWalletBinding
import com.mitania.mywallet.viewmodel.MyWalletViewModel

/**
 * 说明: 我的钱包
 * *
 * @Path : com.mitania.mywallet.ui.activity
 */
class MyWalletActivity :
    BaseActivity<MyWalletViewModel, ActivityMyWalletBinding>() {

    override fun layoutId(): Int = R.layout.activity_my_wallet

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun createObserver() {
        // The channel key is the simple class name "MyWalletActivity", and the observer is tied to
        // this activity's lifecycle.
        LiveEventBus.get(MyWalletActivity::class.java.simpleName, String::class.java)
            .observe(this, Observer {
                // The posted String is ignored. Any event on the channel simply closes the screen.
                finish()
            })
    }

}
