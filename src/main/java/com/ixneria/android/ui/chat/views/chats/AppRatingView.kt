/*
 * Contract for a view that can open the Play Store rating dialog.
 */
package com.ixneria.android.ui.chat.views.chats

interface AppRatingView {
    fun showPlayStoreRatingDialog()
}
