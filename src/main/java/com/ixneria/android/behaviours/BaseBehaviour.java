/*
 * Contract for a chat-screen add-on: inject wires it to views, onDestroy releases them.
 */
package com.ixneria.android.behaviours;

import android.view.View;

import androidx.fragment.app.FragmentManager;

public interface BaseBehaviour {

    void inject(View parent, FragmentManager fragmentManager);

    void onDestroy();
}
