/*
 * Declares no members, so it carries no constants or behaviour.
 */
package app.core;

public final class SignInApiConstants {
}
