package wire.scheme;

import android.content.Context;
import android.text.TextUtils;

/**
 * Built once, on first use of this class. Reading UserAgentConfig.userAgent here loads that class
 * first, so the user agent is fixed by then.
 */
public abstract class ClientConfig {
    public static final SdkConstants client;

    static {
        Context context = SdkConstants.context;
        String dataPath = PathUtils.getDataPath(context);
        String str = UserAgentConfig.userAgent;
        ClientOptions clientOptions = new ClientOptions(context);
        clientOptions.dataPath = dataPath;
        TextUtils.isEmpty(str);
        SdkConstants sdkConstants = new SdkConstants(clientOptions, str, null, 2, 0);
        sdkConstants.init();
        client = sdkConstants;
    }
}
