/*
 * Mutable model whose fields all have defaults: zero ids and score, a preset remark, an empty
 * template id list and a fixed evaluation type string.
 */
package com.mitania.personalapp.data.model.entity

/**
 * Description:乘客给车主写评价 模型
 *
 */
class OrderEvaluatePEntity {
    var objectId: Long = 0
    var score = 0
    var targetUserId: Long = 0
    var remark = "好"
    var templateIdList = arrayListOf<Long>()
    var type = "PASSENGERS_EVALUATE_DRIVERS"
}
