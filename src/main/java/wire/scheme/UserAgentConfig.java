/*
 * Reads the "ua" setting once, at class load, into userAgent.
 */
package wire.scheme;

public abstract class UserAgentConfig {
    public static final String userAgent;

    static {
        Defaults.instance.getClass();
        userAgent = Settings.get("ua");
    }
}
