/*
 * Operations the pause list presenter calls on its screen: showing or hiding the empty
 * placeholder, replacing the shown pauses, and asking for a delete confirmation with the given
 * texts.
 */
package com.ixneria.android.ui.therapypauses.view;

import com.ixneria.android.core.model.entities.pauses.TherapyPauseEntity;
import com.ixneria.android.ui.common.base.mvp.views.BaseView;

import java.util.List;

public interface PausesListView extends BaseView {
    void showEmptyList();
    void hideEmptyList();
    void setPauseList(List<TherapyPauseEntity> pauseList);

    void showConfirmDelete(String title, String message, String deleteButton, String cancelButton);
}
