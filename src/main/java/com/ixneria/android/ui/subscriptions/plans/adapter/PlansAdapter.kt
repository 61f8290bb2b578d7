/*
 * Shows subscription plans as cards in a RecyclerView. Each added entity becomes a PlanItemUI
 * through toUI with the ResourceManager, and an item equal to one already held is skipped. One
 * selected plan id is kept for the whole adapter, and each bind compares the row's id with it to
 * choose the selected or normal style. Tapping a card passes the plan id and its promotion plan id
 * to onPlanClick; the selected card is made unclickable.
 */
package com.ixneria.android.ui.subscriptions.plans.adapter

import android.app.Activity
import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.ixneria.android.R
import com.ixneria.android.core.model.entities.subscriptions.SubscriptionPlanEntity
import com.ixneria.android.ui.common.utils.ResourceManager
import com.ixneria.android.ui.subscriptions.plans.PlanItemUI
import com.ixneria.android.ui.subscriptions.plans.toUI

class PlansAdapter(context: Activity, private val resourceManager: ResourceManager): RecyclerView.Adapter<PlansAdapter.PlansViewHolder>() {
    private val plans: MutableList<PlanItemUI> = mutableListOf()
    var onPlanClick: ((String, String?) -> Unit)? = null
    /**
     * An empty string means no plan is selected; unselectAllPlans resets it to this.
     */
    private var selectedPlanId: String = ""
    private val context: Context = context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlansViewHolder {
        val view: View = LayoutInflater.from(context).inflate(R.layout.item_plan, parent, false)
        return PlansViewHolder(view)
    }

    override fun onBindViewHolder(holder: PlansViewHolder, position: Int) {
        holder.bind(plans[position])
    }

    fun add(plan: SubscriptionPlanEntity){
        plan.toUI(resourceManager).let{
            // Uses PlanItemUI equality, so adding a duplicate plan leaves the list unchanged and
            // notifies nothing.
            if (!plans.contains(it)){
                plans.add(it)
                notifyItemInserted(plans.size - 1)
            }
        }
    }

    fun add(plans: List<SubscriptionPlanEntity>){
        // Each single add already sends its own insertion notice; the full refresh afterwards
        // rebinds every row as well.
        plans.map{ add(it) }
        notifyDataSetChanged()
    }

    /**
     * Rows keep no selection state of their own, so all rows are rebound; the previously selected
     * card then returns to the normal style.
     */
    fun setPlanIsSelected(planId: String){
        selectedPlanId = planId
        notifyDataSetChanged()
    }

    fun unselectAllPlans(){
        selectedPlanId = ""
        notifyDataSetChanged()
    }

    fun clearAll(){
        plans.clear()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return plans.size
    }

    inner class PlansViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        fun bind(plan: PlanItemUI){
            // The callback is read when the tap happens, so a callback set after binding still
            // works. setOnClickListener makes the container clickable, so the selected style must
            // be applied after this line to switch clicks off again.
            itemView.findViewById<ConstraintLayout>(R.id.container).setOnClickListener { onPlanClick?.invoke(plan.id, plan.promotionPlanId) }

            itemView.findViewById<TextView>(R.id.title).text = plan.title

            itemView.findViewById<TextView>(R.id.description).text = plan.description

            // With an empty discountPercentage the plain pricePerSession is shown; otherwise
            // customerPricePerSession is shown, and realPrice below shows the original price.
            itemView.findViewById<TextView>(R.id.price).text = if (plan.discountPercentage.isBlank()) plan.pricePerSession else plan.customerPricePerSession
            itemView.findViewById<TextView>(R.id.trialTag).visibility = if (plan.detail.isBlank()) View.GONE else View.VISIBLE

            // Original price is shown struck through when a discount applies
            itemView.findViewById<TextView>(R.id.realPrice).text = plan.pricePerSession
            // The strike flag is combined with the existing paint flags and never cleared. Rows
            // without a discount hide this view instead.
            itemView.findViewById<TextView>(R.id.realPrice).setPaintFlags(itemView.findViewById<TextView>(R.id.realPrice).getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG)
            itemView.findViewById<TextView>(R.id.realPrice).visibility = if (plan.discountPercentage.isBlank()) View.GONE else View.VISIBLE

            if(plan.id == selectedPlanId) {
                applySelectedStyle(itemView)
            } else {
                applyNormalStyle(itemView)
            }

            // For example, a discount "10" with a blank percentage shows "10" on the chip. When a
            // percentage is present it wins over discount. When both are blank, the chip and the
            // corner image are hidden.
            if (plan.discount.isBlank() && plan.discountPercentage.isBlank()) {
                itemView.findViewById<TextView>(R.id.discountChip).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.discountCorner).visibility = View.GONE
            } else {
                itemView.findViewById<TextView>(R.id.discountChip).text =
                    if (plan.discountPercentage.isBlank()) plan.discount else plan.discountPercentage
                itemView.findViewById<TextView>(R.id.discountChip).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.discountCorner).visibility = View.VISIBLE
            }
        }

        private fun applySelectedStyle(itemView: View) {
            // elevation can only be set from API 21 up; older devices keep the layout's shadow.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                itemView.findViewById<CardView>(R.id.cardView).elevation = 0f
            }

            itemView.findViewById<TextView>(R.id.choosePlanButton).setText(R.string.plans_current_title)
            itemView.findViewById<TextView>(R.id.choosePlanButton).setEnabled(false)
            // Only the container's clickability is changed here. It must run after the listener is
            // set in bind.
            itemView.findViewById<ConstraintLayout>(R.id.container).setClickable(false)
        }

        private fun applyNormalStyle(itemView: View) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                itemView.findViewById<CardView>(R.id.cardView).elevation = 4f
            }

            itemView.findViewById<TextView>(R.id.choosePlanButton).setText(R.string.plans_cta_title)
            itemView.findViewById<TextView>(R.id.choosePlanButton).setEnabled(true)
            // The card background and button text colors are set only in the normal style.
            itemView.findViewById<CardView>(R.id.cardView)
                .setCardBackgroundColor(
                    ContextCompat.getColor(itemView.context, R.color.white))
            itemView.findViewById<TextView>(R.id.choosePlanButton)
                .setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            itemView.findViewById<ConstraintLayout>(R.id.container).setClickable(true)
        }
    }

    /**
     * Text that is exactly "." is made INVISIBLE, which keeps its space in the layout, unlike
     * GONE.
     */
    private fun setVisibility(textView: TextView) {
        if (textView.text == ".") {
            textView.visibility = View.INVISIBLE
        } else {
            textView.visibility = View.VISIBLE
        }
    }
}
