/*
 * Declares an empty class in the token package, with no fields or methods.
 */
package app.open.token;

public class TokenSupport {
}
