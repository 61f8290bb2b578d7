package com.ixneria.android.ui.therapypauses.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixneria.android.R;
import com.ixneria.android.utils.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * Adapter that renders (in dropDown views) pause dates
 * </p>
 */
public class DropDownDateAdapter extends BaseAdapter {


    private Context context;
    private LayoutInflater inflater;
    private List<Long> dates;
    private boolean selected;
    private String introMessage;

    public DropDownDateAdapter(Context context, String introMessage) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.introMessage = introMessage;
        this.dates = new ArrayList<>();
    }

    public DropDownDateAdapter(Context context) {
        this.context = context;
        this.dates = new ArrayList<>();
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return dates.size();
    }

    @Override
    public Object getItem(int pos) {
        return dates.get(pos);
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    public void setDates(List<Long> dates) {
        this.dates = new ArrayList<>(dates);
        // This copies the first date to index 0, so real dates start at position 1. For example,
        // [100, 200] becomes [100, 100, 200]. The adapter keeps its own copy of the caller's list,
        // and an empty list stays empty.
        if (!this.dates.isEmpty()) {
            this.dates.add(0, this.dates.get(0)); //Hack: Add the first item to force the first position to be of type intro message
        }
        notifyDataSetChanged();
    }

    public void setIntroMessage(String message){
        introMessage = message;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        View viewInflated = null;
        viewInflated = inflater.inflate(R.layout.item_dropdown_date, null);
        TextView introText = ((TextView) viewInflated.findViewById(R.id.intro));
        introText.setText(introMessage);
        TextView dateText = ((TextView) viewInflated.findViewById(R.id.date));
        // Seconds are scaled to milliseconds, so 1,500 becomes 1,500,000.
        dateText.setText(DateUtils
                .getDate(context, dates.get(i) * 1000L));
        // The selected flag switches the date from grey to the accent color on every row at once.
        dateText.setTextColor(selected ? context.getResources().getColor(R.color.colorAccent) :
                context.getResources().getColor(R.color.grey_text));
        return viewInflated;
    }

    @Override
    public View getDropDownView(int i, View view, ViewGroup viewGroup) {
        View dataView = inflater.inflate(R.layout.item_dropdown_date, null);
        TextView dateText = ((TextView) dataView.findViewById(R.id.date));
        // A zero-height, gone view keeps the placeholder row out of the popup.
        if (i == 0) {
            dataView = new TextView(context);
            ((TextView)dataView).setHeight(0) ;
            dataView.setVisibility(View.GONE) ;
        } else {
            dateText.setText(DateUtils
                    .getDate(context, dates.get(i) * 1000L));
            View introText = dataView.findViewById(R.id.intro);
            introText.setVisibility(View.GONE);
        }
        return dataView;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public boolean isEnabled(int position) {
        return position != 0;
    }

    /**
     * Returns the position of the corresponding date at the dates list
     *
     * @param timestamp timestamp in seconds
     * @return int the position in the list or 0 if not found
     */
    public int getItemPosition(Long timestamp) {
        // The first match wins, so the date copied to index 0 is reported as 0, not 1. An unknown
        // timestamp also gives 0.
        for (int index = 0; index < dates.size(); index++) {
            if (dates.get(index).equals(timestamp)) {
                return index;
            }
        }
        return 0;
    }

}
