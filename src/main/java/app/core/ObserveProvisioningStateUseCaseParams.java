/*
 * Holds a map from feature flags to their states, with equality, hashing and text form defined by
 * that map alone.
 */
package app.core;

import java.util.Map;

import app.core.eex;

public final class ObserveProvisioningStateUseCaseParams {
    final Map<FeatureFlag, FeatureState> features;

    public ObserveProvisioningStateUseCaseParams(Map<FeatureFlag, FeatureState> features) {
        eex.IconCompatParcelizer(features, "features");
        this.features = features;
    }

    public boolean equals(Object other) {
        // The same reference returns true at once; otherwise the other object must be this type
        // and the two maps are compared with eex.MediaBrowserCompat$CustomActionResultReceiver.
        return this != other ? other instanceof ObserveProvisioningStateUseCaseParams && eex.MediaBrowserCompat$CustomActionResultReceiver(this.features, ((ObserveProvisioningStateUseCaseParams)other).features) : true;
    }

    public int hashCode() {
        Map<FeatureFlag, FeatureState> features = this.features;
        return features != null ? features.hashCode() : 0;
    }

    public String toString() {
        return "ObserveProvisioningStateUseCaseParams(features=" + this.features + ")";
    }
}
