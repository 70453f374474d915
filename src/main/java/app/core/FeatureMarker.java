package app.core;

public interface FeatureMarker extends Feature2 {
}
