// Part of the stand-in for the maker's server client: the answers come from server-answers.properties
// on the class path, or from the file the system property server.answers names.
package com.ok.common.api;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public final class ServerSettings {
    public static String get(String key) {
        Properties p = new Properties();
        String file = System.getProperty("server.answers");
        try (InputStream in = file != null ? new FileInputStream(file)
                : ServerSettings.class.getResourceAsStream("/server-answers.properties")) {
            p.load(in);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return p.getProperty(key, "");
    }
}
