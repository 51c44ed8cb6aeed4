/*
 * Sends info-level messages to Android's log under the tag given at construction.
 */
package tsou.f21;

import android.util.Log;

/** Logs under one tag. */
public class f21LogUtil {

    private String mTag;

    public f21LogUtil(String tag) {
        mTag = tag;
    }

    public void i(String msg) {
        Log.i(mTag, msg);
    }
}
