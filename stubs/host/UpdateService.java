package host;

import static java.nio.charset.StandardCharsets.UTF_8;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.net.UnknownHostException;

/**
 * Stand-in for the update service, in-process: the host reaches no network, and the only https URL
 * that the plug-in opens is its update URL. With a version given, a request answers it as the
 * first line; without one, it fails as it does offline.
 */
final class UpdateService extends URLStreamHandler {
    private static boolean installed;
    private static String version;

    private UpdateService() {
    }

    /**
     * Installed once in the JVM; each start of the host sets the version (or none) anew.
     */
    static synchronized void answer(String newVersion) {
        if (!installed) {
            URL.setURLStreamHandlerFactory(protocol -> protocol.equals("https") ? new UpdateService() : null);
            installed = true;
        }
        version = newVersion;
    }

    @Override
    protected URLConnection openConnection(URL url) throws IOException {
        String answer = version;
        if (answer == null) {
            throw new UnknownHostException(url.getHost());
        }
        return new HttpURLConnection(url) {
            @Override
            public InputStream getInputStream() {
                return new ByteArrayInputStream((answer + "\n").getBytes(UTF_8));
            }

            @Override
            public void connect() {
            }

            @Override
            public void disconnect() {
            }

            @Override
            public boolean usingProxy() {
                return false;
            }
        };
    }
}
