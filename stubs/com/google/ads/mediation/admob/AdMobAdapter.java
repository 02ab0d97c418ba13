// Stand-in for AdMob's own mediation adapter (not served): the class that network extras are keyed by.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {}
