package app.core;

/**
 * The client's CCR configuration as the login screens see it: the client uuid and the CCR code
 * that an upgrade or a user switch sends to the login page. AppRepository implements it.
 */
public interface ClientConfigRepository {

    UuidSource getUuidSource();

    /** The CCR code of the signed-in client, or null when there is none. */
    String getCcrCode();

    /** Where the client uuid comes from. */
    interface UuidSource {
        String getClientUuid();

        /** The same uuid as getClientUuid. */
        String getUuid();

        /** Re-reads the stored client, so a changed uuid is picked up. */
        void refresh();
    }
}
