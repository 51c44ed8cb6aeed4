/*
 * Fetches a URL's whole body as text for Async; one shared instance serves every loader thread.
 */
package tsou.lib.protocol;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import luki.base.AppException;

/** Talks to the content server. */
public class Protocol {

    private static Protocol sInstance;

    /**
     * Synchronized so concurrent first calls from loader threads create only one instance; the
     * context is not kept.
     */
    public static synchronized Protocol getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new Protocol();
        }
        return sInstance;
    }

    /** GETs the url and returns the body as UTF-8 text; any I/O failure throws AppException. */
    public String getJsonData(String url) throws AppException {
        try {
            InputStream in = new URL(url).openStream();
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                // read returns -1 at the end of the stream, which ends the loop.
                for (int n; (n = in.read(buffer)) > 0;) {
                    out.write(buffer, 0, n);
                }
                // Decoding all the bytes at once keeps multi-byte characters that were split
                // across reads intact.
                return out.toString("UTF-8");
            } finally {
                // Closes the stream even when a read throws.
                in.close();
            }
        } catch (IOException e) {
            // MalformedURLException is an IOException too, so a bad URL also surfaces as
            // AppException.
            throw new AppException(e);
        }
    }
}
