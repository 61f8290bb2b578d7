/*
 * Chat presenter contract that adds an onCreate hook receiving a Bundle.
 */
package com.ixneria.android.ui.chat.presenters;

import android.os.Bundle;

import com.ixneria.android.ui.common.base.mvp.presenters.BasePresenter;

public interface BaseChatPresenter extends BasePresenter {

    void onCreate(Bundle bundle);
}
