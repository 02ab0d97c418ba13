// Stand-in for TopOn's ad info (not served): the network and revenue of one shown ad.
package com.anythink.core.api;

public class ATAdInfo {
    private final String networkName;
    private final double publisherRevenue;

    public ATAdInfo(String networkName, double publisherRevenue) {
        this.networkName = networkName;
        this.publisherRevenue = publisherRevenue;
    }

    public String getNetworkName() { return networkName; }
    public Double getPublisherRevenue() { return publisherRevenue; }
}
