/*
 * Every load goes through taskList: a new thread fetches the URL through Protocol, Gson turns the
 * body into a list of the given type, and the result is posted to the main looper as SUCCESS or
 * FAIL. taskInitChannel and taskInitAD only build the URL and element type; the ad variant also
 * fills an ADLayout before passing the result on to its caller.
 */
package tsou.lib.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;

import luki.base.AppException;
import tsou.lib.bean.ADBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.TsouConfig;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.ServersPort;
import tsou.widget.ADLayout;

/**
 * Loads lists from the content server on a background thread and reports each result to its
 * listener on the main thread.
 */
public class Async {

    public enum LoadedFrom {
        NETWORK
    }

    public interface TaskStatusListener<T> {
        void onResult(AsyncResult.ResultType status, T result, LoadedFrom loadedFrom);
    }

    private Context mContext;
    /**
     * Bound to the main looper, so listeners run on the main thread whichever thread built this
     * Async.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    public Async(Context context) {
        mContext = context;
    }

    /** Loads up to AD_SIZE ads of cid (null: the app's own) into adLayout. */
    public void taskInitAD(final ADLayout adLayout, String cid,
            final TaskStatusListener<AsyncResult<ADBean>> listener) {
        // AD_SIZE goes into the request as its size query value.
        String url = ServersPort.getInstance().AD_List(cid == null ? TsouConfig.APP_CID : cid,
                TsouConfig.AD_SIZE);
        Type type = new TypeToken<ArrayList<ADBean>>() {}.getType();
        taskList(url, type, new TaskStatusListener<AsyncResult<ADBean>>() {
            @Override
            public void onResult(AsyncResult.ResultType status, AsyncResult<ADBean> result,
                    LoadedFrom loadedFrom) {
                if (AsyncResult.ResultType.SUCCESS == status) {
                    // Only on SUCCESS, so the layout always receives a non-empty list; the
                    // caller's listener then hears every outcome, FAIL included.
                    adLayout.setADList(result.list);
                }
                listener.onResult(status, result, loadedFrom);
            }
        });
    }

    /** Loads the channels of cid. */
    public void taskInitChannel(String cid, TaskStatusListener<AsyncResult<ChannelBean>> listener) {
        Type type = new TypeToken<ArrayList<ChannelBean>>() {}.getType();
        taskList(ServersPort.getInstance().Channel_List(cid), type, listener);
    }

    /**
     * GETs a JSON list of the given element type. The status is SUCCESS with the list, or FAIL when
     * the fetch fails or the list is empty.
     */
    public <T> void taskList(final String url, final Type type,
            final TaskStatusListener<AsyncResult<T>> listener) {
        // One new thread per call, with no way to cancel it; the listener runs even if the screen
        // has closed meanwhile.
        new Thread() {
            @Override
            public void run() {
                final AsyncResult<T> result = new AsyncResult<T>();
                try {
                    // On either failure below, list stays null.
                    result.list = new Gson().fromJson(Protocol.getInstance(mContext).getJsonData(url), type);
                } catch (AppException e) {
                    Log.w("Async", url, e);
                } catch (JsonParseException e) {
                    // A JSON object where an array is expected throws JsonSyntaxException, which
                    // is a JsonParseException, so that case also ends as FAIL.
                    Log.w("Async", url, e);
                }
                // E.g. a body of [] parses to an empty list and reports FAIL, just like a failed
                // fetch; the listener still receives the result object.
                final AsyncResult.ResultType status = result.list == null || result.list.isEmpty()
                        ? AsyncResult.ResultType.FAIL : AsyncResult.ResultType.SUCCESS;
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onResult(status, result, LoadedFrom.NETWORK);
                    }
                });
            }
        }.start();
    }
}
