/*
 * Agent list parameters: PageNoEntity plus one subAgentId, which starts at 0.
 */
package com.mitania.personalapp.data.model.entity

import com.mitania.corelibrary.base.entity.PageNoEntity

/**
 *  描述：我的代理
 */

class SubSubAgentEntity : PageNoEntity(){

    var subAgentId : Long = 0          //下级代理id
}
