/*
 * Backs a RecyclerView of answer options, showing each one as a Chip inflated from the item layout
 * and reporting taps through the itemClick callback given at construction. The list lives in
 * answerOptions and is changed through the CollectionItemController methods, each of which
 * notifies the adapter afterwards so the RecyclerView redraws.
 */
package com.ixneria.android.ui.flexo.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import com.ixneria.android.R
import com.ixneria.android.ui.flexo.view.AnswerOption
import com.ixneria.android.ui.flexo.view.CollectionItemController

class AnswerOptionsAdapter(private val itemClick: (AnswerOption) -> Unit) : RecyclerView.Adapter<AnswerOptionsAdapter.ViewHolder>(),
    CollectionItemController<AnswerOption> {

    val answerOptions: MutableList<AnswerOption> = mutableListOf()

    override fun add(option: AnswerOption) {
        answerOptions.add(option)
        // The new item sits at the last index, so adding three items to an empty list notifies
        // position 0, then 1, then 2.
        notifyItemInserted(answerOptions.size - 1)
    }

    override fun addAll(options: List<AnswerOption>) {
        answerOptions.addAll(options)
        // Bulk changes refresh every row rather than only the inserted range.
        notifyDataSetChanged()
    }

    override fun replaceAll(options: List<AnswerOption>) {
        answerOptions.clear()
        answerOptions.addAll(options)
        notifyDataSetChanged()
    }

    override fun removeAll() {
        answerOptions.clear()
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        LayoutInflater.from(parent.context).inflate(
            R.layout.item_flexo_input, parent, false
        )
    )

    override fun getItemCount(): Int = answerOptions.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(answerOptions[position], itemClick)

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(answerOption: AnswerOption, listener: (AnswerOption) -> Unit) {
            with(itemView.findViewById<Chip>(R.id.button)) {
                text = answerOption.message

                // Each bind call sets a fresh listener for this item's option, so a recycled
                // holder reports the option it now shows.
                setOnClickListener {
                    listener(answerOption)
                }
            }
        }
    }
}
