/*
 * Kinds of text input a text question can ask for.
 */
package com.ixneria.android.core.model.entities.flexo

enum class TextAnswerType {
    PLAIN,
    EMAIL,
    PASSWORD,
}
