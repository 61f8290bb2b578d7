/*
 * RecyclerView adapter for a list of GIF rows with two extra row kinds. When the list is empty it
 * shows one placeholder row. When the footer is enabled, it adds a footer row after the last GIF.
 * getItemCount, getItemViewType and onCreateViewHolder share one rule: an empty list always yields
 * a single placeholder row, and the footer applies only when there is at least one GIF.
 */
package com.velrevio.giphy.ui.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velrevio.giphy.R;
import com.velrevio.giphy.callbacks.OnGifClickedCallback;
import com.velrevio.giphy.mvp.models.GiphyGif;
import com.velrevio.giphy.ui.viewholders.GiphyListFooterViewHolder;
import com.velrevio.giphy.ui.viewholders.GiphyListItemViewHolder;
import com.velrevio.giphy.ui.viewholders.GiphyListPlaceholderViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GiphyListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected enum Type {
        PLACEHOLDER(0),
        ITEM(1),
        FOOTER(2);

        private final int value;

        Type(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Returns null for an int that matches no constant; onCreateViewHolder then returns null.
         */
        public static Type getByValue(int value) {
            for (Type type : values()) {
                if (type != null && type.getValue() == value) {
                    return type;
                }
            }
            return null;
        }
    }

    /**
     * Never reassigned, only cleared and refilled, so the adapter owns its own copy of the rows it
     * is given.
     */
    private List<GiphyGif> items = new ArrayList<>();
    /**
     * Passed to each item view holder at creation, so changing it later does not reach holders
     * that already exist.
     */
    private OnGifClickedCallback onGifClickedCallback;
    private String placeholderText;
    private boolean isFooterEnabled;

    @Override
    public void onBindViewHolder (RecyclerView.ViewHolder holder, int position) {
        // Footer holders need no binding and fall through both branches.
        if (holder instanceof GiphyListItemViewHolder) {
            ((GiphyListItemViewHolder) holder).setItem(getItem(position));
        } else if (holder instanceof GiphyListPlaceholderViewHolder) {
            ((GiphyListPlaceholderViewHolder) holder).setView(placeholderText);
        }
    }

    @Override
    public int getItemCount () {
        int itemCount = getNumberOfItems();
        // Adds one extra row when the list is empty (placeholder) or the footer is on. Examples: 0
        // GIFs gives 1; 5 GIFs with footer gives 6, with the footer at position 5; 0 GIFs with
        // footer still gives 1.
        return itemCount == 0 || isFooterEnabled ? ++itemCount : itemCount;
    }

    @Override
    public int getItemViewType (int position) {
        // Checked before the footer, so an empty list with the footer enabled still shows the
        // placeholder at position 0.
        if (isPlaceholder()) return Type.PLACEHOLDER.getValue();
        if (isFooter(position)) return Type.FOOTER.getValue();
        return Type.ITEM.getValue();
    }

    private GiphyGif getItem (int position) {
        // Out-of-range positions, such as the footer or placeholder row, yield null instead of
        // throwing.
        if (isPositionValid(position)) return items.get(position);
        return null;
    }

    private boolean isPositionValid (int position) {
        return getNumberOfItems() > position && position >= 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder (@NonNull ViewGroup parent, int viewType) {
        Type type = Type.getByValue(viewType);
        if (type == null) return null;

        RecyclerView.ViewHolder viewHolder;
        switch (type) {
            case FOOTER: viewHolder = onCreateFooterViewHolder(parent); break;
            case PLACEHOLDER: viewHolder = onCreatePlaceholderViewHolder(parent); break;
            default: viewHolder = onCreateItemViewHolder(parent);
        }
        return viewHolder;
    }

    private RecyclerView.ViewHolder onCreateItemViewHolder (ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.v_item_giphy_list, parent,false);
        return new GiphyListItemViewHolder(view, onGifClickedCallback);
    }

    private RecyclerView.ViewHolder onCreatePlaceholderViewHolder (ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.v_item_giphy_list_placeholder, parent,false);
        return new GiphyListPlaceholderViewHolder(view);
    }

    private RecyclerView.ViewHolder onCreateFooterViewHolder (ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.v_item_giphy_list_footer, parent,false);
        return new GiphyListFooterViewHolder(view);
    }

    private int getNumberOfItems () {
        return items != null ? items.size() : 0;
    }

    private boolean isPlaceholder () {
        // True only for the single row produced when there are no GIFs; getItemCount can never be
        // 1 with zero GIFs unless that row exists.
        return getNumberOfItems() == 0 && getItemCount() == 1;
    }

    private boolean isFooter (int position) {
        // The footer is always the last adapter position, one past the last GIF.
        return isFooterEnabled && position == (getItemCount() - 1);
    }

    public void setItems (List<GiphyGif> items) {
        this.items.clear();
        // A null or empty argument leaves the list empty, which brings back the placeholder row.
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItems (List<GiphyGif> items) {
        if (items != null && items.size() != 0) {
            final int positionStart = this.items.size();
            this.items.addAll(items);
            if (positionStart == 0) {
                // The placeholder row was shown: an insert before it would keep it in view and
                // open the list at its end.
                notifyDataSetChanged();
            } else {
                // New rows go at the old end, before any footer. Example: 10 GIFs plus 5 gives
                // notifyItemRangeInserted(10, 5), and the footer moves from 10 to 15.
                notifyItemRangeInserted(positionStart, items.size());
            }
        }
    }

    public void enableFooter () {
        // Sets only the flag; unlike disableFooter, no change is reported to the RecyclerView
        // here.
        this.isFooterEnabled = true;
    }

    public void disableFooter () {
        this.isFooterEnabled = false;
        notifyDataSetChanged();
    }

    public boolean isFooterEnabled() {
        return isFooterEnabled;
    }

    public void setPlaceholderText (String placeholderText) {
        this.placeholderText = placeholderText;
    }

    public void setOnGifClickedCallback(OnGifClickedCallback onGifClickedCallback) {
        this.onGifClickedCallback = onGifClickedCallback;
    }
}
