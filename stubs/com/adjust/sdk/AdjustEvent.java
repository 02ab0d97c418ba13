// Stand-in for the Adjust SDK's event: an event token with its revenue and values.
package com.adjust.sdk;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdjustEvent {
    private final String eventToken;
    private Double revenue;
    private String currency;
    private final Map<String, String> callbackParameters = new LinkedHashMap<>();

    public AdjustEvent(String eventToken) {
        this.eventToken = eventToken;
    }

    public boolean isValid() {
        // Any non-empty token passes here; the real SDK also rejects tokens of the wrong length.
        return eventToken != null && !eventToken.isEmpty();
    }

    public String getEventToken() { return eventToken; }

    public void setRevenue(double revenue, String currency) {
        this.revenue = revenue;
        this.currency = currency;
    }

    public Double getRevenue() { return revenue; }

    public String getCurrency() { return currency; }

    public void addCallbackParameter(String key, String value) {
        callbackParameters.put(key, value);
    }

    public Map<String, String> getCallbackParameters() { return callbackParameters; }
}
