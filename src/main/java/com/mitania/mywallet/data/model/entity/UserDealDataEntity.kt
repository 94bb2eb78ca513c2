package com.mitania.mywallet.data.model.entity

import com.mitania.corelibrary.base.entity.PageNoEntity

/**
 * Body of the bill, withdrawal and recharge-order list queries: the page and the month (yyyy-MM).
 */
class UserDealDataEntity : PageNoEntity() {
    var yearMonth: String = ""
}
