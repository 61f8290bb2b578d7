/*
 * Shows area settings in a RecyclerView as one flat list that mixes area header rows with sub-area
 * checkbox rows. Entities come in through add, which converts them and skips exact duplicates.
 * getItemViewType then picks a header layout when the title is null or empty, an empty hidden row
 * when visible is false, and a checkbox row otherwise. Taps go out through callbacks the owner
 * sets, and the adapter never edits its own rows on a tap.
 */
package com.ixneria.android.ui.settings.areas.adapter

import android.app.Activity
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.widget.CompoundButtonCompat
import androidx.recyclerview.widget.RecyclerView

import com.ixneria.android.R
import com.ixneria.android.core.model.entities.AreasEntity
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.settings.areas.AreasItemUI
import com.ixneria.android.ui.settings.areas.toUI
import kotlinx.android.synthetic.main.item_therapist_areas_element.view.*
import kotlinx.android.synthetic.main.item_therapist_areas_title.view.*

class AreasSettingsAdapter(
    private val context: Activity,
    private val resourceManager: ResourceManager,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Rows in display order. A header reports its position plus its total, which lands on its last
    // sub-area only when those sub-areas directly follow it.
    private val areas: MutableList<AreasItemUI> = mutableListOf()
    // Receives the sub-area id and the checkbox state as it stands after the tap.
    var onAreaClick: ((Int, Boolean) -> Unit)? = null
    var onAreaArrowClick: ((Int) -> Unit)? = null
    // Called on each bind of an expanded header, e.g. a header at 3 with 4 sub-areas reports 7.
    var onHeaderVisible: ((Int) -> Unit)? = null

    override fun getItemCount(): Int = areas.size

    // Codes returned by getItemViewType and matched in onCreateViewHolder.
    private enum class Type(val value: Int) {
        HEADER(0), ITEM(1), GONE(2)
    }

    fun add(area: AreasEntity) {
        val converted = area.toUI(resourceManager)
        // Data-class equality applies here, so a row differing in any field, such as active, is
        // added as a new row rather than replacing the old one.
        if (!areas.contains(converted)) {
            areas.add(converted)
            notifyItemInserted(areas.size - 1)
        }

    }

    fun add(areas: List<AreasEntity>) {
        areas.forEach {
            add(it)
        }
        // After each row's own insert notice, the whole list is refreshed once for the batch.
        notifyDataSetChanged()

    }

    fun clearAll() {
        areas.clear()
        notifyDataSetChanged()
    }

    inner class AreasViewHolderHeader(
        itemView: View,
    ) : RecyclerView.ViewHolder(itemView) {
        fun bind(area: AreasItemUI, position: Int) {
            with(itemView) {
                // Set title and total area enables
                tvTitle.text = resourceManager.getAssignmentArea(area.areaTitle)
                // Header rows must carry both counts; a null count throws here.
                tvCounter.text = resourceManager.getAreasEnables(area.totalActive!!, area.total!!)
                tvTitle.setOnClickListener {
                    onAreaArrowClick?.invoke(area.areaId)
                }

                // Arrow click
                ivArrow.setOnClickListener {
                    onAreaArrowClick?.invoke(area.areaId)
                }
                ivArrow.rotation = if (area.visible == false) 0F else 180F

                if (area.visible == true) {
                    onHeaderVisible?.invoke(
                        position + area.total!!
                    )
                }
            }
        }
    }

    inner class AreasViewHolderElement(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(area: AreasItemUI) {
            with(itemView) {
                tvText.text = resourceManager.getAssignmentArea(area.title)
                // A null active throws here and in the tint choice below.
                cbItem.isChecked = area.active!!
                // The tint switches between two fixed colours, chosen from the bound active value.
                CompoundButtonCompat.setButtonTintList(
                    cbItem,
                    ColorStateList.valueOf(
                        Color.parseColor(
                            if (area.active!!) "#63dbc1"
                            else "#6467D4"
                        )
                    )
                )
                // The callback gets the toggled state, while the stored row keeps its old active
                // value until the owner reloads.
                cbItem.setOnClickListener {
                    onAreaClick?.invoke(area.id!!, cbItem.isChecked)
                }
            }
        }

        fun hide() {
            itemView.visibility = View.GONE
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Type.HEADER.value -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_therapist_areas_title, parent, false)
                AreasViewHolderHeader(view)
            }
            Type.ITEM.value -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_therapist_areas_element, parent, false)
                AreasViewHolderElement(view)
            }
            // Collapsed rows reuse the element holder but receive only hide(), never bind.
            Type.GONE.value -> {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.item_therapist_areas_empty, parent, false)
                AreasViewHolderElement(view)
            }
            else -> throw RuntimeException(
                "there is no type that matches the type $viewType" +
                        " + make sure your using types correctly"
            )
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The header test comes first, so a header with visible false is still shown.
        if (areas[position].title.isNullOrEmpty()) return Type.HEADER.value
        else {
            if (areas[position].visible == false) return Type.GONE.value
            return Type.ITEM.value
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The type is worked out again here, and it matches the holder onCreateViewHolder built
        // for that position, which keeps each cast valid.
        if (getItemViewType(position) == Type.HEADER.value)
            (holder as AreasViewHolderHeader).bind(areas[position], position)
        else if (getItemViewType(position) == Type.ITEM.value)
            (holder as AreasViewHolderElement).bind(areas[position])
        else if (getItemViewType(position) == Type.GONE.value) {
            (holder as AreasViewHolderElement).hide()
        }
    }

}
