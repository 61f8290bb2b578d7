/*
 * Resource ids for one walkthrough page's images, text and layout.
 */
package com.ixneria.android.ui.walkthrough.view

data class WalkThroughData(
        val image: Int,
        val background: Int,
        val title: Int,
        val description: Int,
        val layout: Int
)
