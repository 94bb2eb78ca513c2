package com.mitania.personalapp.data.model.entity

import java.math.BigDecimal

/**
 * @param agentAward 代理总奖励
 * @param agentAwardStr 代理总奖励字符串
 * @param persons 总人数
 * @param subPersons 子级
 * @param subSubPersons 孙级
 */
data class AgentCenterEntity(
    var agentAward: BigDecimal = BigDecimal.ZERO,
    var agentAwardStr: String,
    var persons: Int = 0,
    var subPersons: Int,
    var subSubPersons: Int
)
