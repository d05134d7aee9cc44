/*
 * Declares an empty class in the networking package, with no fields or methods.
 */
package app.open.net;

public class NetConfig {
}
