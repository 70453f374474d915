package app.core;

/**
 * The reputation result attached to a ScanRecord (ScanRecord.result); nothing fills it yet.
 */
public final class ScanResultInfo {
}
