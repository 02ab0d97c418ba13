// Stand-in for IronSource LevelPlay's ad info (not served): the record of one loaded ad; the app reads none of it.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public class AdInfo {}
