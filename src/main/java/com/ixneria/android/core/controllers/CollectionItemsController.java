package com.ixneria.android.core.controllers;

import java.util.List;

/**
 * Interface to be implemented by all collections that wanna be compliant in controlling the list with this pattern.
 *
 * @param <T> Object that rules the collection items.
 */
public interface CollectionItemsController<T>
{
    /**
     * Changes the items in the collection.
     *
     * @param items new collection items.
     */
    void setItems(List<T> items);
}
