/*
 * Robolectric tests of the login and register pages, the password reset, the personal tab and the
 * profile editor, all against the stub server. The helpers type into an EditText, click and then
 * drain the main looper, and read a TextView's text. Checks that depend on the network wait with
 * Stub.await, and SMS codes are read from the server's log with Stub.smsCode. The stored user in
 * the local database carries over between steps, so tests delete or insert users on purpose before
 * opening a screen.
 */
package com.valnerix.lcb.februaryone.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.newbd.lcb.februaryone.R;
import com.valnerix.lcb.februaryone.Stub;
import com.valnerix.lcb.februaryone.app.Collect;
import com.valnerix.lcb.februaryone.app.MyApp;
import com.valnerix.lcb.februaryone.app.UserInfo;
import com.valnerix.lcb.februaryone.servise.api.RetrofitClient;
import com.valnerix.lcb.februaryone.util.AppUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Before
    public void startServer() throws Exception {
        // Also sets ButterKnife's click flag on, so a click left off by an earlier test doesn't
        // swallow this test's taps.
        Stub.start();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Draining the looper runs what the click handler posted, such as toasts, before the next
        // assertion reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theLoginFormChecksItsFields() {
        LRActivity lr = Robolectric.buildActivity(LRActivity.class).setup().get();
        // Three clicks walk the form's checks in order: an empty phone, then a phone that fails
        // the format check, then a valid phone with no password.
        click(lr, R.id.l_login);
        assertEquals("请输入帐号 ", ShadowToast.getTextOfLatestToast());
        type(lr, R.id.l_put_phone, "2380000000");
        click(lr, R.id.l_login);
        assertEquals("请输入格式正确的号码", ShadowToast.getTextOfLatestToast());
        type(lr, R.id.l_put_phone, "13800000000");
        click(lr, R.id.l_login);
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registeringTurnsToTheLoginPage() throws Exception {
        // The "index" extra of 1 opens the register page; a successful registration switches the
        // pager back to item 0, the login page.
        LRActivity lr = Robolectric.buildActivity(LRActivity.class, new Intent().putExtra("index", 1)).setup().get();
        type(lr, R.id.r_put_phone, "13500000001");
        click(lr, R.id.r_get_code);
        // Waiting for the countdown text gives the code request time to reach the server before
        // its log is read.
        Stub.await(() -> text(lr, R.id.r_get_code).endsWith("秒后可重发"));
        type(lr, R.id.r_put_code, Stub.smsCode("13500000001"));
        type(lr, R.id.r_put_pw, "pw1");
        click(lr, R.id.r_register);
        Stub.await(() -> lr.lrPager.getCurrentItem() == 0);
        assertEquals("注册成功，请登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loggingInStoresTheUserAndAWrongPasswordOrPhoneDoesNot() throws Exception {
        Stub.user("13500000002");
        // With the local users removed, the null check below shows that a failed login stores
        // nothing.
        MyApp.getInstance().getDaoSession().getUserInfoDao().deleteAll();
        LRActivity lr = Robolectric.buildActivity(LRActivity.class).setup().get();
        // This phone was never registered, so the server's answer leads to the "register first"
        // toast.
        type(lr, R.id.l_put_phone, "13500000099");
        type(lr, R.id.l_put_pw, "secret");
        click(lr, R.id.l_login);
        Stub.await(() -> "如未注册请先注册".equals(ShadowToast.getTextOfLatestToast()));
        type(lr, R.id.l_put_phone, "13500000002");
        type(lr, R.id.l_put_pw, "wrong");
        click(lr, R.id.l_login);
        // There is no visible state to wait on for a wrong password, so a fixed sleep lets the
        // answer arrive and idle delivers it before the null check.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(AppUtils.getCurrentUser());
        type(lr, R.id.l_put_pw, "secret");
        click(lr, R.id.l_login);
        Stub.await(lr::isFinishing);
        UserInfo user = AppUtils.getCurrentUser();
        // A stored state of "1" marks the user as logged in.
        assertEquals("1", user.getState());
        assertEquals("13500000002", user.getPhone());
    }

    @Test
    public void aResetChangesThePasswordWithOrWithoutAStoredUser() throws Exception {
        // The first phone runs the reset with no stored user, the second with its user still
        // stored.
        for (String phone : new String[]{"13500000003", "13500000004"}) {
            Stub.user(phone).setState("0");
            if (phone.endsWith("3")) {
                MyApp.getInstance().getDaoSession().getUserInfoDao().deleteAll();
            }
            ForgetPWActivity reset = Robolectric.buildActivity(ForgetPWActivity.class).setup().get();
            type(reset, R.id.f_put_account, phone);
            click(reset, R.id.f_get_the_verification_code);
            Stub.await(() -> text(reset, R.id.f_get_the_verification_code).endsWith("秒后可重发"));
            type(reset, R.id.f_verification_code, Stub.smsCode(phone));
            type(reset, R.id.f_put_pw, "newpw");
            click(reset, R.id.f_register);
            Stub.await(reset::isFinishing);
            // The new password is confirmed by a direct login through the API, not through the
            // screen.
            assertEquals(200, RetrofitClient.getInstance().createApi()
                    .login("App.User_User.Login", phone, "newpw", "t").execute().body().getCode());
        }
        // After the loop, the stored user is the second phone's, and it must be logged in.
        assertEquals("1", AppUtils.getCurrentUser().getState());
    }

    @Test
    public void meShowsTheUserAndLogsOut() throws Exception {
        // Clears the static tab instances so this MainActivity builds new fragments instead of
        // reusing those of an earlier test.
        Stub.freshTabs();
        Stub.user("13500000005");
        // The collect count shown below is "1", the one row inserted here into the local database.
        MyApp.getInstance().getDaoSession().getCollectDao().insert(new Collect("3001", "v", "u"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main, R.id.m_personal);
        // The nick stored by Stub.user is the name the server gave this phone.
        assertEquals("用户0005", text(main, R.id.p_nick));
        assertEquals("这个人很酷...", text(main, R.id.p_introduce));
        assertEquals("0", text(main, R.id.p_attention_num));
        assertEquals("1", text(main, R.id.p_collect_num));
        click(main, R.id.p_head);
        assertEquals(SetActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Logging out keeps the stored user but sets its state to "0", so getCurrentUser still
        // returns it.
        click(main, R.id.p_log_out);
        assertEquals("登录注册", text(main, R.id.p_nick));
        assertEquals(View.GONE, main.findViewById(R.id.p_log_out).getVisibility());
        assertEquals("0", AppUtils.getCurrentUser().getState());
        // Once logged out, tapping the head opens the login screen instead of the settings screen.
        click(main, R.id.p_head);
        assertEquals(LRActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Index 3 is the post screen; logged out, sending shows a toast and the screen stays open.
        ABActivity ab = Robolectric.buildActivity(ABActivity.class,
                new Intent().putExtra("title", "发表论坛").putExtra("index", 3)).setup().get();
        type(ab, R.id.ab_input, "退出后发帖");
        click(ab, R.id.ab_send);
        assertEquals("未登录", ShadowToast.getTextOfLatestToast());
        assertFalse(ab.isFinishing());
    }

    @Test
    public void anEditedProfileIsSaved() throws Exception {
        Stub.user("13500000006");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        SetActivity set = Robolectric.buildActivity(SetActivity.class).setup().get();
        type(set, R.id.l_put_nick, "新昵称");
        click(set, R.id.s_put_sex);
        // The sex picker opens as a dialog; clicking its female choice updates the field.
        ShadowDialog.getLatestDialog().findViewById(R.id.g_female).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("女", text(set, R.id.s_put_sex));
        click(set, R.id.s_head);
        // Picking an image is answered with a content URI, after which the screen starts a crop
        // request whose result carries a 100x100 bitmap in its "data" extra.
        Intent pick = shadowOf(set).getNextStartedActivityForResult().intent;
        shadowOf(set).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(set).getNextStartedActivityForResult().intent;
        shadowOf(set).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        // Saving finishes the screen at once, so the stored user is read with no wait.
        click(set, R.id.a_save);
        assertTrue(set.isFinishing());
        UserInfo user = AppUtils.getCurrentUser();
        assertEquals("新昵称", user.getNick());
        assertEquals("女", user.getSex());
        assertTrue(user.getAvatar().endsWith("february.jpg"));
    }
}
