/*
 * Mutable holder for a registrar and an unregistrar on Api.ClientRequest, both public and null
 * until assigned.
 */
package app.core;

import com.google.android.gms.common.api.Api;

public final class CallbackPair {
    public Registrar<Api.ClientRequest, ?> registrar;
    public Unregistrar<Api.ClientRequest, ?> unregistrar;
}
