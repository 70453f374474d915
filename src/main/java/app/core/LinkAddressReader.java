package app.core;

import android.net.LinkAddress;
import android.net.LinkProperties;

import java.util.List;

/**
 * Reads the addresses of a network's link properties.
 */
final class LinkAddressReader {
    final LinkProperties properties;

    LinkAddressReader(LinkProperties properties) {
        this.properties = properties;
    }

    final List<LinkAddress> getAddresses() {
        return properties.getLinkAddresses();
    }
}
