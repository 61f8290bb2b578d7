/*
 * Enumerates the kinds of questionnaire answer. Each constant has a Gson wire name used when
 * reading and writing JSON, and a separate string that toString returns.
 */
package com.ixneria.android.core.model.entities.questionnaires.answers;

import com.google.gson.annotations.SerializedName;

public enum QuestionnaireAnswerType {
    /**
     * Gson reads both "short_text" and "long_text" into TEXT and writes it back as "short_text",
     * while toString gives "text". For this constant the JSON name and the display string differ.
     */
    @SerializedName(value = "short_text", alternate = "long_text") TEXT("text"),
    @SerializedName(value = "email") EMAIL("email"),
    @SerializedName(value = "url") URL("url"),
    @SerializedName(value = "multiple_choice") MULTIPLE_CHOICE("multiple_choice"),
    @SerializedName(value = "picture_choice") PICTURE_CHOICE("picture_choice"),
    @SerializedName(value = "date") DATE("date"),
    @SerializedName(value = "number") NUMBER("number"),
    @SerializedName(value = "rating") RATING("rating"),
    @SerializedName(value = "opinion_scale") OPINION_SCALE("opinion_scale"),
    @SerializedName(value = "yes_no") YES_NO("yes_no"),
    @SerializedName(value = "legal") LEGAL("legal"),
    @SerializedName(value = "dropdown") DROPDOWN("dropdown");

    private String value;

    QuestionnaireAnswerType(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return this.value;
    }
}
