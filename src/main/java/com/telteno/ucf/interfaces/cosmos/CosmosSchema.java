/*
 * Describes metadata for the VPN protection settings, nesting each level under a properties object
 * as in a JSON schema and keeping only the readonly flag of each leaf. The path
 * common.properties.vpnProtection.properties parallels common.vpnProtection in CosmosMergedValues,
 * with enabled, trackingProtection and browsingProtection beneath it. Every readonly is a boxed
 * Boolean, so an absent flag reads as null instead of false.
 */
package com.telteno.ucf.interfaces.cosmos;

import com.google.gson.annotations.SerializedName;

public class CosmosSchema {
    public Common common;

    public static class Common {
        public Properties properties;

        public static class Properties {
            public VpnProtection vpnProtection;

            public static class VpnProtection {
                public VpnProperties properties;

                public static class VpnProperties {
                    public Enabled enabled;
                    public TrackingProtection trackingProtection;
                    public BrowsingProtection browsingProtection;

                    public static class BrowsingProtection {
                        public BrowsingProtectionProperties properties;

                        public static class BrowsingProtectionProperties {
                            public Enabled enabled;
                            public HttpsEnabled httpsEnabled;

                            public static class Enabled {
                                /**
                                 * The JSON key is "readonly" in lower case. Without the annotation
                                 * Gson would look for "readOnly" and leave the field null.
                                 */
                                @SerializedName("readonly")
                                public Boolean readOnly;
                            }

                            public static class HttpsEnabled {
                                @SerializedName("readonly")
                                public Boolean readOnly;
                            }
                        }
                    }

                    public static class TrackingProtection {
                        public TrackingProtectionProperties properties;

                        public static class TrackingProtectionProperties {
                            public Enabled enabled;

                            public static class Enabled {
                                @SerializedName("readonly")
                                public Boolean readOnly;
                            }
                        }
                    }

                    /**
                     * This Enabled type is separate from the two nested ones. Each name resolves
                     * within its enclosing class, so the three do not clash.
                     */
                    public static class Enabled {
                        @SerializedName("readonly")
                        public Boolean readOnly;
                    }
                }
            }
        }
    }
}
