/* Stand-in for the SES SDK's SendEmailRequest: only the members that ClaimActivity and the stand-in client call. */
package com.amazonaws.services.simpleemail.model;

public class SendEmailRequest {

    private final String source;
    private final Destination destination;
    private final Message message;

    public SendEmailRequest(String source, Destination destination, Message message) {
        this.source = source;
        this.destination = destination;
        this.message = message;
    }

    public String getSource() {
        return source;
    }

    public Destination getDestination() {
        return destination;
    }

    public Message getMessage() {
        return message;
    }
}
