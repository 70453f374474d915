/*
 * Three size display modes; in declaration order, ordinal() gives 0 to 2.
 */
package app.core;

public enum SizeFormat {
    FULL,
    AMOUNT,
    UNIT
}
