/*
 * Binds a list of City rows into a RecyclerView and reports taps through an optional
 * OnPickListener. Replacing citys redraws every row. Each bound row compares its pinyin with the
 * row before it to decide whether to show the letter heading.
 */
package com.mitania.citypickerlib.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.mitania.citypickerlib.R
import com.mitania.citypickerlib.model.City

/**
 * Rows of cities in the given order; the first city of each letter carries that letter above it.
 */
class CityListAdapter : RecyclerView.Adapter<CityListAdapter.Holder>() {
    var citys: List<City> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var listener: OnPickListener? = null

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val letter: TextView = view.findViewById(R.id.city_tv_letter)
        val name: TextView = view.findViewById(R.id.city_tv_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_city_picker, parent, false))

    override fun getItemCount() = citys.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val city = citys[position]
        holder.letter.text = city.pinyin
        holder.letter.visibility =
            if (position == 0 || citys[position - 1].pinyin != city.pinyin) View.VISIBLE else View.GONE
        holder.name.text = city.name
        holder.name.setOnClickListener {
            val at = holder.adapterPosition
            if (at != RecyclerView.NO_POSITION) listener?.onPick(at, citys[at])
        }
    }
}
