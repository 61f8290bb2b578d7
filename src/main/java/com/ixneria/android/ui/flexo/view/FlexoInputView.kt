/*
 * States a presenter can switch the input area between: loading, list or text entry, and no
 * connection.
 */
package com.ixneria.android.ui.flexo.view

import com.ixneria.android.core.model.entities.flexo.TextAnswerType
import com.ixneria.android.ui.common.base.mvp.views.BaseView

interface FlexoInputView : BaseView {
    fun showListInput()
    fun showTextInput(textType: TextAnswerType, hint: String)
    fun showLoading()
    fun hideLoading()
    fun showNoConnectionAdvise()
}
