package com.telteno.ucf.finder

/**
 * A finder command received as a push message, kept in the finder store (FinderMessageContainer)
 * until it is handled; messages are told apart by their id.
 */
data class FinderMessage(val messageId: String) {

    companion object {
        /**
         * The finder message types that FinderMessageObserver lets through: the actions that
         * FinderActionWorker carries out.
         */
        @get:JvmName("getFINDER_SUPPORETED_MESSAGES\$finder_release")
        val FINDER_SUPPORETED_MESSAGES: List<String> =
            listOf("action_unlock", "action_lock", "action_wipe", "action_alarm", "action_locate")
    }
}
