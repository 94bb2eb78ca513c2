/*
 * Immutable driver activity payload pairing a string flag with a list of Task.
 */
package com.mitania.personalapp.data.model.entity

data class DriverActivityTaskEntity(
    val ifUploadDevice: String,
    val taskList: List<Task>
)
