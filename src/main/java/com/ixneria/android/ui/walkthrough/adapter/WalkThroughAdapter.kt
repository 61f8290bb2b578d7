/*
 * Shows walkthrough pages in a ViewPager, inflating one page per data item and filling in its
 * title, description, image and background. setData replaces the list and calls
 * notifyDataSetChanged so the pager asks getCount again. instantiateItem builds the page, attaches
 * it to the container and returns the view itself as the page key. isViewFromObject matches that
 * key by equality, and destroyItem detaches it.
 */
package com.ixneria.android.ui.walkthrough.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.ixneria.android.R
import com.ixneria.android.ui.walkthrough.view.WalkThroughActivity
import com.ixneria.android.ui.walkthrough.view.WalkThroughData

class WalkThroughAdapter(private val context: WalkThroughActivity) : PagerAdapter() {

    /**
     * Starts empty, so the pager shows no pages until setData is called.
     */
    private var data: List<WalkThroughData> = mutableListOf()
    private lateinit var inflate: LayoutInflater

    fun setData(dataList: List<WalkThroughData>) {
        data = dataList
        notifyDataSetChanged()
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    override fun getCount(): Int {
        return data.size
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // The inflater is looked up from the activity on every page build.
        this.inflate = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Passing the container with attachToRoot false gives the page its layout params, and
        // addView below does the attaching.
        val walkThroughView = inflate.inflate(data[position].layout, container, false)
        // Title and description hold string resource ids, which are resolved through the activity.
        walkThroughView.findViewById<TextView>(R.id.tvTitle).text = context.getString(data[position].title)
        walkThroughView.findViewById<TextView>(R.id.tvDescription).text = context.getString(data[position].description)
        walkThroughView.findViewById<ImageView>(R.id.ivImage).setImageResource(data[position].image)
        walkThroughView.findViewById<ImageView>(R.id.ivBackground).setImageResource(data[position].background)
        container.addView(walkThroughView)
        return walkThroughView
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

}
