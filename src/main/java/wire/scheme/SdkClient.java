package wire.scheme;

import android.content.Context;

import java.io.File;

/** The client ClientConfig builds: its options, user agent and retry settings. */
public final class SdkClient {
    public static Context context;
    public final ClientOptions options;
    public final String userAgent;
    public final Object proxy;
    public final int retries;
    public final int timeout;

    public SdkClient(ClientOptions options, String userAgent, Object proxy, int retries, int timeout) {
        this.options = options;
        this.userAgent = userAgent;
        this.proxy = proxy;
        this.retries = retries;
        this.timeout = timeout;
    }

    /** Makes the data directory the options name. */
    public void init() {
        new File(options.dataPath).mkdirs();
    }
}
