/*
 * Builds and reads the URLs of a web login and provisioning flow. buildProvisionUrl turns the
 * activation URI, the flow and a redirect host into the page URL, and buildFeatureParams produces
 * a separate feature query string. hostMatches, getErrorCode, getErrorDescription, isAborted and
 * parseLoginParams read the URL the flow redirects back to: its host, its error fields, an abort
 * message and the credentials packed into SafeLoginUrlResponse. Along the way the methods advance
 * the shared static counters counterA and counterB, whose "% 128" updates keep both in 0..127.
 */
package app.core;

import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class ProvisioningUrls {
    // Rolling counters whose parity selects between the branches below.
    private static int counterA;
    private static int counterB = 1;
    /**
     * Read only by decode, together with seedInt and seedChar.
     */
    private static long seedLong = 7770789210823692933L;
    private static int seedInt;
    private static char seedChar;

    static String buildProvisionUrl(ProvisioningFlow flow, SafeLoginUrlInitParams safeLoginUrlInitParams, String redirectHost) {
        String path;
        Uri uri = Uri.parse(safeLoginUrlInitParams.activationUri);
        Uri.Builder builder = uri.buildUpon();
        String sch = uri.getScheme();
        // Keeps the activation URI's own scheme when it has one and falls back to https only when
        // the scheme is missing.
        builder.scheme(sch == null ? "https" : sch);
        // Ordinals 0 and 1 provision a license, 3 selects a profile, 2 upgrades.
        int ordinal = flow.ordinal();
        switch (ordinal) {
            case 0:
            case 1:
                path = "provision_license";
                break;
            case 3: {
                int i = counterA + 115;
                counterB = i % 128;
                int parity = i % 2;
                path = "select_profile";
                break;
            }
            default: {
                int i = counterB + 103;
                counterA = i % 128;
                int parity = i % 2;
                switch (ordinal) {
                    case 2: {
                        int next = counterA + 103;
                        counterB = next % 128;
                        int nextParity = next % 2;
                        path = "upgrade";
                        break;
                    }
                    // Any ordinal other than 0 to 3 leaves path null.
                    default:
                        path = null;
                        break;
                }
                break;
            }
        }
        builder.appendPath(path);
        builder.appendPath("post");
        builder.appendPath("");
        // UPGRADE and SWITCH_USER identify the existing account by exactly one parameter: the
        // client UUID when it is non-empty, otherwise the subscription number as license_hint.
        if (flow == ProvisioningFlow.UPGRADE || flow == ProvisioningFlow.SWITCH_USER) {
            if (!TextUtils.isEmpty(safeLoginUrlInitParams.ccrClientUuid)) {
                builder.appendQueryParameter("user_client_uuid", safeLoginUrlInitParams.ccrClientUuid);
            } else {
                builder.appendQueryParameter("license_hint", safeLoginUrlInitParams.subscriptionNumber);
            }
        }
        builder.appendQueryParameter("client_os", "mob-android");
        // The redirect URL is always https plus redirectHost, which is the host that hostMatches
        // can later compare a returned URL against.
        builder.appendQueryParameter("redirect_url", new StringBuilder().append("https://").append(redirectHost).toString());
        builder.appendQueryParameter("product_category", "SECURITY");
        builder.appendQueryParameter("locale", safeLoginUrlInitParams.locale);
        // initial_view=create_account is added only for CREATE_ACCOUNT, and both branches add the
        // same value.
        if (flow == ProvisioningFlow.CREATE_ACCOUNT) {
            int i = counterB + 119;
            counterA = i % 128;
            if (!(i % 2 == 0)) {
                builder.appendQueryParameter("initial_view", "create_account");
                Object obj = null;
                try {
                    obj.hashCode();
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                builder.appendQueryParameter("initial_view", "create_account");
            }
        }
        // attribution_id goes only to the provision_license path, which means ordinals 0 and 1,
        // and only when it is non-empty.
        if (path.equals("provision_license")) {
            if (!TextUtils.isEmpty(safeLoginUrlInitParams.attributionId)) {
                builder.appendQueryParameter("attribution_id", safeLoginUrlInitParams.attributionId);
            }
        }
        // A non-empty referrer is forwarded only for LOGIN and CREATE_ACCOUNT, and the same
        // parameter is added in both branches.
        if (flow == ProvisioningFlow.LOGIN || flow == ProvisioningFlow.CREATE_ACCOUNT) {
            if (!TextUtils.isEmpty(safeLoginUrlInitParams.referrer)) {
                int i = counterB + 57;
                counterA = i % 128;
                if (i % 2 != 0) {
                    builder.appendQueryParameter("referrer", safeLoginUrlInitParams.referrer);
                    Object obj = null;
                    try {
                        obj.hashCode();
                    } catch (Throwable th) {
                        throw th;
                    }
                } else {
                    builder.appendQueryParameter("referrer", safeLoginUrlInitParams.referrer);
                }
            }
        }
        builder.appendQueryParameter("device_name", safeLoginUrlInitParams.deviceName);
        // The flag is sent as the literal text "true" or "false", not as 1 or 0.
        builder.appendQueryParameter("show_name_device", safeLoginUrlInitParams.showDeviceName ? "true" : "false");
        builder.appendQueryParameter("digiparenting_supported", "true");
        builder.appendQueryParameter("ucf_client", "true");
        builder.appendQueryParameter("hide_oneid_top_bar", "true");
        // The URL is fixed here, and the decode call below has its return value discarded, so it
        // does not change what is returned.
        String result = builder.build().toString();
        float complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F);
        decode(-543862285 - (complexToFraction > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1), new char[]{}, (char) ((ViewConfiguration.getMaximumFlingVelocity() >> 16) + 39184), new char[]{}, new char[]{}).intern();
        return result;
    }

    /**
     * Builds on an empty Uri.Builder with no scheme, authority or path, so toString gives only "?"
     * plus the query, and the replace then strips that separator. For example, flag false outside
     * UPGRADE gives "supported_features=" followed by the percent-encoded ["APP_CONTROL"].
     */
    static String buildFeatureParams(ProvisioningFlow flow, boolean flag) {
        String upgraded;
        Uri.Builder builder = new Uri.Builder();
        // flag adds VPN to the supported list; without it only APP_CONTROL is reported.
        if (flag) {
            int i = counterB + 29;
            counterA = i % 128;
            if (!(i % 2 == 0)) {
                Object obj = null;
                try {
                    obj.hashCode();
                    upgraded = "[\"APP_CONTROL\", \"VPN\"]";
                } catch (Throwable th) {
                    throw th;
                }
            } else {
                upgraded = "[\"APP_CONTROL\", \"VPN\"]";
            }
        } else {
            upgraded = "[\"APP_CONTROL\"]";
        }
        // The JSON array text is percent-encoded by appendQueryParameter, so the quotes, brackets
        // and spaces reach the caller in escaped form.
        builder.appendQueryParameter("supported_features", upgraded);
        // Only UPGRADE adds upgraded_features: "[]" when flag is false, and an empty value when
        // flag is true.
        if (flow == ProvisioningFlow.UPGRADE) {
            int i = counterB + 15;
            counterA = i % 128;
            int parity = i % 2;
            String upgradedFeatures;
            if (!flag) {
                upgradedFeatures = "[]";
            } else {
                int next = counterB + 35;
                counterA = next % 128;
                int nextParity = next % 2;
                upgradedFeatures = "";
            }
            builder.appendQueryParameter("upgraded_features", upgradedFeatures);
            int after = counterB + 63;
            counterA = after % 128;
            int afterParity = after % 2;
        }
        // replace removes every "?". Encoded values cannot contain a literal "?", so only the
        // builder's leading separator is affected.
        return builder.toString().replace("?", "");
    }

    static boolean hostMatches(String url, String host) {
        int i = counterA + 71;
        counterB = i % 128;
        boolean even = i % 2 == 0;
        boolean equalsIgnoreCase = Uri.parse(url).getAuthority().equalsIgnoreCase(host);
        if (even) {
            try {
                int quotient = 33 / 0;
            } catch (Throwable th) {
                throw th;
            }
        }
        return equalsIgnoreCase;
    }

    /**
     * Returns error_description only when error_code is also present. For example,
     * "?error_code=4&error_description=x" gives "x", while "?error_description=x" alone gives
     * null.
     */
    static String getErrorDescription(String url) {
        String description;
        if (Uri.parse(url).getQueryParameter("error_code") != null) {
            int i = counterB + 123;
            counterA = i % 128;
            int parity = i % 2;
            description = Uri.parse(url).getQueryParameter("error_description");
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            // The decode result is interned and discarded and has no effect on the returned
            // description.
            decode(Color.red(0) - 543862285, new char[]{}, (char) (39184 - (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1)), new char[]{}, new char[]{}).intern();
        } else {
            description = null;
        }
        int next = counterA + 73;
        counterB = next % 128;
        int nextParity = next % 2;
        return description;
    }

    /**
     * Returns the raw error_code query value, or null when the URL has none; both branches read it
     * the same way.
     */
    static String getErrorCode(String url) {
        String queryParameter;
        int i = counterA + 47;
        counterB = i % 128;
        if (!(i % 2 != 0)) {
            queryParameter = Uri.parse(url).getQueryParameter("error_code");
            Object obj = null;
            try {
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            queryParameter = Uri.parse(url).getQueryParameter("error_code");
        }
        int next = counterA + 89;
        counterB = next % 128;
        if (next % 2 != 0) {
            return queryParameter;
        }
        Object[] objArr = null;
        try {
            int length = objArr.length;
            return queryParameter;
        } catch (Throwable th2) {
            throw th2;
        }
    }

    /**
     * Returns true only when the message query value equals "aborted" in any letter case; a
     * missing message or any other text gives false.
     */
    static boolean isAborted(String url) {
        int i = counterA + 3;
        counterB = i % 128;
        int parity = i % 2;
        String queryParameter = Uri.parse(url).getQueryParameter("message");
        if (!(parity != 0)) {
            Object[] objArr = null;
            try {
                int length = objArr.length;
            } catch (Throwable th) {
                throw th;
            }
            if (queryParameter == null) {
                return false;
            }
        } else {
            if (queryParameter == null) {
                return false;
            }
        }
        if (!queryParameter.equalsIgnoreCase("aborted")) {
            return false;
        }
        int next = counterB + 117;
        counterA = next % 128;
        int nextParity = next % 2;
        return true;
    }

    /**
     * Maps the redirect URL's query parameters onto SafeLoginUrlResponse. Parameters that are
     * absent become null fields, while the two booleans default to false.
     */
    static SafeLoginUrlResponse parseLoginParams(String url) {
        int i = counterA + 79;
        counterB = i % 128;
        boolean isChild = false;
        Uri uri;
        String consentedFeature;
        if (i % 2 == 0) {
            uri = Uri.parse(url);
            consentedFeature = Uri.parse(url).getQueryParameter("device_data_consented");
            Object obj = null;
            try {
                obj.hashCode();
            } catch (Throwable th) {
                throw th;
            }
        } else {
            uri = Uri.parse(url);
            consentedFeature = Uri.parse(url).getQueryParameter("device_data_consented");
        }
        // The whole value must equal APP_CONTROL in any letter case, so a combined value such as
        // "APP_CONTROL,VPN" gives false.
        boolean consented = consentedFeature != null && consentedFeature.equalsIgnoreCase("APP_CONTROL");
        String userClientUuid = uri.getQueryParameter("user_client_uuid");
        String userClientSecret = uri.getQueryParameter("user_client_secret");
        String sharedSecret = uri.getQueryParameter("shared_secret");
        String userUuid = uri.getQueryParameter("user_uuid");
        String licenseUuid = uri.getQueryParameter("license_uuid");
        String profileName = uri.getQueryParameter("profile_name");
        String profileUserType = uri.getQueryParameter("profile_user_type");
        // The child flag is set only for the CHILD profile type; any other or missing type leaves
        // it false.
        if (profileUserType != null && profileUserType.equalsIgnoreCase("CHILD")) {
            isChild = true;
        }
        String deviceName = uri.getQueryParameter("device_name");
        String sharedSecretPrivacy = uri.getQueryParameter("shared_secret_privacy");
        String licenseUuidPrivacy = uri.getQueryParameter("license_uuid_privacy");
        // Only a non-empty shared_secret goes through SecretCodec.encode; a null or empty value is
        // stored as received, and shared_secret_privacy is never encoded.
        if (!TextUtils.isEmpty(sharedSecret)) {
            int next = counterB + 17;
            counterA = next % 128;
            int parity = next % 2;
            sharedSecret = SecretCodec.encode(sharedSecret);
            if (parity != 0) {
                Object[] objArr = null;
                try {
                    int length = objArr.length;
                } catch (Throwable th) {
                    throw th;
                }
            }
        }
        String tenantName = uri.getQueryParameter("tenant_name");
        String tenantId = uri.getQueryParameter("tenant_id");
        // The arguments are positional, so their order must follow the SafeLoginUrlResponse
        // constructor's parameters.
        return new SafeLoginUrlResponse(consented, userClientUuid, userClientSecret, sharedSecret, userUuid, licenseUuid, profileName, isChild, deviceName, sharedSecretPrivacy, licenseUuidPrivacy, tenantName, tenantId);
    }

    // Builds a string from the input chars mixed with the key and seed arrays.
    private static String decode(int delta, char[] key, char mask, char[] input, char[] seed) {
        // Returns before any counter or array work when key is empty.
        if (key.length == 0) {
            return ""; // the hidden string is empty in this source
        }
        int i = counterA + 67;
        counterB = i % 128;
        int parity = i % 2;
        // Works on clones, so the caller's key and seed arrays stay unchanged; seed needs at least
        // three elements because index 2 is written.
        char[] keyCopy = (char[]) key.clone();
        char[] seedCopy = (char[]) seed.clone();
        int index = 0;
        keyCopy[0] = (char) (mask ^ keyCopy[0]);
        seedCopy[2] += (char) delta;
        int length = input.length;
        // The output has the same length as input; positions the loop skips stay as char zero.
        char[] output = new char[length];
        int next = counterB + 121;
        counterA = next % 128;
        int nextParity = next % 2;
        // Each pass picks one of two updates by the parity of the advanced counter: one moves
        // index by 1, the other by 18.
        while (index < length) {
            int step = counterA + 89;
            counterB = step % 128;
            if (step % 2 == 0) {
                KeyMixer.mix(keyCopy, seedCopy, index);
                output[index] = (char) (int) (((input[index] | keyCopy[index - 5 >>> 4]) + seedLong ^ seedInt) / seedChar);
                index += 18;
                continue;
            }
            KeyMixer.mix(keyCopy, seedCopy, index);
            output[index] = (char) (int) (input[index] ^ keyCopy[(index + 3) % 4] ^ seedLong ^ seedInt ^ seedChar);
            index++;
        }
        return new String(output);
    }
}
