/*
 * setImageURL maps a picture name to a server URL, fetches and decodes it on a new thread, and
 * posts the bitmap to the main thread through one shared handler. getImageURL returns that full
 * URL rather than the name.
 */
package tsou.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import tsou.lib.util.ServersPort;

/** An ImageView that shows a picture of the content server. */
public class XImageView extends ImageView {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String mImageURL;

    public XImageView(Context context) {
        super(context);
    }

    public XImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getImageURL() {
        return mImageURL;
    }

    /**
     * Downloads the named picture off the main thread and shows it on the main thread. A failed
     * download leaves the view as it was.
     */
    public void setImageURL(final String url) {
        final String address = ServersPort.getInstance().Image(url);
        // Stored before the download starts; e.g. the name a.jpg gives SERVER + upload/a.jpg.
        mImageURL = address;
        new Thread() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(address).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // decodeStream returns null for data it cannot decode; the view is then left
                    // as it was.
                    if (bitmap != null) {
                        // Views may be changed only on the main thread, hence the post.
                        MAIN.post(new Runnable() {
                            @Override
                            public void run() {
                                setImageBitmap(bitmap);
                            }
                        });
                    }
                } catch (IOException e) {
                    // Logs the name given, not the full address.
                    Log.w("XImageView", url, e);
                }
            }
        }.start();
    }
}
