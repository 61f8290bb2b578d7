/*
 * Spaces the cells of a grid by adding a bottom gap to items before the final row of mGridSize and
 * a right gap to every item except the last one in each row of mNumColumns. Left and top offsets
 * are always zero.
 */
package com.velrevio.imagepicker.decorators;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridDecorator extends RecyclerView.ItemDecoration {

    private float mSpace;
    private int mNumColumns;
    private int mGridSize;

    public GridDecorator(float space, int numColumns, int gridSize) {
        this.mSpace = space;
        this.mNumColumns = numColumns;
        this.mGridSize = gridSize;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        // outRect may carry offsets from a previous call, so every side is cleared first.
        outRect.bottom = 0;
        outRect.right = 0;
        outRect.left = 0;
        outRect.top = 0;

        // With 9 items and 3 columns, positions 0 to 5 get a bottom gap and 6 to 8 do not; a
        // gridSize of 0 gives no bottom gaps.
        if(mGridSize > 0 && pos < mGridSize - mNumColumns) {
            outRect.bottom = (int) mSpace;
        }
        // With 3 columns, positions 2, 5 and 8 end a row and get no right gap.
        if((pos+1) % mNumColumns != 0) {
            outRect.right = (int) mSpace;
        }
    }

}
