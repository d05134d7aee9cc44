/*
 * Receives a Supplier of T through its single provide method.
 */
package app.util.supply;

public interface Subscriber<T> {
	void provide(Supplier<T> supplier);
}
