/*
 * Pairs one page of user bill records with the pagination data describing that page.
 */
package com.mitania.mywallet.data.model.entity

import com.mitania.corelibrary.base.entity.Pagination

import java.util.ArrayList

data class UserBillDetailListEntity(
    var list: ArrayList<UserBillEntity>,
    var pagination: Pagination
)
