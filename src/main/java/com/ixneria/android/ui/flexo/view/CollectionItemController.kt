/*
 * Generic contract for adding, bulk adding, replacing and clearing a collection's items.
 */
package com.ixneria.android.ui.flexo.view

interface CollectionItemController<T> {
    fun add(option: T)

    fun addAll(options: List<T>)

    fun replaceAll(options: List<T>)

    fun removeAll()
}
