/*
 * Holds one questionnaire row for display, built either from an entity or from raw fields. Both
 * paths convert the update time from seconds to milliseconds for a Date and start with sended
 * false.
 */
package com.ixneria.android.ui.questionnaires.viewmodel;

import com.ixneria.android.common.utils.TimeUtils;
import com.ixneria.android.core.model.entities.questionnaires.QuestionnaireEntity;

import java.util.Date;

public class QuestionnaireViewModel {
    public final String id, name;
    public final Date date;
    public final String renderUrl;
    /**
     * Sended and completed are the only non-final fields, so list state can change after
     * construction while identity, name, date and URL stay fixed.
     */
    public boolean sended;
    public boolean completed;

    public QuestionnaireViewModel(QuestionnaireEntity entity, boolean completed) {
        this.id = entity.getId();
        this.name = entity.getName();
        // Date takes milliseconds since the epoch, so a stored value of 1000 seconds becomes
        // 1000000 ms.
        this.date = new Date(TimeUtils.convertTime(entity.getUpdatedDate(), TimeUtils.SECOND, TimeUtils.MILLISECOND));
        this.renderUrl = entity.getRenderUrl();
        this.sended = false;
        this.completed = completed;
    }

    public QuestionnaireViewModel(String id, String name, long date, String renderUrl, boolean completed) {
        this.id = id;
        this.name = name;
        this.date = new Date(TimeUtils.convertTime(date, TimeUtils.SECOND, TimeUtils.MILLISECOND));
        this.sended = false;
        this.renderUrl = renderUrl;
        this.completed = completed;
    }
}
