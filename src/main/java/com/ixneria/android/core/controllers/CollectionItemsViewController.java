package com.ixneria.android.core.controllers;

/**
 * Interface to be implemented by the elements that allow the interaction with a collection items (i.e. ListAdapters).
 */
public interface CollectionItemsViewController
{
    /**
     * Implementations refresh the displayed items after the collection has changed.
     */
    void notifyDataSetChanged();
}
