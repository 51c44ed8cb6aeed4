/*
 * Reads the ChannelBean that Skip.skipToListActivity sends, asks the server for that channel's
 * news list by its id, and appends one text line per news title once Async reports back on the
 * main thread.
 */
package tsou.lib.activity;

import android.os.Bundle;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import tsou.lib.bean.AsyncResult;
import tsou.lib.bean.ChannelBean;
import tsou.lib.bean.NewsListBean;
import tsou.lib.common.Async;
import tsou.lib.util.ServersPort;

/** A channel's list screen: the entries of the channel in the Extra extra, under its title. */
public class ChannelListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extra must hold a ChannelBean; without one this is null and getId throws.
        ChannelBean channel = (ChannelBean) getIntent().getSerializableExtra("Extra");
        // The anonymous TypeToken subclass keeps ArrayList<NewsListBean> at runtime so Gson knows
        // which element type to build.
        new Async(this).taskList(ServersPort.getInstance().News_List(channel.getId()),
                new TypeToken<ArrayList<NewsListBean>>() {}.getType(),
                new Async.TaskStatusListener<AsyncResult<NewsListBean>>() {
            @Override
            public void onResult(AsyncResult.ResultType status, AsyncResult<NewsListBean> result,
                    Async.LoadedFrom loadedFrom) {
                // On FAIL, from a failed fetch or an empty list, the body stays empty.
                if (AsyncResult.ResultType.SUCCESS == status) {
                    for (NewsListBean news : result.list) {
                        addText(news.getTitle());
                    }
                }
            }
        });
    }
}
