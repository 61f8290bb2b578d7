/*
 * Callback that reports which item of type T was clicked, along with its View.
 */
package com.ixneria.android.core.listeners;

import android.view.View;

public interface OnItemClickedListener<T> {
    void onClicked(T obj, View view);
}
