/*
 * An abstract, package-private base with no members, extended by ObjectHelper.
 */
package app.signin.util;

abstract class ObjectsBase {
}
