/*
 * Holds a fixed context and a data path that callers set later.
 */
package wire.scheme;

import android.content.Context;

public final class ClientOptions {
    public final Context context;
    public String dataPath;

    public ClientOptions(Context context) {
        this.context = context;
    }
}
