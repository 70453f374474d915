package app.core;

/**
 * The antivirus protection setting that the protection settings use case reads from the scanner.
 */
public interface ProtectionState {
}
