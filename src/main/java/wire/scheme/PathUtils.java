/*
 * Gives the absolute path of the app's private files directory.
 */
package wire.scheme;

import android.content.Context;

public final class PathUtils {
    public static String getDataPath(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }
}
