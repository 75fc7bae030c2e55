/* Stand-in for the SES SDK's Message: only the members that ClaimActivity and the stand-in client call. */
package com.amazonaws.services.simpleemail.model;

public class Message {

    private final Content subject;
    private final Body body;

    public Message(Content subject, Body body) {
        this.subject = subject;
        this.body = body;
    }

    public Content getSubject() {
        return subject;
    }

    public Body getBody() {
        return body;
    }
}
