/*
 * Callback that receives the single Gif that was clicked.
 */
package com.velrevio.giphy.callbacks;

import com.velrevio.giphy.mvp.models.Gif;

public interface OnGifClickedCallback {
    void onClick(Gif gif);
}
