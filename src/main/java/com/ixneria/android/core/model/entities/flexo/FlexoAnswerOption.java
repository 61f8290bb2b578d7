package com.ixneria.android.core.model.entities.flexo;

/**
 * One option of a multiple-choice flexo question: the text shown and the value sent back.
 */
public class FlexoAnswerOption {

    private String message;

    private String value;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
