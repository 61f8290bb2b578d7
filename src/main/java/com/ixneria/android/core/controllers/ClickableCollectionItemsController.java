package com.ixneria.android.core.controllers;

import com.ixneria.android.core.listeners.OnItemClickedListener;

import java.util.List;

/**
 * Interface to be implemented by the collections that have their items individually clickable to interact back with
 * the object.
 *
 * @param <T> Object that rules the collection items.
 */
public interface ClickableCollectionItemsController<T> extends CollectionItemsController<T>
{
    /**
     * Sets the callback for handling a click on a specific item of the collection.
     *
     * @param onClickListener listener to be executed when an item from the collection is clicked.
     */
    void setOnItemClickedListener(OnItemClickedListener<T> onClickListener);

    /**
     * Fetches the elements of the list.
     */
    List<T> getItems();
}
