package app.core;

/**
 * The tenant settings given to UpstreamApi.setConfig. They are the application details that
 * ApplicationInfoCollector reads, under the name the API uses.
 */
public final class TenantConfig extends ApplicationInfoData {
    public TenantConfig() {
    }
}
