/*
 * Builds one shared SdkClient once, on first class load, from SdkClient.context, a data path and
 * UserAgentConfig's user agent, calling init() before publishing it.
 */
package wire.scheme;

import android.content.Context;

public abstract class ClientConfig {
    public static final SdkClient client;

    static {
        Context context = SdkClient.context;
        String dataPath = PathUtils.getDataPath(context);
        String userAgent = UserAgentConfig.userAgent;
        ClientOptions clientOptions = new ClientOptions(context);
        clientOptions.dataPath = dataPath;
        SdkClient sdkClient = new SdkClient(clientOptions, userAgent, null, 2, 0);
        sdkClient.init();
        client = sdkClient;
    }
}
