package com.mitania.citypickerlib

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.mitania.citypickerlib.adapter.CityListAdapter
import com.mitania.citypickerlib.adapter.OnPickListener
import com.mitania.citypickerlib.model.City

/**
 * Cities listed A to Z under their letters, with a bar of the letters at the side: touching or
 * sliding over a letter scrolls the list to it. Tapping a city tells the pick listener.
 */
class CityPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val adapter = CityListAdapter()
    private val layoutManager = LinearLayoutManager(context)
    private val indexBar: LinearLayout
    private var letters: List<String> = emptyList()

    init {
        LayoutInflater.from(context).inflate(R.layout.view_city_picker, this, true)
        findViewById<RecyclerView>(R.id.city_rv_list).also {
            it.layoutManager = layoutManager
            it.adapter = adapter
        }
        indexBar = findViewById(R.id.city_ll_index)
        indexBar.setOnTouchListener { bar, event ->
            if (letters.isNotEmpty() && event.actionMasked != MotionEvent.ACTION_CANCEL) {
                val i = (event.y / bar.height * letters.size).toInt().coerceIn(0, letters.size - 1)
                val position = adapter.citys.indexOfFirst { it.pinyin == letters[i] }
                layoutManager.scrollToPositionWithOffset(position, 0)
            }
            true
        }
    }

    /** Shows these cities, in the order given (sorted A to Z by the caller). */
    fun setCitys(citys: List<City>) {
        adapter.citys = citys
        letters = citys.map { it.pinyin }.distinct()
        indexBar.removeAllViews()
        for (letter in letters) {
            indexBar.addView(TextView(context).apply {
                text = letter
                gravity = Gravity.CENTER
                setTextColor(resources.getColor(R.color.citypicker_index_text, null))
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    fun setOnPickListener(listener: OnPickListener) {
        adapter.listener = listener
    }
}
