/*
 * System message request parameters on top of PageNoEntity; ifRead may stay null, while
 * businessCode starts empty.
 */
package com.mitania.personalapp.data.model.entity

import com.mitania.corelibrary.base.entity.PageNoEntity

class RequestSystemEntity : PageNoEntity(){
    /**
     * 未读（unread）全部（all）已读（read）回收站（recycle）
     */
    var ifRead: String? = null
    var businessCode:String = ""  // none-系统通知,check_audit_result-审核结果
}
