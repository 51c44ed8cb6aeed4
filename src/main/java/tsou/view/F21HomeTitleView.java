/*
 * Builds the home screen title bar and a left sliding menu attached to the host activity, and
 * routes menu and title taps to other screens. The constructor inflates the title, creates the
 * SlidingMenu from the menu layout, then wires each menu entry. Each clickable view carries an
 * integer tag, and a shared click listener switches on that tag to pick a skip2 method, then
 * closes the menu if it is open. Personal and collection screens open a login screen instead when
 * no user id is stored.
 */
package tsou.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import tsou.f21.f21LogUtil;
import tsou.lib.activity.AppStart;
import tsou.lib.activity.LoadOrRegister;
import tsou.lib.activity.LocationSourceActivity;
import tsou.lib.activity.MainCollectionActivity;
import tsou.lib.activity.MainCommentActivity;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.activity.MainSearchActivity;
import tsou.lib.activity.MainSettingActivity;
import tsou.lib.activity.PersonalCenterActivity;
import tsou.lib.base.AppShareData;
import tsou.lib.config.StaticConstant;
import tsou.lib.util.HelpClass;
import tsou.lib.util.UIResize;
import tsou.mlyuyaome.R;
import tsou.widget.XImageView;
import tsou.zxing.MipcaActivityCapture;

public class F21HomeTitleView extends LinearLayout {

    private f21LogUtil mLog = new f21LogUtil("F21HomeTitleView");
    private Context mContext;
    private View mTitleContainer;
    private View mMenuContainer;
    private ViewHolderTitle mHolderTitle = new ViewHolderTitle();
    /**
     * One width and height handed to UIResize for each of the five menu radio buttons, so changing
     * them resizes all entries together.
     */
    private final int menuItemWidth = 537;
    private final int menuItemHeight = 80;
    /**
     * Created and owned by this view and attached to the host activity; both click listeners
     * toggle it.
     */
    private SlidingMenu mMenu;
    private ViewHolderMenu mHolderMenu = new ViewHolderMenu();

    public F21HomeTitleView(Context context) {
        this(context, null);
    }

    /**
     * context must be an Activity. initTitleView casts it to attach the menu, and the login
     * branches cast it for startActivityForResult, so any other Context throws ClassCastException.
     */
    public F21HomeTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initTitleView();
        // Must follow initTitleView, which inflates mMenuContainer, the layout searched here for
        // every menu entry.
        initMenuView();
    }

    private void initTitleView() {
        mTitleContainer = LayoutInflater.from(mContext).inflate(R.layout.f21view_home_title, this);

        mHolderTitle.rl_bg = (RelativeLayout) mTitleContainer.findViewById(R.id.rl_hometitle_bg);
        UIResize.setLinearResizeUINew2(mHolderTitle.rl_bg, 640, 115);
        mHolderTitle.rl_bg.setBackgroundResource(tsou.lib.R.drawable.bg_header);

        mHolderTitle.iv_logo = (ImageView) mTitleContainer.findViewById(R.id.iv_hometitle_logo);
        UIResize.setRelativeResizeUINew3(mHolderTitle.iv_logo, 289, 115);

        mHolderTitle.btn_menu = (Button) mTitleContainer.findViewById(R.id.btn_hometitle_open);
        UIResize.setRelativeResizeUINew3(mHolderTitle.btn_menu, 60, 49);
        mHolderTitle.btn_menu.setOnClickListener(new onTitleClickListener());
        // Tag 0 makes onTitleClickListener check the home entry and toggle the menu.
        mHolderTitle.btn_menu.setTag(0);

        // Inflated with no parent because setMenu below hands it to the SlidingMenu.
        mMenuContainer = LayoutInflater.from(mContext).inflate(R.layout.f21view_home_menu, null);
        mMenu = new SlidingMenu(mContext);
        mMenu.setMode(SlidingMenu.LEFT);
        // With TOUCHMODE_NONE, swiping the content does not open the menu, so it opens only
        // through toggle calls such as the title button's.
        mMenu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
        // Sets how much content stays visible beside the open menu, scaled from 103 by the app's
        // width ratio. For example, a ratio of 1.5 gives (int) 154.5 = 154, since the cast
        // truncates.
        int offset = (int) (103 * AppStart.scaleRate_W);
        mMenu.setBehindOffset(offset);
        // SLIDING_CONTENT slides the activity's content area rather than the whole window.
        mMenu.attachToActivity((Activity) mContext, SlidingMenu.SLIDING_CONTENT);
        mMenu.setMenu(mMenuContainer);
    }

    private void initMenuView() {
        mHolderMenu.rb_home = (RadioButton) mMenuContainer.findViewById(R.id.rb_homemenu_home);
        UIResize.setRadioGroupResizeUINew(mHolderMenu.rb_home, menuItemWidth, menuItemHeight);
        mHolderMenu.rb_home.setOnClickListener(new onMenuClickListener());
        // Tags are the switch keys in onMenuClickListener: 0 home, 1 search, 2 personal, 5 map, 6
        // more, and 10 the user area. A tag with no matching case only closes the menu.
        mHolderMenu.rb_home.setTag(0);

        mHolderMenu.rb_search = (RadioButton) mMenuContainer.findViewById(R.id.rb_homemenu_search);
        UIResize.setRadioGroupResizeUINew(mHolderMenu.rb_search, menuItemWidth, menuItemHeight);
        mHolderMenu.rb_search.setOnClickListener(new onMenuClickListener());
        mHolderMenu.rb_search.setTag(1);

        mHolderMenu.rb_personal = (RadioButton) mMenuContainer.findViewById(R.id.rb_homemenu_personal);
        UIResize.setRadioGroupResizeUINew(mHolderMenu.rb_personal, menuItemWidth, menuItemHeight);
        mHolderMenu.rb_personal.setOnClickListener(new onMenuClickListener());
        mHolderMenu.rb_personal.setTag(2);

        mHolderMenu.rb_map = (RadioButton) mMenuContainer.findViewById(R.id.rb_homemenu_map);
        UIResize.setRadioGroupResizeUINew(mHolderMenu.rb_map, menuItemWidth, menuItemHeight);
        mHolderMenu.rb_map.setOnClickListener(new onMenuClickListener());
        mHolderMenu.rb_map.setTag(5);

        mHolderMenu.rb_more = (RadioButton) mMenuContainer.findViewById(R.id.rb_homemenu_more);
        UIResize.setRadioGroupResizeUINew(mHolderMenu.rb_more, menuItemWidth, menuItemHeight);
        mHolderMenu.rb_more.setOnClickListener(new onMenuClickListener());
        mHolderMenu.rb_more.setTag(6);

        mHolderMenu.rl_user = (RelativeLayout) mMenuContainer.findViewById(R.id.rl_homemenu_user);
        UIResize.setLinearResizeUINew2(mHolderMenu.rl_user, 120, 120);
        mHolderMenu.rl_user.setOnClickListener(new onMenuClickListener());
        // Tag 10 sends the user area to skip2Personal, the same target as the personal entry.
        mHolderMenu.rl_user.setTag(10);

        mHolderMenu.iv_user = (XImageView) mMenuContainer.findViewById(R.id.iv_homemenu_user);
        // Publishes the avatar view, and below it the name view, through static fields of
        // StaticConstant, so any code reading those fields reaches this menu's views. A later
        // F21HomeTitleView replaces both references.
        StaticConstant.currentImageLogo = mHolderMenu.iv_user;
        StaticConstant.currentImageLogo.setImageResource(R.drawable.default_icon2);

        mHolderMenu.tv_user = (TextView) mMenuContainer.findViewById(R.id.tv_homemenu_user);
        StaticConstant.currentUser = mHolderMenu.tv_user;
    }

    /**
     * When the home entry is already checked, no activity starts and an open menu is closed;
     * otherwise MainHomeActivity is started.
     */
    private void skip2Home() {
        if (mHolderMenu.rb_home.isChecked()) {
            if (mMenu.isMenuShowing()) {
                mMenu.toggle();
            }
        } else {
            Intent intent_home = new Intent();
            intent_home.setClass(mContext, MainHomeActivity.class);
            mContext.startActivity(intent_home);
        }

    }

    private void skip2Search() {
        Intent intent_search = new Intent();
        intent_search.setClass(mContext, MainSearchActivity.class);
        // ExtraHasBack is a flag for the started activity; skip2More and skip2Set do not send it.
        intent_search.putExtra("ExtraHasBack", true);
        mContext.startActivity(intent_search);
    }

    /**
     * Logged-in users go to PersonalCenterActivity. Otherwise LoadOrRegister opens for a result
     * with request code 0 and TASK_SPECIAL_PERSONAL as its Extra, so the host activity's
     * onActivityResult receives the outcome.
     */
    private void skip2Personal() {
        if (isUserLogin()) {
            Intent intent_personal = new Intent();
            intent_personal.setClass(mContext, PersonalCenterActivity.class);
            intent_personal.putExtra("ExtraHasBack", true);
            intent_personal.putExtra("ExtraTitle", "会员");
            mContext.startActivity(intent_personal);
        } else {
            Intent intent_personal = new Intent();
            intent_personal.setClass(mContext, LoadOrRegister.class);
            intent_personal.putExtra("Extra", LoadOrRegister.TASK_SPECIAL_PERSONAL);
            intent_personal.putExtra("ExtraHasBack", true);
            ((Activity) mContext)
                    .startActivityForResult(intent_personal, 0);
        }

    }

    /**
     * Same login split as skip2Personal, using TASK_COLLECT; the collection title comes from the
     * app's string resources.
     */
    private void skip2Collect() {
        if (isUserLogin()) {
            Intent intent_collect = new Intent(mContext, MainCollectionActivity.class);
            intent_collect.putExtra("ExtraTitle", mContext
                    .getString(R.string.collection_title));
            intent_collect.putExtra("ExtraHasBack", true);
            mContext.startActivity(intent_collect);
        } else {
            Intent intent_collect = new Intent();
            intent_collect.setClass(mContext, LoadOrRegister.class);
            intent_collect.putExtra("Extra", LoadOrRegister.TASK_COLLECT);
            intent_collect.putExtra("ExtraHasBack", true);
            ((Activity) mContext).startActivityForResult(intent_collect,
                    0);
        }
    }

    private void skip2Comment() {
        Intent intent_comment = new Intent();
        intent_comment.setClass(mContext, MainCommentActivity.class);
        intent_comment.putExtra("ExtraHasBack", true);
        mContext.startActivity(intent_comment);
    }

    private void skip2Map() {
        Intent intent_map = new Intent();
        intent_map.setClass(mContext, LocationSourceActivity.class);
        intent_map.putExtra("ExtraHasBack", true);
        mContext.startActivity(intent_map);
    }

    /**
     * skip2More and skip2Set open the same MainSettingActivity and differ only in the ExtraTitle
     * string they pass.
     */
    private void skip2More() {
        Intent intent_more = new Intent();
        intent_more.setClass(mContext, MainSettingActivity.class);
        intent_more.putExtra("ExtraTitle", "更多");
        mContext.startActivity(intent_more);
    }

    private void skip2Set() {
        Intent intent_set = new Intent();
        intent_set.setClass(mContext, MainSettingActivity.class);
        intent_set.putExtra("ExtraTitle", "设置");
        mContext.startActivity(intent_set);
    }

    private class onMenuClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            // Unboxing throws if the view has no Integer tag; each view given this listener in
            // initMenuView sets one.
            int numberListener = (Integer) v.getTag();
            switch (numberListener) {
            case 0:
                skip2Home();
                mLog.i("onMenuClickListener + skip2Home + " + numberListener);
                break;
            case 1:
                skip2Search();
                mLog.i("onMenuClickListener + skip2Search + " + numberListener);
                break;
            case 2:
                skip2Personal();
                mLog.i("onMenuClickListener + skip2Personal + " + numberListener);
                break;
            case 3:
                skip2Collect();
                mLog.i("onMenuClickListener + skip2Collect + " + numberListener);
                break;
            case 4:
                skip2Comment();
                mLog.i("onMenuClickListener + skip2Comment + " + numberListener);
                break;
            case 5:
                skip2Map();
                mLog.i("onMenuClickListener + skip2Map + " + numberListener);
                break;
            case 6:
                skip2More();
                mLog.i("onMenuClickListener + skip2More + " + numberListener);
                break;
            case 7:
                skip2Set();
                mLog.i("onMenuClickListener + skip2Set + " + numberListener);
                break;
            case 10:
                skip2Personal();
                mLog.i("onMenuClickListener + skip2Personal + " + numberListener);
                break;
            default:
                break;
            }
            // Runs after every case, default included, so a tap on any menu entry also closes an
            // open menu.
            if (mMenu.isMenuShowing()) {
                mMenu.toggle();
            }
        }
    }

    private class onTitleClickListener implements OnClickListener {

        @Override
        public void onClick(View v) {
            int numberListener = (Integer) v.getTag();
            switch (numberListener) {
            case 0:
                // Checking the home entry before toggling keeps the menu's selection on home; the
                // null check skips the whole step if initMenuView has not assigned the entry.
                if (mHolderMenu.rb_home != null) {
                    mHolderMenu.rb_home.setChecked(true);
                    mMenu.toggle();
                }
                break;
            case 1:
                // Starts MipcaActivityCapture with Extra set to true; FLAG_ACTIVITY_CLEAR_TOP
                // finishes any activities above an existing instance of it in the task.
                Intent intent = new Intent(mContext, MipcaActivityCapture.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("Extra", true);
                mContext.startActivity(intent);
                break;
            default:
                break;
            }
            mLog.i("onTitleClickListener + " + numberListener);
        }
    }

    /**
     * Keeps the title views found once in initTitleView.
     */
    private class ViewHolderTitle {
        RelativeLayout rl_bg;
        ImageView iv_logo;
        Button btn_menu;
        Button btn_saoyisao;
    }

    /**
     * Keeps the menu views found once in initMenuView, for use by skip2Home and the click
     * listeners.
     */
    private class ViewHolderMenu {

        RadioButton rb_home;

        RadioButton rb_search;

        RadioButton rb_personal;

        RadioButton rb_collect;

        RadioButton rb_comment;

        RadioButton rb_map;

        RadioButton rb_set;

        RadioButton rb_more;

        RelativeLayout rl_user;

        XImageView iv_user;

        TextView tv_user;

    }

    /**
     * A user counts as logged in when HelpClass.isEmpty reports AppShareData.userId as not empty;
     * skip2Personal and skip2Collect branch on this.
     */
    protected boolean isUserLogin() {
        if (HelpClass.isEmpty(AppShareData.userId)) {
            return false;
        } else {
            return true;
        }
    }

}
