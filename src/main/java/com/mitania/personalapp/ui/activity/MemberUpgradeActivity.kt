/*
 * Shows the two membership tiers as selectable cards and lets the user either extend the basic
 * tier or pay to upgrade to the senior tier. initView wires up the toolbar and the card clicks,
 * then selects the silver card by default. createObserver fills each card from the view model's
 * upgradeRecordList. The show methods write yearSpecId and the tier prices back into the view
 * model, where the enter button and the card selectors read them. The enter button picks its
 * action only by comparing its current text with the extension string, so the order of the
 * selector calls decides which action runs.
 */
package com.mitania.personalapp.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.ext.getDrawableRes
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.EquitiesDescriptionEntity
import com.mitania.personalapp.data.model.entity.MemberInfoListsEntity
import com.mitania.personalapp.databinding.ActivityMemberUpgradeBinding
import com.mitania.personalapp.ui.adapter.EquitiesDescriptionAdapterAdapter
import com.mitania.personalapp.ui.fragment.BottomMemberPayTypeFragment
import com.mitania.personalapp.viewmodel.MemberUpgradeViewModel

/**
 * Description: 会员升级页面,包含普通会员和高级会员信息
 */
class MemberUpgradeActivity : BaseActivity<MemberUpgradeViewModel, ActivityMemberUpgradeBinding>() {
    override fun layoutId(): Int {
        return R.layout.activity_member_upgrade
    }

    override fun initView(savedInstanceState: Bundle?) {
        findViewById<ImageView>(R.id.toolbar_iv_exit).setOnClickListener { finish() }
        findViewById<TextView>(R.id.toolbar_tv_title).text = getString(R.string.member_upgrade)
        // Order matters here: selectedSilverLL runs last, so after the gold card is tapped the
        // button shows the gold upgrade price text, and tapping the button opens the payment
        // sheet.
        mDatabind.memberUpgradeLlGold.clickNoRepeat {
            selectedGoldLL(true);
            selectedSilverLL(false)
        }
        // Here selectedGoldLL runs last and leaves the extension text on the button, so the next
        // tap on the button opens the silver task screen.
        mDatabind.memberUpgradeLlSilver.clickNoRepeat {
            selectedSilverLL(true);
            selectedGoldLL(false)
        }

        mDatabind.memberUpgradeBtnEnter.clickNoRepeat {
            // Any label other than the extension string, including the formatted upgrade price,
            // leads to the payment sheet.
            if (getString(R.string.member_extension_phase) == mDatabind.memberUpgradeBtnEnter.text) {
                //跳转延长期限Silver
                ArouterUtils.startArouterAnim(this,"/personalapp/ui/activity/JPMemberSilverTaskActivity")
            } else {
                //选择支付方式,升级为高级会员
                BottomMemberPayTypeFragment().newInstance(
                    mViewModel.yearSpecId
                )
                    .show(supportFragmentManager, "payType")
            }
        }
        // Silver is selected by default, so the screen opens with the extension action on the
        // button.
        selectedSilverLL(true);
        selectedGoldLL(false)
    }

    /*选择高级会员;按钮文字由最后调用的方法决定*/
    private fun selectedGoldLL(isSelect: Boolean) {
        mDatabind.memberUpgradeLlGold.isSelected = isSelect
        mDatabind.memberUpgradeIvGold.visibility = if (isSelect) View.VISIBLE else View.INVISIBLE
        mDatabind.memberUpgradeBtnEnter.setText(R.string.member_extension_phase)
    }

    /*选择普通会员;按钮文字由最后调用的方法决定*/
    private fun selectedSilverLL(isSelect: Boolean) {
        mDatabind.memberUpgradeLlSilver.isSelected = isSelect
        mDatabind.memberUpgradeIvSilver.visibility = if (isSelect) View.VISIBLE else View.INVISIBLE
        // Formats goldMemberMoney as it stands when this runs. Before the gold record arrives it
        // still holds the view model's starting value, and loading the record does not update this
        // text until a card is tapped again.
        mDatabind.memberUpgradeBtnEnter.text = String.format(getString(R.string.member_upgrade_gold), mViewModel.goldMemberMoney)
    }

    override fun createObserver() {
        mViewModel.upgradeRecordList.observe(this){
            // Entries with any other membershipType are skipped. If a type appears twice, the
            // later entry overwrites the card.
            it.forEach { entity ->
                if ("COMMON_MEMBER" == entity.membershipType){
                    showSilverMemberData(entity)
                }
                if ("SENIOR_MEMBER" == entity.membershipType){
                    showGoldMemberData(entity)
                }
            }
        }
    }

    private fun showSilverMemberData(member:MemberInfoListsEntity){
        mDatabind.viewMemberSilver.setBackgroundResource(R.drawable.ic_mini_silver_card)
        // setScale(2) shows the yearly amount with two decimals, so 99 becomes 99.00.
        mDatabind.viewMemberSilver.findViewById<TextView>(R.id.member_level_tv_money).text = member.yearAmount.setScale(2).toString()
        // Only the silver card hides its time line; the gold card leaves it as laid out.
        mDatabind.viewMemberSilver.findViewById<TextView>(R.id.member_level_tv_time).visibility = View.GONE
        mDatabind.viewMemberSilver.findViewById<TextView>(R.id.member_level_tv_hint).text = member.name
        mViewModel.silverMemberMoney = member.yearAmount
        //数据入列
        val data: List<EquitiesDescriptionEntity> = mViewModel.createEquitiesDescriptionData(member)
        mDatabind.memberUpgradeRvSilver.run {
            //初始化布局
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            //初始化数据
            adapter= EquitiesDescriptionAdapterAdapter().apply {
                this.data = data.toMutableList()
            }
            // Once the adapter is attached, this blocks further layout passes and scrolling on
            // this list.
            suppressLayout(true)
        }
    }

    private fun showGoldMemberData(member:MemberInfoListsEntity){
        // Kept in the view model because the enter button passes it to the payment sheet. Until a
        // SENIOR_MEMBER record arrives, it holds the view model's initial value.
        mViewModel.yearSpecId = member.yearSpecId
        mDatabind.viewMemberGold.background= getDrawableRes(R.drawable.ic_mini_gold_card)
        mDatabind.viewMemberGold.findViewById<TextView>(R.id.member_level_tv_money).text = member.yearAmount.setScale(2).toString()
        mDatabind.viewMemberGold.findViewById<TextView>(R.id.member_level_tv_hint).text = member.name
        mViewModel.goldMemberMoney = member.yearAmount
        //数据入列
        val data: List<EquitiesDescriptionEntity> = mViewModel.createEquitiesDescriptionData(member)
        mDatabind.memberUpgradeRvGold.run {
            //初始化布局
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            //初始化数据
            adapter= EquitiesDescriptionAdapterAdapter().apply {
                this.data = data.toMutableList()
            }
            suppressLayout(true)
        }
    }
}
