/*
 * Holds the state for the membership centre screen. requestMemberShipInfo loads the user's
 * membership info into uploadEntity through the shared request helper.
 * createEquitiesDescriptionData turns a UserMembership into a fixed, ordered list of eight benefit
 * entries and posts it to equitesListLiveData. The member-type logic selects entries by position,
 * so changing the order or count of the added entries changes which benefits get highlighted.
 */
package com.mitania.personalapp.viewmodel

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.corelibrary.state.ResultState
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.personalapp.data.model.entity.EquitiesDescriptionEntity
import com.mitania.personalapp.data.model.entity.MemberShipMyInfoEntity
import com.mitania.personalapp.data.model.entity.UserMembership
import com.mitania.personalapp.data.repository.PersonRepository

/**
 * 会员中心界面
 */
class MemberCenterViewModel : BaseViewModel() {

    var uploadEntity: MutableLiveData<ResultState<MemberShipMyInfoEntity>> = MutableLiveData()

    var yearSpecId: Long = 0

    var equitesListLiveData: MutableLiveData<List<EquitiesDescriptionEntity>> =
        MutableLiveData<List<EquitiesDescriptionEntity>>()

    var upgradeActivity: Activity? = null

    init {
        loge("MemberCenterViewModel init")
    }

    fun requestMemberShipInfo() {
        // The result, success or failure, arrives in uploadEntity wrapped in a ResultState for
        // observers to read.
        request({ PersonRepository.INSTANCE.requestMemberShipMyInfo() }, uploadEntity)
    }


    /**
     * Entries 0–4 are reward rates, 5 is the no-task benefit, 6 is the coupon and 7 is the
     * commission waiver. stripTrailingZeros trims the decimal text, so a rate of 5.50 is shown as
     * "5.5%返现".
     */
    fun createEquitiesDescriptionData(userMembership: UserMembership) {
        loge("userMembership.lowerLevelReceiveOrderReward")
        val equitiesDescriptionEntity = ArrayList<EquitiesDescriptionEntity>()
        equitiesDescriptionEntity.add(
            EquitiesDescriptionEntity(
                userMembership.lowerLevelReceiveOrderReward.stripTrailingZeros()
                    .toString() + "%返现", "享受B级车主接单收益", false
            )
        )
        equitiesDescriptionEntity.add(
            EquitiesDescriptionEntity(
                userMembership.lowerLowerLevelReceiveOrderReward.stripTrailingZeros()
                    .toString() + "%返现", "享受C级车主接单收益", false
            )
        )
        equitiesDescriptionEntity.add(
            EquitiesDescriptionEntity(
                userMembership.lowerLevelBybusReward.stripTrailingZeros()
                    .toString() + "%返现", "享受B级乘客路费", false
            )
        )
        equitiesDescriptionEntity.add(
            EquitiesDescriptionEntity(
                userMembership.lowerLowerLevelBybusReward.stripTrailingZeros()
                    .toString() + "%返现", "享受C级乘客路费", false
            )
        )
        equitiesDescriptionEntity.add(
            EquitiesDescriptionEntity(
                userMembership.lowerLevelPurchaseMemberReward.stripTrailingZeros().toString() +
                        "元返现", "邀请付费会员", false
            )
        )
        // Entries 5 and 7 start selected. In the INVALID case these two are the only highlighted
        // ones.
        equitiesDescriptionEntity.add(EquitiesDescriptionEntity("无需做任务", "享受会员权益", true))
        // With no coupon amount, a generic coupon label is shown. Otherwise the amount is
        // multiplied by 12, so 20 becomes "240元优惠券".
        if (userMembership.sumCouponAmount == 0) {
            equitiesDescriptionEntity.add(
                EquitiesDescriptionEntity(
                    "专属优惠券", "打车更优惠", false
                )
            )
        } else {
            equitiesDescriptionEntity.add(
                EquitiesDescriptionEntity(
                    (userMembership.sumCouponAmount * 12).toString() + "元优惠券", "打车更优惠", false
                )
            )
        }
        equitiesDescriptionEntity.add(
            EquitiesDescriptionEntity(
                "平台佣金减免", "作为车主接活", true
            )
        )

        // postValue lets this run off the main thread. Observers receive the list asynchronously.
        if ("INVALID" == userMembership.status) {
            equitesListLiveData.postValue(equitiesDescriptionEntity)
        } else {
            equitiesDescriptionEntity.forEach {
                it.equitiesSelect = true
            }
            // A common member keeps only the five reward entries (0–4) selected. Indices 5–7
            // depend on the add order above.
            if ("COMMON_MEMBER" == userMembership.membershipType) {
                equitiesDescriptionEntity[5].equitiesSelect = false
                equitiesDescriptionEntity[6].equitiesSelect = false
                equitiesDescriptionEntity[7].equitiesSelect = false
            }
            equitesListLiveData.postValue(equitiesDescriptionEntity)
        }
    }

}
