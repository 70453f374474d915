/*
 * Supplies the tracking and browsing protection blocked counts by reading them from the shared
 * subscription cache on every call, so the object holds no state and one instance can be handed to
 * listeners again and again.
 */
package com.telteno.vpn.sdk;

import app.core.VpnContext;
import app.core.VpnStatusApi;

final class TrackingCountsProvider implements VpnStatusApi.StatisticsListener
{
    @Override
    public long getTrackingProtectionBlockedCount()
    {
        return VpnContext.getConnectionHelper().antiTrackingCounter;
    }

    @Override
    public long getBrowsingProtectionBlockedCount()
    {
        return VpnContext.getConnectionHelper().browsingProtectionCounter;
    }
}
