/*
 * Builds a home-page panel that shows up to three news entries for one channel id. The constructor
 * first inflates the layout and stores the child views in a ViewHolderNewColumn. It then calls
 * getNewsListInfos, which fetches and parses the list in the same call, and fills one row per
 * entry. Rows with no matching entry are hidden. Each row's tag is its index into mNewsList, which
 * onNewColumnClickListener reads to open that entry.
 */
package tsou.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import luki.base.AppException;

import tsou.f21.f21LogUtil;
import tsou.lib.bean.NewsListBean;
import tsou.lib.config.TypeConstant;
import tsou.lib.protocol.Protocol;
import tsou.lib.util.ServersPort;
import tsou.lib.util.Skip;
import tsou.lib.util.UIResize;
import tsou.mlyuyaome.R;
import tsou.widget.XImageView;

/**
 * @Description: 主页中的资讯品牌view
 */
public class F21NewsColumnView extends LinearLayout {
    private f21LogUtil mLog = new f21LogUtil("F21NewColumnView");
    private Context mContext;
    /** 资讯品牌view */
    private View mNewColumnContainer;
    /** 资讯品牌布局控件 */
    private ViewHolderNewColumn mHolder;
    /** 一组品牌信息 */
    private List<NewsListBean> mNewsList;

    /**
     * Inflation must run before initNewsColumnData, because filling writes into the holder fields
     * it sets. The network fetch happens synchronously inside this constructor.
     */
    public F21NewsColumnView(Context context, AttributeSet attrs, String cID) {
        super(context, attrs);
        mContext = context;

        initNewColumnView();
        initNewsColumnData(cID);
    }

    public F21NewsColumnView(Context context, String cID) {
        this(context, null, cID);
    }

    private void initNewColumnView() {
        mHolder = new ViewHolderNewColumn();
        // With a non-null root, inflate attaches the layout to this view and returns the root, so
        // mNewColumnContainer is this view itself and the lookups below search the inflated
        // children.
        mNewColumnContainer = LayoutInflater.from(mContext).inflate(R.layout.f21view_newscolumn, this);
        mHolder.ll_bg = (LinearLayout) mNewColumnContainer.findViewById(R.id.ll_newscolumn_bg);
        mHolder.ll_bg.setBackgroundResource(R.drawable.classify11);
        UIResize.setLinearResizeUINew2(mHolder.ll_bg, 640, 616);

        mHolder.ll_item1 = (LinearLayout) mNewColumnContainer.findViewById(R.id.ll_newscolumn_item1);
        mHolder.ll_item1.setOnClickListener(new onNewColumnClickListener());
        // Tags 0, 1 and 2 are the indices the click listener uses on mNewsList, so they must match
        // the order rows are filled in initNewsColumnData.
        mHolder.ll_item1.setTag(0);
        mHolder.iv_pic1 = (XImageView) mNewColumnContainer.findViewById(R.id.iv_newscolumn_pic1);
        UIResize.setLinearResizeUINew2(mHolder.iv_pic1, 120, 120);
        mHolder.tv_title1 = (TextView) mNewColumnContainer.findViewById(R.id.tv_newscolumn_title1);
        mHolder.tv_content1 = (TextView) mNewColumnContainer.findViewById(R.id.tv_three_content1);

        mHolder.ll_item2 = (LinearLayout) mNewColumnContainer.findViewById(R.id.ll_newscolumn_item2);
        mHolder.ll_item2.setOnClickListener(new onNewColumnClickListener());
        mHolder.ll_item2.setTag(1);
        mHolder.iv_pic2 = (XImageView) mNewColumnContainer.findViewById(R.id.iv_newscolumn_pic2);
        UIResize.setLinearResizeUINew2(mHolder.iv_pic2, 120, 120);
        mHolder.tv_title2 = (TextView) mNewColumnContainer.findViewById(R.id.tv_newscolumn_title2);
        mHolder.tv_content2 = (TextView) mNewColumnContainer.findViewById(R.id.tv_three_content2);

        mHolder.ll_item3 = (LinearLayout) mNewColumnContainer.findViewById(R.id.ll_newscolumn_item3);
        mHolder.ll_item3.setOnClickListener(new onNewColumnClickListener());
        mHolder.ll_item3.setTag(2);
        mHolder.iv_pic3 = (XImageView) mNewColumnContainer.findViewById(R.id.iv_newscolumn_pic3);
        UIResize.setLinearResizeUINew3(mHolder.iv_pic3, 120, 120);
        mHolder.tv_title3 = (TextView) mNewColumnContainer.findViewById(R.id.tv_newscolumn_title3);
        mHolder.tv_content3 = (TextView) mNewColumnContainer.findViewById(R.id.tv_three_content3);
    }

    /**
     * Each of the three rows is filled only when the list is long enough for it. For example, with
     * 2 entries, rows 1 and 2 get text and images and row 3 is set to GONE. A hidden row cannot be
     * clicked, so onClick never indexes past the list.
     */
    private void initNewsColumnData(String cID) {
        mNewsList = getNewsListInfos(cID);

        if (mNewsList.size() > 0) {
            String logo0 = mNewsList.get(0).getLogo();
            // A logo equal to "0.gif" hides the picture. Any other value is passed to setImageURL,
            // and VISIBLE is set explicitly in that branch.
            if("0.gif".equals(logo0)) {
                mHolder.iv_pic1.setVisibility(GONE);
            }else {
                mHolder.iv_pic1.setVisibility(VISIBLE);
                mHolder.iv_pic1.setImageURL(logo0);
            }

            mHolder.tv_title1.setText(mNewsList.get(0).getTitle());
            mHolder.tv_content1.setText(mNewsList.get(0).getDes());
        } else {
            // An empty list, which getNewsListInfos returns on any failure, hides every row.
            mHolder.ll_item1.setVisibility(GONE);
        }

        if (mNewsList.size() > 1) {
            String logo1 = mNewsList.get(1).getLogo();
            if("0.gif".equals(logo1)) {
                mHolder.iv_pic2.setVisibility(GONE);
            }else {
                mHolder.iv_pic2.setVisibility(VISIBLE);
                mHolder.iv_pic2.setImageURL(logo1);
            }
            mHolder.tv_title2.setText(mNewsList.get(1).getTitle());
            mHolder.tv_content2.setText(mNewsList.get(1).getDes());
        } else {
            mHolder.ll_item2.setVisibility(GONE);
        }

        if (mNewsList.size() > 2) {
            String logo2 = mNewsList.get(2).getLogo();
            if("0.gif".equals(logo2)) {
                mHolder.iv_pic3.setVisibility(GONE);
            }else {
                mHolder.iv_pic3.setVisibility(VISIBLE);
                mHolder.iv_pic3.setImageURL(logo2);
            }
            mHolder.tv_title3.setText(mNewsList.get(2).getTitle());
            mHolder.tv_content3.setText(mNewsList.get(2).getDes());
        } else {
            mHolder.ll_item3.setVisibility(GONE);
        }
    }

    /**
     * Builds the request URL from cID, fetches the JSON string and parses it with Gson into a new
     * list. The list comes back empty when the data is "", null or "[]", or when AppException is
     * thrown.
     */
    public List<NewsListBean> getNewsListInfos(String cID) {
        List<NewsListBean> newlist = new ArrayList<NewsListBean>();
        try {
            String url = ServersPort.getInstance().News_List(cID);
            String data = Protocol.getInstance(mContext).getJsonData(url);
            // "".equals(null) is false, so a null response passes the first test, fails data !=
            // null and goes to the else branch without a NullPointerException.
            if(!"".equals(data)&&data!=null&&!"[]".equals(data)) {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // NewsListBean objects rather than generic maps.
                Type listType = new TypeToken<ArrayList<NewsListBean>>(){}.getType();
                Gson gson = new Gson();
                newlist.addAll(gson.fromJson(data, listType));
            }else {
                Log.i("BaseActivity", "网络获取数据失败");
            }
        } catch (AppException e) {
            e.printStackTrace();
        }
        return	newlist;
    }

    private class onNewColumnClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Unboxes the row tag set in initNewColumnView. The index goes to
            // skipToNewsContentActivity as a string, together with the entry's iid and the bean
            // itself.
            int number = (Integer)v.getTag();
            Log.i("BaseActivity", "onNewColumnClickListener + " + number);
            new Skip(mContext).skipToNewsContentActivity(mNewsList.get(number).getIid(), TypeConstant.NEWS ,number + "", "", mNewsList.get(number));
        }
    }

    /**
     * Holds the child views looked up once in initNewColumnView: a picture, title, content and row
     * container for each of the three entries.
     */
    private class ViewHolderNewColumn {
        LinearLayout ll_bg;
        ImageView iv_title;
        XImageView iv_pic1;
        TextView tv_title1;
        TextView tv_content1;
        LinearLayout ll_item1;

        XImageView iv_pic2;
        TextView tv_title2;
        TextView tv_content2;
        LinearLayout ll_item2;

        XImageView iv_pic3;
        TextView tv_title3;
        TextView tv_content3;
        LinearLayout ll_item3;
    }
}
