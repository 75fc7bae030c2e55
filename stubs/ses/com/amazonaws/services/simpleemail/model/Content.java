/* Stand-in for the SES SDK's Content: only the members that ClaimActivity and the stand-in client call. */
package com.amazonaws.services.simpleemail.model;

public class Content {

    private final String data;

    public Content(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
