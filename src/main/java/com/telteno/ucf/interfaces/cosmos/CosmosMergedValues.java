/*
 * Holds a merged settings tree whose fields Gson maps to JSON keys. common covers profile, app
 * control, content categories, time limits and VPN protection, and android covers a UI link,
 * Chrome resource ids and safe search entries. Boxed Boolean fields can tell an absent key from
 * false, while primitive boolean and int fields read as false or 0 when missing. Quota and Curfew
 * each offer getDay, which uses reflection to pick one of their seven weekday fields by its Java
 * field name.
 */
package com.telteno.ucf.interfaces.cosmos;

import com.telteno.ucf.interfaces.browser.SafeSearchSetting;

import java.util.Map;
import java.util.Vector;

import com.google.gson.annotations.SerializedName;

/**
 * All nested classes are static, so the generated adapters can build each one on its own. Unset
 * object fields stay null.
 */
public class CosmosMergedValues {
    
    public Common common;
    public Android android;

    public static class Common {
        public ProfileManagement profileManagement;
        public Applications applications;
        public Content content;
        public Time time;
        public Vpn vpn;
        public VpnProtection vpnProtection;


        public static class Vpn {
            public Timestamp timestamp;

            public static class Timestamp {
                public int manually_disabled;
                public int manually_enabled;
            }
        }


        /**
         * Uses boxed Boolean throughout, unlike Applications or Time, so a missing flag stays null
         * instead of becoming false.
         */
        public static class VpnProtection {
            public Boolean enabled;
            public TrackingProtection trackingProtection;
            public BrowsingProtection browsingProtection;
        }


        public static class TrackingProtection {
            public Boolean enabled;
        }

        public static class BrowsingProtection {
            public Boolean enabled;
            public Boolean httpsEnabled;
        }


        public static class ProfileManagement {
            public String currentProfile;
            public String profileName;
            public String profileVersion;
        }

        public static class Applications {
            public Control control;

            public static class Control {
                public boolean enabled;
                public boolean allow_unknown;
                public Map<String, ControlApp> map;

                public static class ControlApp {
                    /**
                     * "package" is a Java keyword, so the JSON key "package" is mapped onto
                     * packageId.
                     */
                    @SerializedName("package")
                    public String packageId;
                    public boolean allowed;
                    public boolean time_limited;
                }
            }
        }

        public static class Content {
            public boolean enabled;
            /**
             * The map values are boxed, so an entry may hold null as well as true or false.
             */
            public Map<String, Boolean> allowedCategories;
        }

        public static class Time {
            public boolean enabled;
            public Curfew curfew;
            public Quota quota;

            public static class Quota {
                public boolean enabled;

                public QuotaDay monday;
                public QuotaDay tuesday;
                public QuotaDay wednesday;
                public QuotaDay thursday;
                public QuotaDay friday;
                public QuotaDay saturday;
                public QuotaDay sunday;

                public static class QuotaDay {
                    public boolean enabled;
                    public int duration;
                }

                /**
                 * Looks up the declared field whose name equals title: "monday" returns the monday
                 * QuotaDay, which may itself be null. Any other name, including "Monday", throws
                 * NoSuchFieldException, and "enabled" fails the cast. Both failures are caught,
                 * printed, and give null.
                 */
                public QuotaDay getDay(String title) {
                    QuotaDay day = null;
                    try {
                        day = (QuotaDay) Quota.class.getDeclaredField(title).get(this);
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                    return day;
                }
            }

            public static class Curfew {
                public boolean enabled;

                public CurfewDay monday;
                public CurfewDay tuesday;
                public CurfewDay wednesday;
                public CurfewDay thursday;
                public CurfewDay friday;
                public CurfewDay saturday;
                public CurfewDay sunday;

                public static class CurfewDay {
                    /**
                     * Vector of from/until pairs, and the vector itself is null when the day has
                     * no ranges key.
                     */
                    public Vector<Range> ranges;

                    public static class Range {
                        public int from;
                        public int until;
                    }
                }


                /**
                 * Same reflective lookup as Quota.getDay but over Curfew's fields, so a
                 * non-weekday or misspelled title prints a stack trace and yields null.
                 */
                public CurfewDay getDay(String title) {
                    CurfewDay day = null;
                    try {
                        day = (CurfewDay) Curfew.class.getDeclaredField(title).get(this);
                    } catch (Exception exc) {
                        exc.printStackTrace();
                    }
                    return day;
                }
            }
        }
    }

    public static class Android {
        public UISettings uiSettings;
        public ActivityMonitor activityMonitor;
        public SafeBrowsingSettings safeBrowsingSettings;

        public static class UISettings {
            public Xiaomi xiaomi;

            public static class Xiaomi {
                public String telteno_xiaomi_instructions_knowledge_base_link;
            }
        }

        public static class ActivityMonitor {
            public Chrome chrome;

            public static class Chrome {
                public String resource_id_chrome_lite_mode_switch;
                public String resource_id_chrome_lite_mode_switch_old;
            }
        }

        public static class SafeBrowsingSettings {
            /**
             * Array of SafeSearchSetting objects: null when the key is absent, and empty when the
             * JSON array is empty.
             */
            public SafeSearchSetting[] safesearchSettings;
        }
    }
}
