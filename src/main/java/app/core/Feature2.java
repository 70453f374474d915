package app.core;

/**
 * A protection feature (provisioning, antivirus, app control, finder, ...) as FeatureManager holds
 * it: its active state and the flag that more than one feature is active.
 */
public interface Feature2 extends BaseScanner {
}
