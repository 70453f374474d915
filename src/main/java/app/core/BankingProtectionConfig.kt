package app.core

/**
 * The banking protection settings that the secure browser starts with, bound in Koin as a single
 * (ServiceModule2). UserAgentBrowser is the one implementation.
 */
interface BankingProtectionConfig {
    val isBankingProtectionEnabled: Boolean
    val isBankingProtectionAvailable: Boolean
    val aboutSafeBankingUrl: String
}

/**
 * Holds the banking protection flags as they were when the single was built, the page that
 * explains safe banking and the settings client.
 */
class UserAgentBrowser(
    override val isBankingProtectionEnabled: Boolean,
    override val isBankingProtectionAvailable: Boolean,
    override val aboutSafeBankingUrl: String,
    val cosmosManager: CosmosClient,
) : BankingProtectionConfig
