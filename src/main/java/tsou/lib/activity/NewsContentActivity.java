/*
 * Reads the NewsListBean sent as Extra and shows its title at text size 20 above its description.
 */
package tsou.lib.activity;

import android.os.Bundle;

import tsou.lib.bean.NewsListBean;

/** A news item's screen: the title and description of the item in the Extra extra. */
public class NewsContentActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Extra must hold a NewsListBean, or this cast throws ClassCastException.
        NewsListBean news = (NewsListBean) getIntent().getSerializableExtra("Extra");
        addText(news.getTitle()).setTextSize(20);
        addText(news.getDes());
    }
}
