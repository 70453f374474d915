/*
 * Holds a fixed version string for the billing code.
 */
package app.core;

public final class BillingVersion {
   public static final String VERSION = "3.0.2-ktx";
}
