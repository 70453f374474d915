/*
 * Holds three settings, two flags and a nullable Long, as an immutable value object. Equality,
 * hash and text form each cover all three fields.
 */
package app.core;

import app.core.eex;

public final class GetGroupParams {
    final boolean networkFirst;
    final boolean postIntermediateResults;
    /**
     * May be null; hashCode treats null as 0.
     */
    final Long staleTime;

    public GetGroupParams(boolean networkFirst, boolean postIntermediateResults, Long staleTime) {
        this.networkFirst = networkFirst;
        this.postIntermediateResults = postIntermediateResults;
        this.staleTime = staleTime;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same reference is equal at once, without comparing fields.
        if (this != obj) {
            if (obj instanceof GetGroupParams) {
                GetGroupParams getGroupParams = (GetGroupParams) obj;
                // The flags compare directly, while the boxed staleTime goes through
                // eex.MediaBrowserCompat$CustomActionResultReceiver.
                if (this.networkFirst == getGroupParams.networkFirst
                        && this.postIntermediateResults == getGroupParams.postIntermediateResults
                        && eex.MediaBrowserCompat$CustomActionResultReceiver(this.staleTime, getGroupParams.staleTime)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int networkFirstHash = this.networkFirst ? 1 : 0;
        int postHash = this.postIntermediateResults ? 1 : 0;
        Long l = this.staleTime;
        // Example: networkFirst true, postIntermediateResults false and staleTime null give
        // (1*31+0)*31+0 = 961.
        return (networkFirstHash * 31 + postHash) * 31 + (l != null ? l.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // A null staleTime prints as "null" through string concatenation.
        return "GetGroupParams(networkFirst=" + this.networkFirst + ", postIntermediateResults=" + this.postIntermediateResults + ", staleTime=" + this.staleTime + ")";
    }
}
