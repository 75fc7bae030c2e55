/*
 * Stand-in for the Amazon SES client of the Android SES SDK, which no registry here serves: only
 * the members that ClaimActivity calls. Instead of sending, it writes each message (from, to,
 * subject, HTML body) as a file into the outbox folder that the system property "ses.outbox"
 * names (default target/ses-outbox).
 */
package com.amazonaws.services.simpleemail;

import com.amazonaws.auth.AWSCredentials;
import com.amazonaws.services.simpleemail.model.Message;
import com.amazonaws.services.simpleemail.model.SendEmailRequest;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class AmazonSimpleEmailServiceClient {

    /**
     * The credentials would sign the request to SES; the outbox needs none.
     */
    public AmazonSimpleEmailServiceClient(AWSCredentials credentials) {
    }

    /**
     * Unlike the SDK's sendEmail, which returns a SendEmailResult and reports failures as
     * unchecked SDK exceptions, this stub returns nothing and throws a checked IOException.
     */
    public void sendEmail(SendEmailRequest request) throws IOException {
        File outbox = new File(System.getProperty("ses.outbox", "target/ses-outbox"));
        if (!outbox.isDirectory() && !outbox.mkdirs()) {
            throw new IOException("Cannot create the outbox " + outbox);
        }

        Message message = request.getMessage();
        String text = "From: " + request.getSource() + "\n"
                + "To: " + String.join(", ", request.getDestination().getToAddresses()) + "\n"
                + "Subject: " + message.getSubject().getData() + "\n\n"
                + message.getBody().getHtml().getData();
        Files.write(File.createTempFile("message-", ".eml", outbox).toPath(),
                text.getBytes(StandardCharsets.UTF_8));
    }
}
