package com.telteno.ucf.finder;

/**
 * Receives the finder push messages that FinderMessageObserver lets through (those that name a
 * supported finder message type), as the message text from the push bundle.
 */
public interface FinderMessageHandler {

    void finderMessageReceived(String message);
}
