/*
 * Shows the member center screen. initView wires the toolbar and card buttons and asks the view
 * model for membership info. The uploadEntity observer then fills the card through showMemberInfo,
 * shows or hides the coupon grid and asks the view model to build the equities list, which a
 * second observer binds to a two-column grid. A "PAY_MEMBER_STATUS" bus event repeats the request
 * so the card refreshes. The renewal button's label, set in showMemberInfo, decides whether a tap
 * opens the pay-type sheet or the upgrade screen.
 */
package com.mitania.personalapp.ui.activity

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mitania.corelibrary.base.BaseActivity
import com.mitania.corelibrary.ext.getColorRes
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.parseState
import com.mitania.corelibrary.ext.view.clickNoRepeat
import com.mitania.corelibrary.utils.ArouterUtils
import com.mitania.corelibrary.utils.DatetimeUtil
import com.mitania.personalapp.R
import com.mitania.personalapp.data.model.entity.CouponDto
import com.mitania.personalapp.databinding.ActivityMemberCenterBinding
import com.mitania.personalapp.ui.adapter.EquitiesDescriptionAdapterAdapter
import com.mitania.personalapp.ui.adapter.MemberCouponAdapter
import com.mitania.personalapp.ui.fragment.BottomMemberPayTypeFragment
import com.mitania.personalapp.viewmodel.MemberCenterViewModel
import java.math.BigDecimal

/**
 * 会员中心 显示会员卡信息、专属优惠券及会员权益说明
 */
class MemberCenterActivity : BaseActivity<MemberCenterViewModel, ActivityMemberCenterBinding>() {

    /**
     * 专属优惠券
     */
    private val couponAdapter: MemberCouponAdapter by lazy { MemberCouponAdapter().apply { animationEnable = true } }

    /**
     * 权益说明
     */
    private val equitiesDescriptionAdapter: EquitiesDescriptionAdapterAdapter by lazy { EquitiesDescriptionAdapterAdapter().apply { animationEnable = true } }

    private var titleTextColors: ColorStateList? = null


    override fun layoutId(): Int {
        return R.layout.activity_member_center
    }

    override fun initView(savedInstanceState: Bundle?) {

        findViewById<ImageView>(R.id.toolbar_iv_exit).apply {
            setOnClickListener {
                finish()
            }
        }
        findViewById<TextView>(R.id.toolbar_tv_title).apply {
            text = getString(R.string.member_center)
        }
        // This is read before the request at the end of initView is started, so it still holds the
        // layout's own color rather than the red set for an INVALID status.
        titleTextColors = findViewById<TextView>(R.id.member_card_tv_title).textColors

        findViewById<TextView>(R.id.toolbar_tv_menu).apply {
            text = getString(R.string.member_rule)
        }
        findViewById<TextView>(R.id.toolbar_tv_menu).apply {
            visibility = View.VISIBLE
        }
        findViewById<RelativeLayout>(R.id.toolbar_rl_menu).clickNoRepeat {
            //会员条约
            val bundle = Bundle()
            bundle.putString("type", "MEMBER_BENEFITS")
            ArouterUtils.startArouterBundle(this, "/home/activity/WebActivity", bundle)
        }

        //续费记录
        findViewById<LinearLayout>(R.id.member_card_ll_renewal_record).clickNoRepeat {
            ArouterUtils.startArouterAnim(this, "/personalapp/ui/activity/JPMemberRenewalRecordActivity")
        }
        //赚钱任务
        findViewById<LinearLayout>(R.id.member_card_ll_task).clickNoRepeat {
            ArouterUtils.startArouterAnim(this, "/personalapp/ui/activity/JPMemberSilverTaskActivity")
        }
        findViewById<TextView>(R.id.member_card_tv_renewal).clickNoRepeat {
            // Routing depends on the label text. Only the gold branch of showMemberInfo sets "续费",
            // which opens the pay sheet. "延长期限" and "激活权益" both open the upgrade screen, so
            // changing those strings changes where a tap leads.
            val type = findViewById<TextView>(R.id.member_card_tv_renewal).text
            if (type == "续费") {
                //会员续费
                memberRenewal()
            } else {
                //会员升级或权益激活
                ArouterUtils.startArouterAnim(this, "/personalapp/ui/activity/MemberUpgradeActivity")
            }
        }

        // The result comes back through uploadEntity and is handled in createObserver. The same
        // call is repeated whenever a "PAY_MEMBER_STATUS" event arrives.
        mViewModel.requestMemberShipInfo()

    }

    /**
     * 会员续费
     */
    private fun memberRenewal() {
        val bottomPayType = BottomMemberPayTypeFragment()
        // yearSpecId is the value stored from the last successful response at the top of the
        // uploadEntity observer. Before any response arrives, it is whatever the view model starts
        // with.
        bottomPayType.newInstance(mViewModel.yearSpecId).show(supportFragmentManager, "payType")

    }


    override fun createObserver() {
        // parseState runs the first lambda on success and the second on failure. yearSpecId is
        // saved before the UI is filled so that a later renewal tap uses the current plan.
        mViewModel.uploadEntity.observe(this, Observer { resultState ->
            parseState(resultState, { entity ->

                mViewModel.yearSpecId = entity.userMembership.yearSpecId
                //会员基本信息
                showMemberInfo(entity.sumIncome, entity.userMembership.expiredDate, entity.userMembership.membershipType, entity.userMembership.status)
                //专属优惠券
                if (entity.userMembership.couponDtos.isNullOrEmpty()) {
                    // Both a null and an empty coupon list hide the whole section, header
                    // included. showMemberCoupon is therefore never called with an empty list.
                    findViewById<ConstraintLayout>(R.id.member_coupon_cl).visibility = View.GONE
                } else {
                    findViewById<ConstraintLayout>(R.id.member_coupon_cl).visibility = View.VISIBLE
                    showMemberCoupon(entity.userMembership.couponDtos)
                }

                // This emits into equitesListLiveData, which the observer below turns into the
                // equities grid.
                mViewModel.createEquitiesDescriptionData(entity.userMembership)

            }, { Toast.makeText(this@MemberCenterActivity, "会员信息获取失败", Toast.LENGTH_SHORT).show() })
        })
        //权益类别
        mViewModel.equitesListLiveData.observe(this) { equitesList ->
            "生成".loge()
            // include2 and include3 reuse a header with the same member_tv_title id. The lookup is
            // therefore scoped to the include, so each header gets its own text.
            findViewById<View>(R.id.include3).findViewById<TextView>(R.id.member_tv_title).text = "权益说明"
            val recyclerView: RecyclerView = findViewById<RecyclerView>(R.id.member_coupon_rv_equities)
            recyclerView.run {
                // Each emission, including those after a refetch, installs a fresh two-column grid
                // manager and replaces the adapter's data.
                layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
                equitiesDescriptionAdapter.data = equitesList.toMutableList()
                adapter = equitiesDescriptionAdapter
            }
        }

        //更新会员数据
        LiveEventBus.get("PAY_MEMBER_STATUS", String::class.java).observe(
            this,
        ) {
            // The string payload is ignored. Any post simply refetches, and the result takes the
            // same path through the uploadEntity observer.
            mViewModel.requestMemberShipInfo()
        }
    }

    /**
     * An INVALID status wins over the membership type. For example, INVALID with GOLD gives a red
     * "会员权益已失效" title, the "激活权益" button, a visible task row and the plain card, and the return
     * skips the type handling. Any other status restores the title color and picks silver for
     * COMMON_MEMBER or gold for anything else.
     */
    fun showMemberInfo(sumIncome: BigDecimal, expiredDate: String, membershipType: String, status: String) {
        findViewById<TextView>(R.id.member_card_tv_period).text =
            "${DatetimeUtil.formatStyle2String(expiredDate, DatetimeUtil.DATE_POINT_YMD)}到期"
        // toPlainString avoids scientific notation, so an income of 1E+3 displays as "1000".
        findViewById<TextView>(R.id.member_card_tv_earn_money).text = sumIncome.toPlainString()

        if (status == "INVALID") {
            //会员权益失效
            findViewById<TextView>(R.id.member_card_tv_title).text = "会员权益已失效"
            findViewById<TextView>(R.id.member_card_tv_title).setTextColor(getColorRes(R.color.red_7fa))
            findViewById<TextView>(R.id.member_card_tv_renewal).text = "激活权益"
            //显示赚钱任务
            findViewById<LinearLayout>(R.id.member_card_ll_task).visibility = View.VISIBLE
            //显示背景
            findViewById<ImageView>(R.id.member_card_iv_bg).setImageResource(R.drawable.ic_member_card)
            return
        }
        titleTextColors?.let { findViewById<TextView>(R.id.member_card_tv_title).setTextColor(it) }
        if (membershipType == "COMMON_MEMBER") {
            //普通会员
            findViewById<TextView>(R.id.member_card_tv_renewal).text = "延长期限"
            //显示普通会员title
            findViewById<TextView>(R.id.member_card_tv_title).text = getString(R.string.silver_member)
            //显示赚钱任务
            findViewById<LinearLayout>(R.id.member_card_ll_task).visibility = View.VISIBLE
            //显示背景
            findViewById<ImageView>(R.id.member_card_iv_bg).setImageResource(R.drawable.ic_member_silver_card)
        } else {
            //金卡会员
            findViewById<TextView>(R.id.member_card_tv_title).text = getString(R.string.gold_member)
            // This is the only place the label becomes "续费", which sends a tap to memberRenewal
            // instead of the upgrade screen. The task row is hidden only here.
            findViewById<TextView>(R.id.member_card_tv_renewal).text = "续费"
            findViewById<LinearLayout>(R.id.member_card_ll_task).visibility = View.GONE

            //显示背景
            findViewById<ImageView>(R.id.member_card_iv_bg).setImageResource(R.drawable.ic_member_gold_card)
        }
    }

    //相关优惠券
    fun showMemberCoupon(couponDtos: ArrayList<CouponDto>) {
        findViewById<View>(R.id.include2).findViewById<TextView>(R.id.member_tv_title).text = "专属优惠券"
        val recyclerView: RecyclerView = findViewById<RecyclerView>(R.id.member_coupon_rv_coupon)
        recyclerView.run {
            // Each response that carries coupons sets a new grid manager and hands the list to the
            // adapter, replacing the coupons shown before.
            layoutManager = GridLayoutManager(context, 2, RecyclerView.VERTICAL, false)
            couponAdapter.data = couponDtos
            adapter = couponAdapter
        }
    }

    override fun onResume() {
        super.onResume()
        "onResume ->> MemberCenterActivity".loge()
    }
}
