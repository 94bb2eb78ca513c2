/*
 * Immutable record of an uploaded file: its name, numeric id and visitPath.
 */
package com.mitania.personalapp.data.model.entity

data class UploadFileEntity(
    val fileName: String,
    val id: Long,
    val visitPath: String
)
