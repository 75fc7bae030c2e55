/* Stand-in for the SES SDK's Body: only the members that ClaimActivity and the stand-in client call. */
package com.amazonaws.services.simpleemail.model;

public class Body {

    private Content html;

    public Body withHtml(Content html) {
        this.html = html;
        return this;
    }

    public Content getHtml() {
        return html;
    }
}
