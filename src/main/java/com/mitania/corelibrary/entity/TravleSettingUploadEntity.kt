/*
 * Bundles optional home and company places with on-duty and off-duty times stored as strings.
 */
package com.mitania.corelibrary.entity

class TravleSettingUploadEntity {

    var homeCoord: HomeCoord? = null
    var companyCoord: CompanyCoord? = null
    var onDutyTime: String = ""
    var offDutyTime: String = ""
}
