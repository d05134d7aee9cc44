/*
 * Accepts a ResultSource subscriber for values of type T.
 */
package app.util.source;

public interface Source<T> {
	void subscribe(ResultSource<T> resultSource);
}
