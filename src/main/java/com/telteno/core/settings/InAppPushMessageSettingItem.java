package com.telteno.core.settings;

import com.telteno.ucf.interfaces.inapppushmessaging.PushNotificationMessage;

import java.util.ArrayList;
import java.util.List;

/**
 * The recoverable in-app push messages, stored as one setting value. Messages are kept in the
 * order they were added and removed by their push message id.
 */
public final class InAppPushMessageSettingItem {
    private final ArrayList<PushNotificationMessage> recoverableMessages;

    public InAppPushMessageSettingItem(final List<PushNotificationMessage> messages) {
        this.recoverableMessages = new ArrayList<>(messages);
    }

    public final void addMessage(final PushNotificationMessage message) {
        recoverableMessages.add(message);
    }

    public final void removeMessageWithKey(final int messageId) {
        for (int i = recoverableMessages.size() - 1; i >= 0; i--) {
            if (recoverableMessages.get(i).getPushMessageId() == messageId) {
                recoverableMessages.remove(i);
            }
        }
    }

    public final ArrayList<PushNotificationMessage> getSettingItemRecoverableMessages() {
        return recoverableMessages;
    }
}
