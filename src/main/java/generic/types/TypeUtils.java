package generic.types;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public final class TypeUtils {

    /**
     * Gets the raw class, which is the <code>Class</code> backing the given
     * {@link Type}.
     *
     * @param type to resolve, cannot be null.
     * @return the raw class for the given type.
     * @throws IllegalArgumentException if the runtime type of <code>type</code> is not
     * supported, eg a {@link WildcardType}, a {@link GenericArrayType}, or possibly even a
     * {@link TypeVariable}
     */
    public static Class<?> toRawClass(Type type) {
        // Unwraps nested parameterized types until a plain Class remains; null, wildcard, array
        // and variable types reach the else branch.
        while (!(type instanceof Class)) {
            if (type instanceof ParameterizedType) {
	        type = ((ParameterizedType) type).getRawType();
	    } else {
	        throw new IllegalArgumentException("TODO");
	    }
        }
	return (Class<?>) type;
    }

    /**
     * Determines if the {@link Class} is a primitive type, a primitive
     * wrapper type, {@link String} or {@link Void}.
     *
     * @param c Class to check.
     * @return True if the given class is one of these types, otherwise
     * false.
     */
    public static boolean isPrimitiveOrWrapper(Class<?> c) {
        // A null argument throws NullPointerException. String and Void count as matches here even
        // though they are not wrappers.
        return
        c.isPrimitive()  ||
        c.equals(String.class)      ||
        c.equals(Integer.class)     ||
        c.equals(Long.class)        ||
        c.equals(Double.class)      ||
        c.equals(Float.class)    ||
        c.equals(Boolean.class)     ||
        c.equals(Short.class)       ||
        c.equals(Character.class)   ||
        c.equals(Byte.class)        ||
        c.equals(Void.class);
    }
}
