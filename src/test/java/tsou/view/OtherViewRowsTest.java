/*
 * Checks what the home's lower rows build from served channels and news. It covers the top pager's
 * six pictures, their sizes and the list they open, then the dotted pager's dots and channels. It
 * also checks the news column's texts, hidden slots, picture and detail screen. Every test starts
 * once the news row has filled, and the last also builds news columns directly.
 */
package tsou.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import tsou.AppHost;
import tsou.lib.activity.ChannelListActivity;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.activity.NewsContentActivity;
import tsou.lib.bean.ChannelBean;
import tsou.lib.config.StaticConstant;
import tsou.lib.util.ServersPort;
import tsou.mlyuyaome.R;
import tsou.widget.XImageView;

@RunWith(RobolectricTestRunner.class)
public class OtherViewRowsTest {

    private MainHomeActivity home;

    @Before
    public void startHome() throws Exception {
        home = AppHost.startHome();
        // Only the news row is waited on; the other rows' checks rely on being filled by then.
        AppHost.waitUntil(() -> ((ViewGroup) home.findViewById(R.id.ll_other_item5)).getChildCount() > 0);
    }

    private View row(int id) {
        return ((ViewGroup) home.findViewById(id)).getChildAt(0);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private static int dotRes(ViewGroup dots, int index) {
        // Reads which drawable resource the dot's background came from through Robolectric's
        // shadow; vp_tb2 marks the current page and vp_tb1 the others.
        return shadowOf(dots.getChildAt(index).getBackground()).getCreatedFromResId();
    }

    @Test
    public void topPagerShowsChannelsZeroToTwoAndSevenToNineAndOpensTheirLists() throws Exception {
        View top = row(R.id.ll_other_item3);
        assertEquals(2, ((ViewPager) top.findViewById(R.id.vp_viewpager)).getAdapter().getCount());
        int[] ids = {R.id.iv_viewpager1_1, R.id.iv_viewpager1_2, R.id.iv_viewpager1_3,
                R.id.iv_viewpager2_1, R.id.iv_viewpager2_2, R.id.iv_viewpager2_3};
        String[] titles = {"美食", "酒店", "旅游", "汽车", "房产", "家居"};
        // Widths on a 640-wide design, scaled as sWidth * w / 640: an sWidth of 1280 gives 470 for
        // 235, 340 for 170, and 450 for the 225 height.
        int[] widths = {235, 170, 235, 235, 170, 235};
        for (int i = 0; i < ids.length; i++) {
            final XImageView image = (XImageView) top.findViewById(ids[i]);
            // Titles come from the ChannelBean each picture holds as its tag, not from anything
            // drawn.
            assertEquals(titles[i], ((ChannelBean) image.getTag()).getTitle());
            assertEquals(StaticConstant.sWidth * widths[i] / 640, image.getLayoutParams().width);
            assertEquals(StaticConstant.sWidth * 225 / 640, image.getLayoutParams().height);
            // The drawable is waited for, not asserted, so a picture set after the row is built
            // still passes.
            AppHost.waitUntil(() -> image.getDrawable() != null);
        }

        top.findViewById(R.id.iv_viewpager1_1).performClick();
        final ChannelListActivity list = AppHost.open(home, ChannelListActivity.class);
        assertEquals("美食", list.getTitle());
        final ViewGroup entries = (ViewGroup) list.findViewById(android.R.id.content);
        // The list's first content child must reach exactly two entries before the first one's
        // text is read.
        AppHost.waitUntil(() -> ((ViewGroup) entries.getChildAt(0)).getChildCount() == 2);
        assertEquals("老字号面馆", ((TextView) ((ViewGroup) entries.getChildAt(0)).getChildAt(0)).getText());
    }

    @Test
    public void dottedPagerShowsChannelsThreeToTwelveAndItsDotsFollowThePage() {
        View pagerView = row(R.id.ll_other_item4);
        ViewPager pager = (ViewPager) pagerView.findViewById(R.id.vp_viewpager);
        ViewGroup dots = (ViewGroup) pagerView.findViewById(R.id.ll_viewpager);
        assertEquals(2, dots.getChildCount());
        assertEquals(R.drawable.vp_tb2, dotRes(dots, 0));
        assertEquals(R.drawable.vp_tb1, dotRes(dots, 1));
        // Moving the page in code, with no swipe, must swap the vp_tb2 mark from dot 0 to dot 1.
        pager.setCurrentItem(1);
        assertEquals(R.drawable.vp_tb1, dotRes(dots, 0));
        assertEquals(R.drawable.vp_tb2, dotRes(dots, 1));

        assertEquals("购物", ((ChannelBean) pagerView.findViewById(R.id.iv_viewpager1_4).getTag()).getTitle());
        assertEquals("健身", ((ChannelBean) pagerView.findViewById(R.id.iv_viewpager2_6).getTag()).getTitle());
        pagerView.findViewById(R.id.iv_viewpager2_4).performClick();
        assertEquals("婚庆", AppHost.open(home, ChannelListActivity.class).getTitle());
    }

    @Test
    public void newsColumnShowsTheFirstThreeNewsAndOpensThem() throws Exception {
        View column = row(R.id.ll_other_item5);
        assertEquals("本地新闻", text(column, R.id.tv_newscolumn_title1));
        assertEquals("明日小雨转晴", text(column, R.id.tv_three_content2));
        assertEquals("交通出行", text(column, R.id.tv_newscolumn_title3));
        assertEquals(View.GONE, column.findViewById(R.id.iv_newscolumn_pic2).getVisibility());
        final XImageView picture = (XImageView) column.findViewById(R.id.iv_newscolumn_pic1);
        AppHost.waitUntil(() -> picture.getDrawable() != null);

        column.findViewById(R.id.ll_newscolumn_item2).performClick();
        NewsContentActivity content = AppHost.open(home, NewsContentActivity.class);
        // The detail screen's body is the first child of its content frame, with title and text as
        // its first two children.
        ViewGroup body = (ViewGroup) ((ViewGroup) content.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("天气预报", ((TextView) body.getChildAt(0)).getText());
        assertEquals("明日小雨转晴", ((TextView) body.getChildAt(1)).getText());
    }

    @Test
    public void newsColumnHidesTheSlotsItHasNoNewsFor() throws Exception {
        // The checks follow with no wait, so the constructor must finish its load before
        // returning; slot 2 shown and slot 3 gone mean this cid yields two news items.
        View column = new F21NewsColumnView(home, "2601");
        assertEquals(View.VISIBLE, column.findViewById(R.id.ll_newscolumn_item2).getVisibility());
        assertEquals(View.GONE, column.findViewById(R.id.ll_newscolumn_item3).getVisibility());

        String server = AppHost.stopServing();
        try {
            // With no server reachable all three slots must end gone.
            column = new F21NewsColumnView(home, "104667");
        } finally {
            ServersPort.SERVER = server;
        }
        assertEquals(View.GONE, column.findViewById(R.id.ll_newscolumn_item1).getVisibility());
        assertEquals(View.GONE, column.findViewById(R.id.ll_newscolumn_item2).getVisibility());
        assertEquals(View.GONE, column.findViewById(R.id.ll_newscolumn_item3).getVisibility());
    }
}
