/*
 * Holds one selectable answer: its shown message, value and stage id.
 */
package com.ixneria.android.ui.flexo.view

data class AnswerOption(val message: String, val value: String, val stageId: String)
