/*
 * Gson model of a search response: the list of GIFs plus the pagination counts the presenter uses
 * to decide whether more pages remain.
 */
package com.velrevio.giphy.domain.responses;

import com.velrevio.giphy.mvp.models.GiphyGif;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GiphyGifsResponse {

    @SerializedName("data")
    @Expose(serialize = false)
    private List<GiphyGif> data;

    @SerializedName("pagination")
    @Expose(serialize = false)
    private Pagination pagination;

    public List<GiphyGif> getData() {
        return data;
    }

    public Pagination getPagination() {
        return pagination;
    }

    public class Pagination {

        @SerializedName("count")
        @Expose(serialize = false)
        private int count;

        @SerializedName("offset")
        @Expose(serialize = false)
        private int offset;

        /**
         * total_count is the number of matches overall, while count is the size of this page, for
         * example 25 of 100.
         */
        @SerializedName("total_count")
        @Expose(serialize = false)
        private int total;

        public int getCount() {
            return count;
        }

        public int getTotal() {
            return total;
        }
    }
}
