/*
 * Contract the presenter uses to push the loaded card list to the screen, on top of the BaseView
 * calls.
 */
package com.ixneria.android.ui.subscriptions.selectcard.view;

import com.ixneria.android.core.model.entities.payments.CardEntity;
import com.ixneria.android.ui.common.base.mvp.views.BaseView;

import java.util.List;

public interface SelectCardView extends BaseView {

    void showCards(List<CardEntity> list);

}
