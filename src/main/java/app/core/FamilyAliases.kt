package app.core

/**
 * The family (FREA) group service is bound in Koin as AccountRepository and resolved by its callers
 * as Frea: one type under both names.
 */
typealias AccountRepository = Frea
