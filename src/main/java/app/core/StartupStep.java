/*
 * Common base for startup steps, a BaseHandler taking and returning Object.
 */
package app.core;

public abstract class StartupStep extends BaseHandler<Object, Object> { }
