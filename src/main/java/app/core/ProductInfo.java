/*
 * Holds a fixed table of product fields, each a field number mapped to a name and a default value.
 * There are 25 entries, and their numbers have gaps such as 3, 4, 7 and 8. Callers walk the table
 * by index from 0 to count - 1 with idAt or keyAt, then look up a name or value by the returned
 * number. toMap builds the reverse map from name to number, and several members repeat others
 * under the names the info store and the info.xml migration call.
 */
package app.core;

import android.util.SparseArray;

import java.util.HashMap;
import java.util.Map;

public final class ProductInfo {

    static final class ProductEntry {
        final String name;
        final String value;

        public ProductEntry(final String name, final String value) {
            this.name = name;
            this.value = value;
        }
    }

    /**
     * SparseArray keeps its keys sorted, whatever order they are put in.
     */
    private static final SparseArray<ProductEntry> products = new SparseArray<ProductEntry>() {
        {
            this.put(0, new ProductEntry("avupdate_product_license_information_servicestate", "5"));
            this.put(1, new ProductEntry("avupdate_product_license_information_servicewarningnotification", "6"));
            this.put(2, new ProductEntry("avupdate_product_license_information_servicecriticalwarningnotification", "3"));
            this.put(5, new ProductEntry("avupdate_product_license_information_ticketnumber", ""));
            this.put(6, new ProductEntry("avupdate_product_license_information_purchaseurl", ""));
            this.put(9, new ProductEntry("avupdate_product_software_version", ""));
            this.put(10, new ProductEntry("avupdate_product_software_size", "0"));
            this.put(11, new ProductEntry("avupdate_product_license_information_smsact", ""));
            this.put(12, new ProductEntry("avupdate_product_license_information_actnbr", ""));
            this.put(13, new ProductEntry("avupdate_product_license_information_key", ""));
            this.put(18, new ProductEntry("avupdate_product_license_information_acceptance", ""));
            this.put(19, new ProductEntry("avupdate_product_subscriptionexpires", ""));
            this.put(21, new ProductEntry("avupdate_product_software_forced", "0"));
            this.put(22, new ProductEntry("avupdate_services_promotionmessaging_version", ""));
            this.put(24, new ProductEntry("avupdate_services_anti-theft_response_keyword", ""));
            this.put(25, new ProductEntry("avupdate_product_license_information_servicenbr", ""));
            this.put(26, new ProductEntry("avupdate_services_anti-theft_response_responseurl", ""));
            this.put(27, new ProductEntry("avupdate_services_remote_settings_download_url", ""));
            this.put(28, new ProductEntry("avupdate_services_remote_settings_response_url", ""));
            this.put(29, new ProductEntry("avupdate_services_remote_settings_file_version", ""));
            this.put(30, new ProductEntry("avupdate_services_gc_messaging_gcm_register_url", ""));
            this.put(31, new ProductEntry("avupdate_services_gc_messaging_gcm_sender_id", ""));
            this.put(33, new ProductEntry("avupdate_services_gc_messaging_gcm_key_registered", "1"));
            // Although 32 is put after 33, sorting makes index 22 give 32 and index 23 give 33.
            this.put(32, new ProductEntry("avupdate_services_anti-theft_response_reseturl", ""));
            this.put(35, new ProductEntry("avupdate_services_safe_settings_extra_config", ""));
        }
    };

    /**
     * Returns the field number at sorted index n. For example, idAt(3) gives 5 and idAt(24) gives
     * 35.
     */
    public static int idAt(final int n) {
        if (n >= 0) {
            ProductInfo.products.size();
        }
        return ProductInfo.products.keyAt(n);
    }

    public static String getName(final int n) {
        // n must be a number in the table: get returns null for absent keys, so the name lookup
        // fails. defaultValue handles that case instead.
        return ProductInfo.products.get(n).name;
    }

    public static Map<String, Integer> toMap() {
        final HashMap<String, Integer> hashMap = new HashMap<String, Integer>();
        for (int i = 0; i < ProductInfo.products.size(); ++i) {
            final int key = products.keyAt(i);
            // The names are unique, so no entry overwrites another; the map ends up with 25
            // entries.
            hashMap.put(products.get(key).name, key);
        }
        hashMap.size();
        ProductInfo.products.size();
        return hashMap;
    }

    public static String getValue(final int n) {
        return ProductInfo.products.get(n).value;
    }

    public static final class ProductCount {
        public static final int count;

        static {
            // Fixed when the class is first used; it is 25 for this table.
            count = ProductInfo.products.size();
        }
    }

    /** toMap under the name the info store uses: field name to field number. */
    public static Map<String, Integer> keyIndexes() {
        return toMap();
    }

    /** The default value of a field. */
    public static String defaultValue(final int n) {
        final ProductEntry entry = ProductInfo.products.get(n);
        // An unknown number gives "" rather than failing.
        return entry == null ? "" : entry.value;
    }

    /** ProductCount under the name the info store uses. */
    public static final class Fields {
        public static final int COUNT = ProductCount.count;
    }

    /** ProductCount under the name the info.xml migration uses. */
    public static final class Constants {
        public static final int keyCount = ProductCount.count;
    }

    /** idAt under the name the info.xml migration uses: the field number at index n. */
    public static int keyAt(final int n) {
        return idAt(n);
    }

    /** getName under the name the info.xml migration uses: the name of field number n. */
    public static String nameOf(final int n) {
        return getName(n);
    }
}
