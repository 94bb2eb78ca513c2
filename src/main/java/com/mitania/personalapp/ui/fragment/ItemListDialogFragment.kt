/*
 * Shows a bottom sheet holding a vertical list of rows, each labelled with its own position. The
 * row count travels through the fragment arguments. newInstance stores it under ARG_ITEM_COUNT,
 * and onViewCreated reads it back to build an ItemAdapter. The adapter creates ViewHolder rows
 * from the item layout and binds the index text into each one.
 */
package com.mitania.personalapp.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.mitania.personalapp.R

/**
 * The argument key written by newInstance and read back in onViewCreated.
 */
const val ARG_ITEM_COUNT = "item_count"

class ItemListDialogFragment : BottomSheetDialogFragment() {

    companion object {
        fun newInstance(itemCount: Int): ItemListDialogFragment =
            ItemListDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_ITEM_COUNT, itemCount)
                }
            }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_item_list_dialog_list_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.list).layoutManager = LinearLayoutManager(context)
        // When arguments are null no adapter is set and the list stays blank; when the key is
        // absent Bundle.getInt yields 0, giving an adapter with no rows.
        requireView().findViewById<RecyclerView>(R.id.list).adapter =
            arguments?.getInt(ARG_ITEM_COUNT)?.let { ItemAdapter(it) }
    }

    private inner class ViewHolder internal constructor(
        inflater: LayoutInflater,
        parent: ViewGroup
    ) : RecyclerView.ViewHolder(
        inflater.inflate(
            R.layout.fragment_item_list_dialog_list_dialog_item,
            parent,
            false
        )
    ) {
        internal val text: TextView = itemView.findViewById(R.id.text)

    }

    private inner class ItemAdapter internal constructor(private val mItemCount: Int) :
        RecyclerView.Adapter<ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            return ViewHolder(LayoutInflater.from(parent.context), parent)
        }


        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Positions start at 0, so a count of 3 shows the rows 0, 1 and 2.
            holder.text.text = position.toString()
        }

        override fun getItemCount(): Int {
            return mItemCount
        }

    }
}
