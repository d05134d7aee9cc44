/*
 * Holds a shared boxed default value of false for flags.
 */
package app.flags;

public class FlagDefaults {
    public static final Boolean DEFAULT_FLAG = false;
}
