/*
 * Data class holding a list of FinderMessage values, compared by content.
 */
package com.telteno.ucf.finder

data class FinderMessageContainer(val messages: List<FinderMessage>)
