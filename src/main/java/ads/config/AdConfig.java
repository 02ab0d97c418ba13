/*
 * Holds the settings for one ad request as public mutable fields, with empty strings as defaults.
 * The no-argument constructor attaches a fresh ConfigSnapshot and sets a ten-minute timeout. The
 * copy constructor copies each field; the snapshot is shared by reference, so both configs see
 * changes to its mutable fields.
 */
package ads.config;

import java.util.concurrent.TimeUnit;

public final class AdConfig {
   public boolean enabled;
   public long timeoutMillis = 0L;
   public ConfigSnapshot snapshot;
   public String appId = "";
   public String appKey = "";
   public String channel = "";
   public String version = "";
   public String region = "";
   public String adUnitName = "";
   public String placement = "";
   public String fallbackUrl = "";
   public String trackingId = "";
   public boolean autoRefresh = true;
   public String sdkVersion = "";
   public String bundleId = "";
   public String packageName = "";
   public String userAgent = "";
   public String cacheKey = "";
   public String sessionId = "";
   public String extraInfo = "";
   public String debugTag = "";
   public AdConfig() {
      // Builds a default snapshot and then copies it, so this config gets its own instance.
      this.snapshot = new ConfigSnapshot(new ConfigSnapshot());
      // 10 minutes is 600,000 milliseconds; a config built this way starts with enabled false and
      // autoRefresh true.
      this.timeoutMillis = TimeUnit.MINUTES.toMillis(10L);
   }
   /**
    * Shallow copy: the strings are immutable, but snapshot is the same object as other.snapshot,
    * so writing its ninth, tenth or eleventh value through one config also changes it for the
    * other.
    */
   public AdConfig(AdConfig other) {
      this.appId = other.appId;
      this.appKey = other.appKey;
      this.channel = other.channel;
      this.version = other.version;
      this.region = other.region;
      this.adUnitName = other.adUnitName;
      this.enabled = other.enabled;
      this.autoRefresh = other.autoRefresh;
      this.timeoutMillis = other.timeoutMillis;
      this.placement = other.placement;
      this.fallbackUrl = other.fallbackUrl;
      this.trackingId = other.trackingId;
      this.sdkVersion = other.sdkVersion;
      this.snapshot = other.snapshot;
      this.bundleId = other.bundleId;
      this.packageName = other.packageName;
      this.userAgent = other.userAgent;
      this.cacheKey = other.cacheKey;
      this.sessionId = other.sessionId;
      this.extraInfo = other.extraInfo;
      this.debugTag = other.debugTag;
   }
}
