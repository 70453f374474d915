/*
 * Empty abstract base typed by a Result, declaring no members.
 */
package app.core;

public abstract class ResultHolder<R extends Result> {
}
