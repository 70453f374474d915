package com.telteno.ucf.interfaces.cosmos;

import com.google.gson.annotations.SerializedName;

/**
 * The nesting follows CosmosMergedValues.Common.vpnProtection: each setting there has an object
 * here holding a readOnly flag.
 */
public class CosmosSchema {
    public Common common;

    public class Common {
        public Properties properties;

        public class Properties {
            public VpnProtection vpnProtection;

            public class VpnProtection {
                public VpnProperties properties;

                public class VpnProperties {
                    public Enabled enabled;
                    public TrackingProtection trackingProtection;
                    public BrowsingProtection browsingProtection;

                    public class BrowsingProtection {
                        public BrowsingProtectionProperties properties;

                        public class BrowsingProtectionProperties {
                            public Enabled enabled;
                            public HttpsEnabled httpsEnabled;

                            public class Enabled {
                                /**
                                 * Boxed, so readOnly is null when no value is set, which is
                                 * distinct from an explicit false.
                                 */
                                @SerializedName("readonly")
                                public Boolean readOnly;
                            }

                            public class HttpsEnabled {
                                @SerializedName("readonly")
                                public Boolean readOnly;
                            }
                        }
                    }

                    public class TrackingProtection {
                        public TrackingProtectionProperties properties;

                        public class TrackingProtectionProperties {
                            public Enabled enabled;

                            public class Enabled {
                                @SerializedName("readonly")
                                public Boolean readOnly;
                            }
                        }
                    }

                    public class Enabled {
                        @SerializedName("readonly")
                        public Boolean readOnly;
                    }
                }
            }
        }
    }
}
