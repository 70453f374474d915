package app.core

/**
 * Creates a thread-local date format.
 */
val DateFormatProvider = { DateFormatThreadLocal() }
