/*
 * Hashes a float the same way the boxed Float's hashCode does.
 */
package app.util.primitive;

public final class FloatHash {
	public static int hash(float value) {
		return Float.valueOf(value).hashCode();
	}
}
