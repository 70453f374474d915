package app.core

import android.content.Context

/**
 * The Notifications the service module binds: posts on the app's channel. The preference reader,
 * the tablet flag and the tracker are what the module hands it; the posting itself is Notifications'.
 */
class ChannelNotifications(
    context: Context,
    private val preferenceReader: PreferenceReader,
    private val isTabletDevice: Boolean,
    private val analyticsTracker: AnalyticsTracker,
) : Notifications(context)
