package com.welmelin.telmevel.ui.work.attendance;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.Date;

/**
 * A test stand-in for the outside time service the attendance screens read their clock from (the
 * Date header of a fixed web address): web addresses whose host ends with ".example" answer here,
 * with the time a test sets, and never go out. Other addresses are left to the JDK.
 */
public final class NetworkTimeStandIn {

    /** A JVM-wide key: the factory can be installed once per JVM, and Robolectric may load this class more than once. */
    private static final String TIME = "telmevel.networkTime";

    private NetworkTimeStandIn() {
    }

    /** The time the outside service gives from now on. */
    public static void setTime(Date time) {
        install();
        // Epoch milliseconds in a system property, so every copy of this class reads the same
        // time.
        System.setProperty(TIME, Long.toString(time.getTime()));
    }

    private static synchronized void install() {
        // Any value, even "0", marks the factory as installed. A second setURLStreamHandlerFactory
        // in the JVM throws an Error.
        if (System.getProperty(TIME) != null) {
            return;
        }
        // Set before the factory, so a later call returns early. A connection opened before any
        // setTime reports 0.
        System.setProperty(TIME, "0");
        // URLs made before the factory keep the JDK's own handlers; one made against them shares it.
        URL jdkHttps = url("https://localhost/");
        URL jdkHttp = url("http://localhost/");
        // Only http and https are wrapped. The null leaves every other protocol to the JDK's
        // default handler.
        URL.setURLStreamHandlerFactory(protocol -> "https".equals(protocol) || "http".equals(protocol) ? new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                // Matched on the host's ending, so any name under .example answers with the set
                // time.
                if (url.getHost().endsWith(".example")) {
                    return new TimeConnection(url);
                }
                // Any other host goes to the JDK's own handler.
                return new URL("https".equals(url.getProtocol()) ? jdkHttps : jdkHttp, url.toString()).openConnection();
            }
        } : null);
    }

    private static URL url(String spec) {
        try {
            return new URL(spec);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static final class TimeConnection extends HttpURLConnection {

        TimeConnection(URL url) {
            super(url);
        }

        @Override
        public void connect() {
            // No socket is opened; the flag only marks the connection as opened.
            connected = true;
        }

        @Override
        public long getDate() {
            // Read on every call, so a later setTime changes what an open connection reports.
            return Long.parseLong(System.getProperty(TIME));
        }

        @Override
        public int getResponseCode() {
            // Always 200, so the reader takes the Date header as given.
            return HTTP_OK;
        }

        @Override
        public void disconnect() {
        }

        @Override
        public boolean usingProxy() {
            return false;
        }
    }
}
