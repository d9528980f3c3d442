/*
 * Exposes one shared instance of a class that holds no state.
 */
package wire.scheme;

public final class Defaults {
    public static final Defaults instance = new Defaults();
}
