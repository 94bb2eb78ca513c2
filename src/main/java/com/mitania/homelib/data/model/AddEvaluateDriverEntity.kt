/*
 * Mutable evaluation request body; unset fields fall back to zero ids and score, an empty template
 * list, a preset remark and a preset type.
 */
package com.mitania.homelib.data.model

import java.util.ArrayList

class AddEvaluateDriverEntity {
       var objectId: Long=0
       var score: Int=0 // 分数
       var remark: String="好"
       var targetUserId: Long=0
       var templateIdList: ArrayList<Long> =ArrayList()
       var type: String="PASSENGERS_EVALUATE_DRIVERS"

}
