package app.core

/**
 * The Kotlin screens' name of the provisioning flow a login runs (LOGIN, SWITCH_USER, UPGRADE,
 * ...), passed as the "LoginType" ordinal argument.
 */
typealias LoginType = ProvisioningFlow
