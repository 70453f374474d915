package com.telteno.ucf.interfaces;

import app.core.AnalyticsTracker;

/**
 * The analytics tracker as the screens and services inject it: the same tracker as
 * AnalyticsTracker, so an implementation is bound under both names.
 */
public interface Tracking extends AnalyticsTracker {
}
