/*
 * Methods through which the pause-creation screen is driven: filling the date and reason lists,
 * unlocking the end date, preselecting it, and toggling confirm.
 */
package com.ixneria.android.ui.therapypauses.view;

import com.ixneria.android.ui.common.base.mvp.views.ToolBarView;

import java.util.List;

public interface TherapyPauseCreationView extends ToolBarView {
    void enableConfirmButton();
    void disableConfirmButton();
    void setStartDates(List<Long> pPauseStartDates);
    void setEndDates(List<Long> pEndDates);
    void enableEndDateSelector();
    void setReasons(List<String> pReasons);
    void selectEndDate(Long pEndDate);
}
