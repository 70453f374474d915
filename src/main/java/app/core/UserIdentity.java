package app.core;

/**
 * The user identity given to UpstreamApi.setIdentity. It is the account data that
 * OsAccountInfoCollector reads, under the name the API uses.
 */
public final class UserIdentity extends OsAccountInfoData {
    public UserIdentity() {
    }
}
