package app.core;

/**
 * The account id that OsAccountInfoCollector sends as os_account.analytics_id. The collector works
 * on a copy, so later changes do not reach a collection already queued.
 */
public class OsAccountInfoData {
    public String analyticsId;

    public OsAccountInfoData() {
    }

    public OsAccountInfoData(OsAccountInfoData other) {
        this.analyticsId = other.analyticsId;
    }
}
