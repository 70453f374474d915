package app.core;

/**
 * What the set data usage use case hands to the scanner: the data usage level to apply.
 */
public final class ScanParameters {
    public final DataUsageLevel dataUsage;

    public ScanParameters(DataUsageLevel dataUsage) {
        this.dataUsage = dataUsage;
    }
}
