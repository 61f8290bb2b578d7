// Stands in for io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter (SectionedRecyclerViewAdapter library).
package io.github.luizgrp.sectionedrecyclerviewadapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Lists the visible sections in the order they were added. Each added section gets two view
 * types of its own: base (header) and base + 1 (item).
 */
public class SectionedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_ITEM = 1;

    private final Map<String, Section> sections = new LinkedHashMap<>();
    private final Map<Section, Integer> viewTypeBases = new LinkedHashMap<>();
    private int viewTypeCount;

    public String addSection(String tag, Section section) {
        sections.put(tag, section);
        viewTypeBases.put(section, viewTypeCount);
        // Each section gets two view types here, because there are no footer or loading, failed
        // and empty views, while the library reserves more view types per section for those.
        viewTypeCount += 2;
        return tag;
    }

    public Section getSection(String tag) {
        return sections.get(tag);
    }

    public Map<String, Section> getSectionsMap() {
        return sections;
    }

    public void removeAllSections() {
        sections.clear();
        viewTypeBases.clear();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Section section : sections.values()) {
            if (section.isVisible()) {
                count += section.getSectionItemsTotal();
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        Section section = getSectionForPosition(position);
        boolean header = section.hasHeader() && position == getSectionPosition(section);
        return viewTypeBases.get(section) + (header ? VIEW_TYPE_HEADER : VIEW_TYPE_ITEM);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        for (Map.Entry<Section, Integer> entry : viewTypeBases.entrySet()) {
            int type = viewType - entry.getValue();
            if (type == VIEW_TYPE_HEADER || type == VIEW_TYPE_ITEM) {
                Section section = entry.getKey();
                int layout = type == VIEW_TYPE_HEADER ? section.parameters.headerResourceId : section.parameters.itemResourceId;
                View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
                return type == VIEW_TYPE_HEADER ? section.getHeaderViewHolder(view) : section.getItemViewHolder(view);
            }
        }
        throw new IllegalArgumentException("Unknown view type " + viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Section section = getSectionForPosition(position);
        int positionInSection = position - getSectionPosition(section);
        if (section.hasHeader()) {
            if (positionInSection == 0) {
                section.onBindHeaderViewHolder(holder);
                return;
            }
            positionInSection--;
        }
        // Items are always bound as loaded content, while the library binds loading, failed and
        // empty views according to the section's state.
        section.onBindItemViewHolder(holder, positionInSection);
    }

    /** Adapter position of the section's first row (its header, if it has one). */
    private int getSectionPosition(Section section) {
        int position = 0;
        for (Section s : sections.values()) {
            if (s == section) {
                return position;
            }
            if (s.isVisible()) {
                position += s.getSectionItemsTotal();
            }
        }
        throw new IllegalArgumentException("Section is not in the adapter");
    }

    /** Adapter position of the item at position within the section's items. */
    private int getPositionInAdapter(Section section, int position) {
        return getSectionPosition(section) + (section.hasHeader() ? 1 : 0) + position;
    }

    public void notifyHeaderInsertedInSection(Section section) {
        notifyItemInserted(getSectionPosition(section));
    }

    public void notifyItemInsertedInSection(Section section, int position) {
        notifyItemInserted(getPositionInAdapter(section, position));
    }

    public void notifyItemChangedInSection(Section section, int position) {
        notifyItemChanged(getPositionInAdapter(section, position));
    }

    private Section getSectionForPosition(int position) {
        int start = 0;
        for (Section section : sections.values()) {
            if (!section.isVisible()) {
                continue;
            }
            int end = start + section.getSectionItemsTotal();
            if (position < end) {
                return section;
            }
            start = end;
        }
        throw new IndexOutOfBoundsException("Invalid position " + position);
    }
}
