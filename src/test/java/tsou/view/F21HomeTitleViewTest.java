/*
 * Drives the title button and the sliding menu by clicks. The menu button opens and closes the
 * menu and checks the home item. Every item closes the menu: home starts nothing and the others
 * start their screens. The personal item sends a user with no id to sign-in for a result, and a
 * user with an id to the personal centre. Static state in StaticConstant and AppShareData is read
 * or set directly.
 */
package tsou.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;
import android.widget.RadioButton;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import tsou.AppHost;
import tsou.lib.activity.LoadOrRegister;
import tsou.lib.activity.LocationSourceActivity;
import tsou.lib.activity.MainHomeActivity;
import tsou.lib.activity.MainSearchActivity;
import tsou.lib.activity.MainSettingActivity;
import tsou.lib.activity.PersonalCenterActivity;
import tsou.lib.base.AppShareData;
import tsou.lib.config.StaticConstant;
import tsou.mlyuyaome.R;

@RunWith(RobolectricTestRunner.class)
public class F21HomeTitleViewTest {

    private MainHomeActivity home;
    private SlidingMenu menu;

    @Before
    public void startHome() throws Exception {
        home = AppHost.startHome();
        // The menu is child 0 of the content frame because attachToActivity put it there after
        // moving the home's own layout inside it.
        menu = (SlidingMenu) ((ViewGroup) home.findViewById(android.R.id.content)).getChildAt(0);
    }

    private void click(int id) {
        // performClick runs the click listener at once on this thread, so each following assertion
        // sees its effect.
        home.findViewById(id).performClick();
    }

    @Test
    public void menuButtonChecksHomeAndTogglesTheMenu() {
        assertEquals(R.drawable.default_icon2,
                shadowOf(StaticConstant.currentImageLogo.getDrawable()).getCreatedFromResId());
        // Identity, not equality: the static user field must be this home's own view.
        assertSame(StaticConstant.currentUser, home.findViewById(R.id.tv_homemenu_user));
        click(R.id.btn_hometitle_open);
        assertTrue(menu.isMenuShowing());
        assertTrue(((RadioButton) home.findViewById(R.id.rb_homemenu_home)).isChecked());
        click(R.id.btn_hometitle_open);
        assertFalse(menu.isMenuShowing());
    }

    @Test
    public void menuItemsOpenTheirScreensAndCloseTheMenu() {
        click(R.id.btn_hometitle_open);
        click(R.id.rb_homemenu_home);
        assertFalse(menu.isMenuShowing());
        assertNull(shadowOf(home).getNextStartedActivity());

        click(R.id.btn_hometitle_open);
        click(R.id.rb_homemenu_search);
        assertFalse(menu.isMenuShowing());
        // peek leaves the intent queued, so it is still there for AppHost.open below while the
        // assertion reads its extra.
        assertTrue(shadowOf(home).peekNextStartedActivity().getBooleanExtra("ExtraHasBack", false));
        AppHost.open(home, MainSearchActivity.class);

        click(R.id.btn_hometitle_open);
        click(R.id.rb_homemenu_map);
        assertFalse(menu.isMenuShowing());
        AppHost.open(home, LocationSourceActivity.class);

        click(R.id.btn_hometitle_open);
        click(R.id.rb_homemenu_more);
        assertFalse(menu.isMenuShowing());
        assertEquals("更多", AppHost.open(home, MainSettingActivity.class).getTitle());
    }

    @Test
    public void personalCentreAsksSignedOutUsersToSignIn() {
        AppShareData.userId = "";
        click(R.id.btn_hometitle_open);
        click(R.id.rb_homemenu_personal);
        assertFalse(menu.isMenuShowing());
        ShadowActivity.IntentForResult signIn = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(LoadOrRegister.class.getName(), signIn.intent.getComponent().getClassName());
        assertEquals(0, signIn.requestCode);
        // The -1 default makes a missing extra fail instead of matching.
        assertEquals(LoadOrRegister.TASK_SPECIAL_PERSONAL, signIn.intent.getIntExtra("Extra", -1));

        AppShareData.userId = "7";
        try {
            click(R.id.rl_homemenu_user);
            assertEquals("会员", AppHost.open(home, PersonalCenterActivity.class).getTitle());
        } finally {
            // userId is put back even when an assertion fails, so no later test starts with an id
            // set.
            AppShareData.userId = "";
        }
    }
}
