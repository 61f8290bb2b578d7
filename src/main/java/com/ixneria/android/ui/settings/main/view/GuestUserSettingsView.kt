/*
 * A view contract for guest settings that adds nothing to BaseView.
 */
package com.ixneria.android.ui.settings.main.view

import com.ixneria.android.ui.common.base.mvp.views.BaseView

interface GuestUserSettingsView : BaseView
