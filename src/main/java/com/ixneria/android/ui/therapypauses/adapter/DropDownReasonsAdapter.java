/*
 * Supplies a drop-down list of reason descriptions whose position 0 always holds a title
 * placeholder. The constructor and setReasonKeys both put the title first, so the caller's keys
 * start at position 1. Position 0 is disabled: it is drawn greyed in the closed view and collapsed
 * to a hidden, zero-height view in the open list. Every other position shows the description
 * ResourceManager returns for its key.
 */
package com.ixneria.android.ui.therapypauses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixneria.android.R;
import com.ixneria.android.ui.common.utils.ResourceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Adapter that renders (in dropDown views) reasons
 * </p>
 */
public class DropDownReasonsAdapter extends BaseAdapter {

    /**
     * Index 0 is always the title string; keys passed to setReasonKeys follow it in their given
     * order.
     */
    private List<String> reasonKeys;
    private Context context;
    private ResourceManager resourceManager;
    private LayoutInflater inflater;

    public DropDownReasonsAdapter(Context context, ResourceManager resourceManager) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        this.resourceManager = resourceManager;
        this.reasonKeys = new ArrayList<>();
        // Seeding the title makes getCount 1 before any keys arrive, so position 0 exists as the
        // placeholder from the start.
        this.reasonKeys.add(resourceManager.getBreaksReasonTitle());
    }

    @Override
    public int getCount() {
        return reasonKeys.size();
    }

    @Override
    public Object getItem(int position) {
        return reasonKeys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public boolean isEnabled(int position) {
        // Position 0 is the title entry, and disabling it keeps it from being picked in the
        // drop-down.
        return position != 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A fresh row is inflated on each call; the recycled view passed in is not reused.
        View dataView = inflater.inflate(R.layout.item_dropdown_reason, null);
        TextView reasonText = ((TextView) dataView.findViewById(R.id.reason));
        if (!isEnabled(i)) { //Managing title representation
            // The title is read from ResourceManager instead of looking up a description for the
            // title string stored at index 0.
            reasonText.setText(resourceManager.getBreaksReasonTitle());
            reasonText.setTextColor(context.getResources().getColor(R.color.grey_text));
        } else {
            reasonText.setText(resourceManager
                    .getReasonDescription(reasonKeys.get(i)));
        }

        return dataView;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        View dataView = inflater.inflate(R.layout.item_dropdown_reason, null);
        TextView reasonText = ((TextView) dataView.findViewById(R.id.reason));
        if (!isEnabled(i)) { //Managing title representation
            // The inflated row is swapped for an empty zero-height TextView marked GONE, so the
            // title takes no space in the open list.
            dataView = new TextView(context);
            ((TextView)dataView).setHeight(0) ;
            dataView.setVisibility(View.GONE) ;
        } else {
            reasonText.setText(resourceManager
                    .getReasonDescription(reasonKeys.get(i)));
        }
        return dataView;
    }

    public void setReasonKeys(List<String> reasonKeys) {
        // A new list is built rather than keeping the caller's; for example keys [a, b] give
        // [title, a, b], so the count is 3 and a sits at position 1. An empty list leaves only the
        // title.
        this.reasonKeys = new ArrayList<>();
        this.reasonKeys.add(resourceManager.getBreaksReasonTitle());
        this.reasonKeys.addAll(reasonKeys);
        notifyDataSetChanged();
    }



}
