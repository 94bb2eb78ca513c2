package com.mitania.settinglib.data.model.entity

import java.util.ArrayList

/**
 * 反馈提交体
 */
data class FaceBackMessageSubmitEntity(
        val feedbackContent: String,
        val templateIdList: ArrayList<Long>
)
