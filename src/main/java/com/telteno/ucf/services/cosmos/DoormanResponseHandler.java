/*
 * Applies a Doorman services response to the CosmosManager behind a SettingsObserver. When the
 * response lists a Cosmos client API, its service URL, headers and params are stored on the
 * manager, and any retrieval left pending for them is started. SettingsObserver.onNext creates a
 * new instance of this one-argument function for each result, and it returns ebh.read whatever the
 * response holds.
 */
package com.telteno.ucf.services.cosmos;

import android.graphics.ImageFormat;

import com.telteno.ucf.interfaces.doorman.DoormanServicesJSON;

import app.core.ebh;
import app.core.edu;
import app.core.eex;
import app.core.eez;

final class DoormanResponseHandler extends eez implements edu {
    /**
     * Subtracted from each char that decode looks up in table.
     */
    private static int offset = 254;
    private static char[] table = {};
    /**
     * Together with fromBytes, selects the input decode reads: bytes when fromBytes is set, else
     * indices when fromChars is clear, else chars.
     */
    private static boolean fromChars = true;
    private static boolean fromBytes = true;
    private SettingsObserver settingsObserver;

    @Override
    public final Object invoke(Object object) {
        DoormanServicesJSON json = (DoormanServicesJSON) object;
        eex.IconCompatParcelizer(json, "doormanServicesJSON");
        DoormanServicesJSON.AllowedApis.Cosmos cosmos = json.getAllowed_apis().getCosmos();
        DoormanServicesJSON.AllowedApis.Api api = cosmos == null ? null : cosmos.getClient_api();
        // A response without a Cosmos entry or client API leaves the manager unchanged, so a
        // pending retrieval stays pending.
        if (api != null) {
            // URL, headers and params are stored before retryPendingRetrieve, because that
            // retrieval needs the URL and copies the headers and params into its work data.
            CosmosManager.setCosmosUrl(settingsObserver.manager, api.getServiceUrl());
            CosmosManager.setHeaders(settingsObserver.manager, api.getHeaders());
            CosmosManager.setParams(settingsObserver.manager, api.getParams());
            CosmosManager.getCosmosUrl(settingsObserver.manager);
            decode(new byte[]{}, null, 126 - ImageFormat.getBitsPerPixel(0), null).intern();
            CosmosManager.retryPendingRetrieve(settingsObserver.manager);
        }
        return ebh.read;
    }

    DoormanResponseHandler(SettingsObserver settingsObserver) {
        super(1);
        this.settingsObserver = settingsObserver;
    }

    // Decodes an obfuscated string by looking up its reversed indices in the table.
    private static String decode(byte[] bytes, char[] chars, int base, int[] indices) {
        // Each output char is table[index + base] minus offset, with indices taken from the end of
        // the input so the result comes out in reverse order; the indices and chars paths subtract
        // base instead of adding it.
        char[] lookup = table;
        int shift = offset;
        if (fromBytes) {
            int length = bytes.length;
            char[] decoded = new char[length];
            for (int k = 0; k < length; k++) {
                decoded[k] = (char) (lookup[bytes[length - 1 - k] + base] - shift);
            }
            return new String(decoded);
        }
        if (!fromChars) {
            int length = indices.length;
            char[] decoded = new char[length];
            for (int k = 0; k < length; k++) {
                decoded[k] = (char) (lookup[indices[length - 1 - k] - base] - shift);
            }
            return new String(decoded);
        }
        int length = chars.length;
        char[] decoded = new char[length];
        for (int k = 0; k < length; k++) {
            decoded[k] = (char) (lookup[chars[length - 1 - k] - base] - shift);
        }
        return new String(decoded);
    }
}
