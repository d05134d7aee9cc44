/*
 * Three-way long comparison, plus a hash that XOR-folds the high 32 bits into the low.
 */
package app.util.primitive;

public final class LongUtils {
	public static int compare(long lhs, long rhs) {
		return lhs < rhs ? -1 : (lhs == rhs ? 0 : 1);
	}

	public static int hash(long value) {
		return (int) (value ^ (value >>> 32));
	}
}
