package com.ixneria.android.core.model.entities.questionnaires.answers;

/**
 * One answer of a questionnaire. T depends on type, e.g. String for TEXT, List<String> for
 * MULTIPLE_CHOICE, Boolean for YES_NO.
 */
public class Answer<T> {

    private T answer;

    private QuestionnaireAnswerType type;

    private int order;

    private String question;

    public T getAnswer() {
        return answer;
    }

    public void setAnswer(T answer) {
        this.answer = answer;
    }

    public QuestionnaireAnswerType getType() {
        return type;
    }

    public void setType(QuestionnaireAnswerType type) {
        this.type = type;
    }

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }
}
