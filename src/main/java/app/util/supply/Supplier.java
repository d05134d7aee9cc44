/*
 * Yields a value of type T on each call to get.
 */
package app.util.supply;

public interface Supplier<T> {
	T get();
}
