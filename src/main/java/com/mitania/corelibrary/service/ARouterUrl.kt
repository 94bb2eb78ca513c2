/*
 * Lists route paths as string constants, each naming a screen by a slash-separated path that ends
 * in an activity or fragment name. Callers refer to screens through these names instead of
 * repeating the literal paths. A constant's name does not always match its path: JPDriverFragment
 * points at BottomSelectAdFragment under drvierlib, and JPMemberRenewalRecordActivity and
 * JPMemberSilverTaskActivity keep a JP prefix inside the path. The two wallet entries share one
 * comment but name different paths.
 */
package com.mitania.corelibrary.service

/**
 * Every member is a const val, so its string is copied into callers at compile time; editing a
 * path here only reaches modules that are rebuilt afterwards.
 */
object ARouterUrl {
    //-------------------------- jiepin --------------------------------------------//
    const val JPLoginActivity = "/sign/ui/activity/LoginActivity"
    /**
     * 主页
     */
    const val JPMainActivity = "/activity/MainActivity"
    /**
     * 更新登录密码
     */
    const val JPUpdateLoginPwdFragment = "/sign/ui/fragment/UpdateLoginPwdFragment"
    /**
     * 钱包
     */
    const val JPMyWalletFragment = "/mywallet/fragment/MyWalletFragment"
    /**
     * 钱包
     */
    const val JPMyWalletActivity = "/mywallet/ui/activity/MyWalletActivity"
    /**
     * 设置
     */
    const val JPSettingActivity = "/settinglib/ui/activity/SettingActivity"
    /**
     * 个人信息
     */
    const val JPPersonalInfoActivity = "/personal/ui/activity/PersonalInfoActivity"
    /**
     * 我的订单
     */
    const val JPMyOrderActivity = "/personal/ui/activity/MyOrderActivity"
    /**
     * 会员升级
     */
    const val JPMemberUpgradeActivity = "/personalapp/ui/activity/MemberUpgradeActivity"
    /**
     * 会员卡续费
     */
    const val JPMemberRenewalRecordActivity = "/personalapp/ui/activity/JPMemberRenewalRecordActivity"
    /**
     * 会员中心
     */
    const val JPMemberCenterActivity = "/personalapp/ui/activity/MemberCenterActivity"
    /**
     * 安全中心
     */
    const val JPSafetyActivity = "/personalapp/ui/activity/SafetyActivity"
    /**
     * 消息
     */
    const val JPMsgActivity = "/personalapp/ui/activity/MsgActivity"
    /**
     * 代理中心
     */
    const val JPAgentCenterActivity = "/personalapp/ui/activity/AgentCenterActivity"
    /**
     * 验证身份证
     */
    const val JPVerifyNameActivity = "/personal/ui/activity/VerifyNameActivity"
    /**
     * 验证车
     */
    const val JPVerifyCarActivity = "/personal/ui/activity/VerifyCarActivity"
    /**
     * 打开app请求权限界面
     */
    const val JPCheckPermissionActivity = "/activity/CheckPermissionActivity"
    /**
     * d邀请好友
     */
    const val JPInviteActivity = "/personal/ui/activity/InviteActivity"
    /**
     * d乘客认证
     */
    const val JPPassengerVerifyNameActivity = "/personal/ui/activity/PassengerVerifyNameActivity"
    /**
     * d金章,银章任务
     */
    const val JPMemberSilverTaskActivity = "/personalapp/ui/activity/JPMemberSilverTaskActivity"

    /**
     * 首页auto
     */
    const val JPHomeFragment = "/home/fragment/HomeFragment"
    /**
     * 司机auto
     */
    const val JPDriverFragment = "/drvierlib/fragment/BottomSelectAdFragment"
    /**
     * 司机auto
     */
    const val JPSelectAdActivity = "/home/activity/SelectAdActivity"
    /**
     * 网页加载
     */
    const val JPWebActivity = "/home/activity/WebActivity"

}
