// Stands in for io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection (SectionedRecyclerViewAdapter library).
package io.github.luizgrp.sectionedrecyclerviewadapter;

public abstract class StatelessSection extends Section {

    public StatelessSection(SectionParameters parameters) {
        super(parameters);
    }
}
