package com.ixneria.android.core.model.entities;

/**
 * A stored GET response, keyed by its URL as id; updatedDate is when it was stored.
 */
public class HttpCallEntity extends Entity {

    private String response;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }
}
