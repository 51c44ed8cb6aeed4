/*
 * Builds explicit intents that carry the bean as the Extra extra, which the target screen casts
 * back, and starts them from the stored context.
 */
package tsou.lib.util;

import android.content.Context;
import android.content.Intent;

import tsou.lib.activity.ChannelListActivity;
import tsou.lib.activity.NewsContentActivity;
import tsou.lib.base.TsouBean;
import tsou.lib.bean.ChannelBean;

/** Opens the screens that the home screen's items lead to. */
public class Skip {

    private Context mContext;

    public Skip(Context context) {
        mContext = context;
    }

    public void skipToListActivity(ChannelBean bean) {
        Intent intent = new Intent(mContext, ChannelListActivity.class);
        intent.putExtra("Extra", bean);
        // BaseActivity shows this as the list screen's title.
        intent.putExtra("ExtraTitle", bean.getTitle());
        intent.putExtra("ExtraHasBack", true);
        mContext.startActivity(intent);
    }

    public void skipToNewsContentActivity(String id, String type, String position, String title,
            TsouBean bean) {
        Intent intent = new Intent(mContext, NewsContentActivity.class);
        // NewsContentActivity casts Extra to NewsListBean, so bean must be one; the title and
        // description it shows come from the bean.
        intent.putExtra("Extra", bean);
        intent.putExtra("ExtraHasBack", true);
        mContext.startActivity(intent);
    }
}
