/*
 * Declares an empty final class with no members.
 */
package app.core;

final class Constants {}
