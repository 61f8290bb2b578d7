/*
 * Contract for turning a chosen answer option into analytics events.
 */
package com.ixneria.android.ui.flexo.presenter

import com.ixneria.android.ui.flexo.view.AnswerOption

interface FlexoEventTracker {
    fun processAnswerForAnalytics(answerOption: AnswerOption)
}
