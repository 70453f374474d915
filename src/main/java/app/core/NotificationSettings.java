package app.core;

/**
 * The user's notification settings as AppNotificationSource receives them; it keeps no reference
 * to them and reads no member.
 */
public interface NotificationSettings {
}
