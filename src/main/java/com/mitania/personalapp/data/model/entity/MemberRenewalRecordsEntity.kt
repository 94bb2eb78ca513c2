/*
 * Pairs a list of renewal records with a Pagination object for paged results.
 */
package com.mitania.personalapp.data.model.entity

import com.mitania.corelibrary.base.entity.Pagination

data class MemberRenewalRecordsEntity(var list: List<MemberRenewalRecordEntity>, var pagination: Pagination)
