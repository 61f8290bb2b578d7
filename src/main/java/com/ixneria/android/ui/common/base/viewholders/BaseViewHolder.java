/*
 * Base RecyclerView row holder. It binds the row's views with ButterKnife on creation, keeps the
 * item last passed to setView and lets subclasses fill their views from it. Row clicks are
 * reported with that item to an optional listener.
 */
package com.ixneria.android.ui.common.base.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.ixneria.android.core.listeners.OnItemClickedListener;

/**
 * Base class for the ViewHolder class
 */
public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder implements View.OnClickListener {

    private T object;
    private final OnItemClickedListener<T> onItemClickedListener;

    public BaseViewHolder(View itemView) {
        this(itemView, null);
    }

    public BaseViewHolder(View itemView, OnItemClickedListener<T> onItemClickedListener) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.onItemClickedListener = onItemClickedListener;

        // Without a listener the row gets no click handler, so it stays unclickable.
        if (onItemClickedListener != null) {
            itemView.setOnClickListener(this);
        }
    }

    public void setView(T object) {
        this.object = object;
        initViews(object);
    }

    protected abstract void initViews(T object);

    @Override
    public void onClick(View v) {
        if (onItemClickedListener == null) {
            return;
        }
        // object is still null if the row is clicked before setView has run.
        onItemClickedListener.onClicked(object, v);
    }
}
