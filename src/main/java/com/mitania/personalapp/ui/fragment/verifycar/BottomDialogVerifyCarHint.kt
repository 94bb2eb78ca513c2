package com.mitania.personalapp.ui.fragment.verifycar

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mitania.personalapp.R

/**
 * The hint sheet over the first licence step: what the car verification asks for; closes on its
 * button.
 */
class BottomDialogVerifyCarHint : BottomSheetDialogFragment() {

    fun newInstance(): BottomDialogVerifyCarHint = BottomDialogVerifyCarHint()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.fragment_bottom_verify_car_hint, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.verify_car_hint_btn_enter).setOnClickListener { dismiss() }
    }
}
