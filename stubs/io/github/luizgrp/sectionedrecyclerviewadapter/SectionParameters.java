// Stands in for io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters (SectionedRecyclerViewAdapter library): a section's layout ids.
package io.github.luizgrp.sectionedrecyclerviewadapter;

/**
 * Keeps item and header layouts only, while the library also has footer, loading, failed and empty
 * layouts.
 */
public class SectionParameters {

    final int itemResourceId;
    /** 0 when the section has no header layout. */
    final int headerResourceId;

    private SectionParameters(Builder builder) {
        itemResourceId = builder.itemResourceId;
        headerResourceId = builder.headerResourceId;
    }

    public static class Builder {

        private final int itemResourceId;
        private int headerResourceId;

        public Builder(int itemResourceId) {
            this.itemResourceId = itemResourceId;
        }

        public Builder headerResourceId(int headerResourceId) {
            this.headerResourceId = headerResourceId;
            return this;
        }

        public SectionParameters build() {
            return new SectionParameters(this);
        }
    }
}
