package com.mitania.drvierlib.data.model

//行李数量
data class LuggageNumEntity(
        var name: String,
        var content: String,
        var select: Boolean = false
)
