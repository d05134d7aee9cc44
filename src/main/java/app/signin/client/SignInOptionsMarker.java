/*
 * An empty marker type, used only as the type of the last SignInOptions constructor parameter.
 */
package app.signin.client;

public final class SignInOptionsMarker {
}
