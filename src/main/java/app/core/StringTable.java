package app.core;

import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * The member names that the generated type adapters write, by write index. An index no adapter
 * writes has no name.
 */
public final class StringTable implements ResultCallback5 {
    private static final String[] NAMES = {
            "thursday", // 0
            "product_variant", // 1
            "friday", // 2
            null, // 3
            null, // 4
            null, // 5
            "quota", // 6
            null, // 7
            "from", // 8
            "activityMonitor", // 9
            "headers", // 10
            "common", // 11
            "profile_user_type", // 12
            "analytics", // 13
            "safesearchSettings", // 14
            "region", // 15
            "license", // 16
            "effSchema", // 17
            "browsingProtection", // 18
            null, // 19
            "user_client_uuid", // 20
            "wednesday", // 21
            "subscription_type", // 22
            "mergedValues", // 23
            "manually_enabled", // 24
            "package", // 25
            "client_api", // 26
            "vpnProtection", // 27
            "resource_id_chrome_lite_mode_switch_old", // 28
            "fate", // 29
            "fcm_sender_id", // 30
            "telteno_xiaomi_instructions_knowledge_base_link", // 31
            null, // 32
            null, // 33
            "httpsEnabled", // 34
            "android", // 35
            "profileVersion", // 36
            "ranges", // 37
            "state", // 38
            "domain", // 39
            "push", // 40
            null, // 41
            null, // 42
            "register", // 43
            "cosmos", // 44
            "resource_id_chrome_lite_mode_switch", // 45
            "serviceUrl", // 46
            "client_uuid", // 47
            "dis2", // 48
            "saturday", // 49
            "license_client_data", // 50
            "product_list", // 51
            "readonly", // 52
            "credentials", // 53
            "trackingProtection", // 54
            "monday", // 55
            "ttl", // 56
            "domain_safesearch_parameter_value", // 57
            "tuesday", // 58
            "xiaomi", // 59
            "status", // 60
            "sunday", // 61
            "map", // 62
            null, // 63
            "content", // 64
            "subscription_license_size", // 65
            "profileName", // 66
            "domain_regex", // 67
            "properties", // 68
            "vpn", // 69
            "applications", // 70
            null, // 71
            "timestamp", // 72
            "profileManagement", // 73
            "until", // 74
            "safeBrowsingSettings", // 75
            "registration", // 76
            "currentProfile", // 77
            null, // 78
            "allowedCategories", // 79
            "extra", // 80
            "curfew", // 81
            "allowed_apis", // 82
            "expires", // 83
            "time_limited", // 84
            null, // 85
            "domain_cookie", // 86
            "features", // 87
            "message", // 88
            "allowed", // 89
            "flag", // 90
            "subscription_length", // 91
            "duration", // 92
            "uiSettings", // 93
            "has_profile", // 94
            "service", // 95
            "manually_disabled", // 96
            "control", // 97
            "user_uuid", // 98
            "license_uuid_privacy", // 99
            "denied_apis", // 100
            "domain_safesearch_parameter", // 101
            "shared_secret_privacy", // 102
            "chrome", // 103
            "params", // 104
            "corporate", // 105
            "allow_unknown", // 106
            "text", // 107
            "client_password", // 108
            "enabled", // 109
            "code", // 110
            "profile_uuid", // 111
            "time", // 112
            "ucfvpn", // 113
    };

    @Override
    public final void read(JsonWriter writer, int index) throws IOException {
        writer.name(NAMES[index]);
    }
}
