/*
 * An empty interface that declares no members.
 */
package app.util.source;

public interface Holder {
}
