/* Stand-in for the SES SDK's Destination: only the members that ClaimActivity and the stand-in client call. */
package com.amazonaws.services.simpleemail.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Destination {

    private final List<String> toAddresses = new ArrayList<String>();

    public Destination withToAddresses(String... toAddresses) {
        this.toAddresses.addAll(Arrays.asList(toAddresses));
        return this;
    }

    public List<String> getToAddresses() {
        return toAddresses;
    }
}
