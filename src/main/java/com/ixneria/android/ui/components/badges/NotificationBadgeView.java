/*
 * Operations a presenter calls to show or hide a badge and set its count.
 */
package com.ixneria.android.ui.components.badges;

public interface NotificationBadgeView {

    void show();
    void hide();
    void setNumber(int number);

}
