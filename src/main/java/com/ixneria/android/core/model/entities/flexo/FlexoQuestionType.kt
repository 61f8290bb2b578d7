/*
 * Types of question a flexo question can be: a multiple-choice list of answer options, or free
 * text with a placeholder, a preset value and an input kind.
 */
package com.ixneria.android.core.model.entities.flexo

sealed class FlexoQuestionType {
    data class Multiple(val options: List<FlexoAnswerOption>) : FlexoQuestionType()
    data class Text(
        val placeholder: String,
        val value: String,
        val textAnswerType: TextAnswerType
    ) : FlexoQuestionType()
}
