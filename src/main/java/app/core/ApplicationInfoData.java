package app.core;

/**
 * Application details that ApplicationInfoCollector sends with every event: the event source, the
 * tenant ids, the brand key and the application language. The collector works on a copy, so later
 * changes do not reach a collection already queued.
 */
public class ApplicationInfoData {
    public String source;
    public String tenantId;
    public String language;
    public String brandKey;
    public String baseTenantId;

    public ApplicationInfoData() {
    }

    public ApplicationInfoData(ApplicationInfoData other) {
        this.source = other.source;
        this.tenantId = other.tenantId;
        this.language = other.language;
        this.brandKey = other.brandKey;
        this.baseTenantId = other.baseTenantId;
    }
}
