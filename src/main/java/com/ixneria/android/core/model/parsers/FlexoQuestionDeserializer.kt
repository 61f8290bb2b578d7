/*
 * Gson deserializer that builds a FlexoQuestionEntity from a question payload. It reads the stage
 * id and message, then picks the question type from "question_type": "text" reads "options" as an
 * object, and every other value reads it as an array of answer options. Each option is turned into
 * a FlexoAnswerOption by the private options helper.
 */
package com.ixneria.android.core.model.parsers

import com.google.gson.JsonArray
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.ixneria.android.core.model.entities.flexo.FlexoAnswerOption
import com.ixneria.android.core.model.entities.flexo.FlexoQuestionEntity
import com.ixneria.android.core.model.entities.flexo.FlexoQuestionType
import com.ixneria.android.core.model.entities.flexo.TextAnswerType

import java.lang.reflect.Type

class FlexoQuestionDeserializer : JsonDeserializer<FlexoQuestionEntity> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): FlexoQuestionEntity? {
        // Only UnsupportedOperationException from the Gson accessors becomes a null result; any
        // other exception reaches the caller.
        return try {
            val questionEntity =
                FlexoQuestionEntity()
            questionEntity.stageId =
                json.asJsonObject["stage_uuid"].asString
            questionEntity.message =
                json.asJsonObject["message"].asString
            questionEntity.type =
                when (json.asJsonObject["question_type"].asString) {
                    "text" -> {
                        // For text questions, "options" is an object of settings and not a list of
                        // choices.
                        val options = json.asJsonObject["options"].asJsonObject
                        // Only "email" and "password" are recognised; any other type string falls
                        // back to PLAIN.
                        val questionType = when (options["type"].asString) {
                            "email" -> TextAnswerType.EMAIL
                            "password" -> TextAnswerType.PASSWORD
                            else -> TextAnswerType.PLAIN
                        }
                        // A missing placeholder or value becomes an empty string, so options
                        // {"type":"email"} gives Text("", "", EMAIL).
                        FlexoQuestionType.Text(
                            placeholder = options["placeholder"]?.asString ?: "",
                            value = options["value"]?.asString ?: "",
                            textAnswerType = questionType
                        )
                    }
                    else -> FlexoQuestionType.Multiple(
                        options = options(json.asJsonObject["options"].asJsonArray)
                    )
                }
            questionEntity
        } catch (ex: UnsupportedOperationException) {
            null
        }
    }

    /**
     * Keeps the array's order, and an empty array gives an empty list.
     */
    private fun options(json: JsonArray): List<FlexoAnswerOption> {
        return json.asSequence().map {
            val option = FlexoAnswerOption()
            option.message =
                it.asJsonObject["message"].asString
            option.value =
                it.asJsonObject["value"].asString
            option
        }.toList()
    }
}
