/*
 * Marker interface that lets the help screen's presenter type its view.
 */
package com.ixneria.android.ui.help.view

import com.ixneria.android.ui.common.base.mvp.views.BaseView

interface HelpView : BaseView
