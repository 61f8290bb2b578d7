/*
 * Realm model holding a question, a type, an answer as strings and an integer order. Each public
 * getter and setter calls the matching realmGet$ or realmSet$ method rather than touching the
 * field, so a generated RealmObjectProxy subclass that overrides those methods reads and writes
 * the database, while a plain instance uses its own fields.
 */
package com.ixneria.android.model.storage.daos;

import io.realm.AnswerDaoRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class AnswerDao extends RealmObject implements AnswerDaoRealmProxyInterface {

    private String question;

    private String type;

    private int order;

    private String answer;

    /**
     * Only a proxy subclass attaches its Realm object context here; an instance built with new, as
     * StorageParserImpl builds them, stays unmanaged.
     */
    public AnswerDao() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }


    public String getQuestion() {
        return realmGet$question();
    }

    public void setQuestion(String question) {
        realmSet$question(question);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public int getOrder() {
        return realmGet$order();
    }

    public void setOrder(int order) {
        realmSet$order(order);
    }

    public String getAnswer() {
        return realmGet$answer();
    }

    public void setAnswer(String answer) {
        realmSet$answer(answer);
    }

    @Override
    public String realmGet$answer() {
        return answer;
    }

    @Override
    public int realmGet$order() {
        return order;
    }

    @Override
    public String realmGet$question() {
        return question;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$answer(String answer) {
        this.answer = answer;
    }

    @Override
    public void realmSet$order(int order) {
        this.order = order;
    }

    @Override
    public void realmSet$question(String question) {
        this.question = question;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }


}
