/*
 * Runs a withdrawal screen. It reads the balance and withdrawal rule from the arguments and checks
 * the name, account and amount against that rule. Submitting first calls
 * postWalletWithdrawalApply. Its success, observed on withDraw, opens a password dialog carrying
 * the returned userBillId, which then calls postWalletWithDrawPay. A drawPayResult code of "1"
 * replaces this screen with the result screen; any other outcome is shown as a toast.
 */
package com.mitania.mywallet.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController

import com.mitania.corelibrary.base.BaseFragment
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.nav
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.toast
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.mywallet.R
import com.mitania.mywallet.data.model.entity.DrawRuleEntity
import com.mitania.mywallet.databinding.FragmentWalletDrawMoneyBinding
import com.mitania.mywallet.viewmodel.WalletDrawMoneyModel
import com.mitania.weightlibrary.dialogs.BaseDialog
import com.mitania.weightlibrary.dialogs.MessageDialog
import com.mitania.weightlibrary.dialogs.PayPasswordDialog

import java.math.BigDecimal

class WalletDrawMoneyFragment : BaseFragment<WalletDrawMoneyModel, FragmentWalletDrawMoneyBinding>() {
    override fun layoutId(): Int = R.layout.fragment_wallet_draw_money

    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<TextView>(R.id.toolbar_tv_title).text = "余额提现"

        arguments?.let {
            // If no balance is passed, "0" is used. The string is kept unparsed and later copied
            // straight into the amount field.
            val balance = it.getString("balance", "0")
            mViewModel.balance = balance
            // When no rule is passed, drawRule keeps the view model's existing value, and
            // checkData still reads its limits.
            val rule = it.getParcelable<DrawRuleEntity>("rule")
            mDatabind.drawMoneyTvDrawTip.text = "当前可提现金额" + mViewModel.balance

            if (rule != null) {
                mViewModel.drawRule = rule
                mDatabind.drawMoneyEtMoney.setHint("最小提现额度" + rule.singleLowestLimit + "元")
                mDatabind.drawMoneyTvHint.setHint(
                    "1.单次提现金额上限为" + rule.singleUpperLimit + "元\n" +
                            "2.每日提现不超过" + rule.singleDayFrequencyLimit + "次，每日提现总额不超过" + rule.singleDayUpperLimit + "元\n" +
                            "3.每月提现不超过" + rule.singleMonthFrequencyLimit + "次，每月提现总额不超过" + rule.singleMonthUpperLimit + "元。"
                )
            }
        }
        // This compares text, so only the exact string "0" disables the submit button.
        if (mViewModel.balance.equals("0")) {
            "flaodt ".loge()
            mDatabind.drawMoneyBtnEnter.isEnabled = false
        }
        initListener()
    }

    private fun initListener() {
        requireView().findViewById<ImageView>(R.id.toolbar_iv_exit).setOnClickListener {
            nav().popBackStack()
        }

        mDatabind.drawMoneyTvAllDraw.setOnClickListener {
            // The balance text is copied as is; the text watcher below then trims anything past
            // two decimals.
            mDatabind.drawMoneyEtMoney.setText(mViewModel.balance)

        }

        mDatabind.drawMoneyBtnEnter.setOnClickListener {
            checkData()
        }
        mDatabind.drawMoneyEtMoney.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Keeps at most two digits after the decimal point
            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    val temp = s.toString()
                    val posDot = temp.indexOf(".")
                    // A missing dot (-1) or a leading dot (0) leaves the text untouched.
                    if (posDot <= 0) return
                    // Example: for "12.345", posDot is 2 and 6-2-1=3 decimals, so the character at
                    // index 5 is deleted, giving "12.34". Only one character is removed per call,
                    // but editing the Editable re-fires afterTextChanged, so longer tails are
                    // trimmed step by step.
                    if (temp.length - posDot - 1 > 2) {
                        s.delete(posDot + 3, posDot + 4)
                    }
                }

            }

        })

    }

    private fun checkData() {
        if (mDatabind.drawMoneyEtName.text.isEmpty()) {
            requireContext().toast("请输入姓名")
            return
        }
        if (mDatabind.drawMoneyEtNumber.text.isEmpty()) {
            requireContext().toast("请输入支付宝账号")
            return
        }
        val money = mDatabind.drawMoneyEtMoney.text.toString()
        "金额不能为0 ${money}   ${mViewModel.drawRule}".loge()
        if (money.isEmpty() ) {
            requireContext().toast("金额不能为0")
            return
        }else {
            // Text that does not parse, such as ".", becomes null. signum also rejects zero and
            // negative amounts, and both cases share the same toast.
            val currect = money.toBigDecimalOrNull()
            if (currect == null || currect.signum() <= 0) {
                requireContext().toast("金额不能为0")
                return
            }
            // Example: with a lowest limit of 10, "9.99" is rejected, while "10" passes because
            // equality is not below.
            if (currect < mViewModel.drawRule.singleLowestLimit.toBigDecimal()) {
                requireContext().toast("低于最小提现额度")
                return
            }
            val dest = mViewModel.drawRule.singleUpperLimit.toBigDecimal()
            // compareTo returns 1 only when the amount is strictly above the limit, so an amount
            // equal to singleUpperLimit is allowed.
            if (currect.compareTo(dest) == 1) {
                requireContext().toast("超出单次提现金额")
                return
            }
        }
        // If userinfo has no value, the nullable equals returns false, so the set-password dialog
        // is shown instead of applying.
        if (shareViewModel.userinfo.value?.hasPayPassword.equals("YES")){
            mViewModel.postWalletWithdrawalApply(mDatabind.drawMoneyEtName.text.toString(), mDatabind.drawMoneyEtNumber.text.toString(), mDatabind.drawMoneyEtMoney.text.toString())
        }else{
            showTipSettingPWDDialog()
        }


    }

    private fun showTipSettingPWDDialog() {
        MessageDialog.Builder(requireContext())
            .setMessage("您还没有设置支付密码,请先设置支付密码!")
            .setTitle("提示")
            .setListener(object :MessageDialog.OnListener{
                override fun onConfirm(dialog: BaseDialog?) {
                    // Confirming only opens the settings screen at PayPwdFragment. The withdrawal
                    // is not resumed afterwards, so the user must submit again.
                    ArouterUtils.startArouterAvtiviytoF(requireContext(),"/settinglib/ui/activity/SettingActivity","PayPwdFragment")
                }

            })
            .show()
    }

    override fun createObserver() {
        mViewModel.withDraw.observe(viewLifecycleOwner, Observer {
            parseState(it,{ repData->
                "输入支付".loge()
                // The userBillId from the apply step ties the password payment to the bill just
                // created.
                showInputPwdDialog(repData.userBillId)
            },{
                "输入支付cuowu1 ${it.errorMsg}".loge()
                requireContext().toast(it.errorMsg)
            })
        })
        mViewModel.drawPayResult.observe(viewLifecycleOwner, Observer {
            parseState(it,{ repData->
                if (repData.code.equals("1")){
                    // Popping before navigating puts the result screen in place of this form, so
                    // going back from the result skips the form.
                    findNavController().popBackStack()
                    findNavController().navigate(R.id.wallet_pay_draw_result_fragment)
                } else {
                    requireContext().toast(repData.message)
                }
                "wang ${repData}".loge()
            },{
                "baocuo ${it}".loge()
                requireContext().toast(it.errorMsg)

            })
        })
    }

    private fun showInputPwdDialog(userBillId: Long) {
        "支付 BigDecimal(mViewModel.balance).toPlainString()".loge()
        PayPasswordDialog.Builder(requireContext())
            .setTitle(getString(R.string.pay_title))
            .setSubTitle("提现")
            .setMoney(mDatabind.drawMoneyEtMoney.text.toString() + "")
            .setListener(object : PayPasswordDialog.OnListener {
                override fun onCompleted(dialog: BaseDialog, password: String) {
                    // The result of this call arrives through drawPayResult, which is observed in
                    // createObserver.
                    mViewModel.postWalletWithDrawPay(password, userBillId)
                }

                // Cancelling does nothing here, and a later submit goes through the apply step
                // again.
                override fun onCancel(dialog: BaseDialog?) {

                }

            })
            .show()
    }

    override fun initData() {
    }


}
