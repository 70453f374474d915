package app.core;

/**
 * Log sink that a client of the scan service registers; UltralightLog then writes to it.
 */
public interface LogListener extends ULog {
}
