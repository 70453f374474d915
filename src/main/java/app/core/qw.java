package app.core;

import com.android.volley.Network;

/** Volley's {@link Network} under the name the request queue uses. */
public interface qw extends Network {
}
