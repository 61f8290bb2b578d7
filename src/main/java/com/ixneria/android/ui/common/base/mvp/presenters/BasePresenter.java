/*
 * Contract for presenters: lifecycle callbacks forwarded from the screen, a back-press hook, and
 * saving and restoring state as a map of string keys to string values.
 */
package com.ixneria.android.ui.common.base.mvp.presenters;

import com.ixneria.android.ui.common.base.mvp.views.BaseView;

import java.util.HashMap;

public interface BasePresenter<T extends BaseView> {

    HashMap<String, String> serializeState();

    void deserializeState(HashMap<String, String> map);

    void onStart();

    void onStop();

    void onResume();

    void onPause();

    void onDestroy();

    void onBackPressed();
}
