package com.mitania.personalapp.data.model.entity

import java.math.BigDecimal

/**
 * 当前登录用户所管理用户总数和邀请成员总共收益。
 */
data class AgentSubSumInfoEntity (
        val agentAward: BigDecimal,//成员收益总收益 单位元
        val agentAwardStr: String,
        val directAgentAward: BigDecimal,//直属成员总收益 单位元
        val directAgentAwardStr: String,
        val subPersons: Int
)
