/*
 * Loads the membership upgrade and plan list once, when the ViewModel is created, and publishes it
 * through upgradeRecordList for the screen to observe. createEquitiesDescriptionData turns one
 * membership entry into eight benefit rows in a fixed order. It formats the reward amounts as text
 * and turns off the last three rows for the COMMON_MEMBER type.
 */
package com.mitania.personalapp.viewmodel

import androidx.lifecycle.MutableLiveData
import com.mitania.corelibrary.ext.loge
import com.mitania.corelibrary.ext.request
import com.mitania.mvvmlib.base.viewmodel.BaseViewModel
import com.mitania.personalapp.data.model.entity.EquitiesDescriptionEntity
import com.mitania.personalapp.data.model.entity.MemberInfoListsEntity
import com.mitania.personalapp.data.repository.PersonRepository
import java.math.BigDecimal

class MemberUpgradeViewModel : BaseViewModel() {
    //定义银卡会员支付金额
    var silverMemberMoney: BigDecimal = BigDecimal.ZERO

    var yearSpecId = 0L

    //定义金卡会员支付金额
    var goldMemberMoney: BigDecimal = BigDecimal.ZERO

    //会员权益列表
    var upgradeRecordList: MutableLiveData<List<MemberInfoListsEntity>> = MutableLiveData()

    /**
     * The fetch starts as soon as the ViewModel is built, so observers get the list only after the
     * request finishes.
     */
    init {
        requestMemberUpgradeList()
    }

    /**
     *  拉取会员升级、套餐信息
     **/
    private fun requestMemberUpgradeList() {
        // On success the list is posted with postValue, which may be called off the main thread.
        // On failure only a log line is written, so upgradeRecordList keeps no value.
        request({ PersonRepository.INSTANCE.requestMemberUpgradeList() },
            { upgradeRecordList.postValue(it) },
            { loge("Errorc错误${it.errCode} ${it.errorMsg}") })
    }

    /**
     * The order of the add calls fixes each row's index, and the COMMON_MEMBER branch at the end
     * relies on those indexes.
     */
    fun createEquitiesDescriptionData(userMembership: MemberInfoListsEntity): List<EquitiesDescriptionEntity> {
        loge("userMembership.lowerLevelReceiveOrderReward")
        val mEquitiesDescriptionEntityEntity = arrayListOf<EquitiesDescriptionEntity>()
        mEquitiesDescriptionEntityEntity.add(
            EquitiesDescriptionEntity(
                userMembership.lowerLevelReceiveOrderReward.stripTrailingZeros().toString() + "%返现",
                "享受B级车主接单收益", true)
        )
        mEquitiesDescriptionEntityEntity.add(
            EquitiesDescriptionEntity(
                userMembership.lowerLowerLevelReceiveOrderReward.stripTrailingZeros().toString() + "%返现",
                "享受C级车主接单收益", true)
        )
        mEquitiesDescriptionEntityEntity.add(
            EquitiesDescriptionEntity(
                userMembership.lowerLevelBybusReward.stripTrailingZeros().toString() + "%返现",
                "享受B级乘客路费", true)
        )
        mEquitiesDescriptionEntityEntity.add(
            EquitiesDescriptionEntity(
                userMembership.lowerLowerLevelBybusReward.stripTrailingZeros().toString() + "%返现",
                "享受C级乘客路费", true)
        )
        mEquitiesDescriptionEntityEntity.add(
            EquitiesDescriptionEntity(
                userMembership.lowerLevelPurchaseMemberReward.toInt().toString() + "元返现",
                "邀请付费会员", true)
        )
        mEquitiesDescriptionEntityEntity.add(
            EquitiesDescriptionEntity("无需做任务", "享受会员权益", true)
        )
        // A zero coupon sum shows a generic label. Any other value is multiplied by 12, so 5 gives
        // "60元优惠券".
        if (userMembership.sumCouponAmount == 0) {
            mEquitiesDescriptionEntityEntity.add(
                EquitiesDescriptionEntity("专属优惠券", "打车更优惠", true)
            )
        } else {
            mEquitiesDescriptionEntityEntity.add(
                EquitiesDescriptionEntity(userMembership.sumCouponAmount.times(12)
                    .toString() + "元优惠券", "打车更优惠", true)
            )
        }
        mEquitiesDescriptionEntityEntity.add(
            EquitiesDescriptionEntity("平台佣金减免", "作为车主接活", true)
        )
        // Rows 5, 6 and 7 are the no-task, coupon and commission rows, and they are marked not
        // selected for this type. Adding a row earlier in the list shifts these indexes.
        if ("COMMON_MEMBER" == userMembership.membershipType) {
            mEquitiesDescriptionEntityEntity[5].equitiesSelect = false
            mEquitiesDescriptionEntityEntity[6].equitiesSelect = false
            mEquitiesDescriptionEntityEntity[7].equitiesSelect = false
        }
        return mEquitiesDescriptionEntityEntity
    }
}
