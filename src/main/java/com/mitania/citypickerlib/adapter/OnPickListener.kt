package com.mitania.citypickerlib.adapter

import com.mitania.citypickerlib.model.City

interface OnPickListener {
    /** A city was tapped; position is its place in the list. */
    fun onPick(position: Int, data: City)

    fun onCancel()

    fun onLocate()
}
