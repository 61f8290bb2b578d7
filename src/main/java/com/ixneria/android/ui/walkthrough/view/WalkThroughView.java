/*
 * Screen contract extending BaseView whose single method receives the WalkThroughData list to
 * show.
 */
package com.ixneria.android.ui.walkthrough.view;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

import java.util.List;

public interface WalkThroughView extends BaseView {
    void setDataList(List<WalkThroughData> dataList);
}
