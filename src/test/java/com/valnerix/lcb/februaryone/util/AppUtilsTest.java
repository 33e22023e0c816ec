/*
 * Checks AppUtils' phone-number and empty-text tests, how the stored user is picked from the
 * UserInfo table, and recordItem's time format along with a manifest meta-data read, using only
 * the app's database under Robolectric.
 */
package com.valnerix.lcb.februaryone.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.greendao.gen.UserInfoDao;
import com.valnerix.lcb.februaryone.app.HistoryInfo;
import com.valnerix.lcb.februaryone.app.MyApp;
import com.valnerix.lcb.februaryone.app.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {

    @Test
    public void aPhoneNumberIsElevenDigitsStartingWithOne() {
        // matches needs the whole text to fit: 11 digits starting with 1 pass; 10 or 12 digits, a
        // leading 2 or a letter fail.
        assertTrue(AppUtils.isPhoneNumber("13812345678"));
        assertFalse(AppUtils.isPhoneNumber("1381234567"));
        assertFalse(AppUtils.isPhoneNumber("138123456789"));
        assertFalse(AppUtils.isPhoneNumber("23812345678"));
        assertFalse(AppUtils.isPhoneNumber("1381234567a"));
        assertFalse(AppUtils.isNotEmpty(""));
    }

    /**
     * The fifth argument is the id that getUserId returns and the ninth the login state.
     */
    private static UserInfo user(String id, String state) {
        return new UserInfo("n" + id, "男", "", null, id, "t" + id, "type", null, state, "138", null, 0, 0, 0, 0);
    }

    @Test
    public void theStoredUserIsTheLastLoginAndKeepsItsLoggedOutState() {
        UserInfoDao dao = MyApp.getInstance().getDaoSession().getUserInfoDao();
        assertNull(AppUtils.getCurrentUser());
        dao.insertOrReplace(user("1", "1"));
        dao.insertOrReplace(user("2", "1"));
        assertEquals("2", AppUtils.getCurrentUser().getUserId());
        // Storing user 1 again is expected to make it the last login, while the table still holds
        // two rows.
        dao.insertOrReplace(user("1", "1"));
        assertEquals("1", AppUtils.getCurrentUser().getUserId());
        UserInfo current = AppUtils.getCurrentUser();
        // A logged-out user stays the current user; only getUser filters by state.
        current.setState("0");
        dao.update(current);
        assertEquals("0", AppUtils.getCurrentUser().getState());
        assertEquals(2, dao.loadAll().size());
    }

    @Test
    public void anOpenedItemIsRecordedWithItsTime() {
        // A null service is accepted.
        AppUtils.recordItem("t", "http://u", "video", "th", "9", null);
        HistoryInfo row = MyApp.getInstance().getDaoSession().getHistoryInfoDao().loadAll().get(0);
        assertEquals("http://u", row.getUrl());
        // The stored time follows getCurrentTime's yyyy-MM-dd HH:mm:ss pattern.
        assertTrue(row.getTime().matches("\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"));
        assertEquals("february_config", AppUtils.getString(RuntimeEnvironment.getApplication(), "BMOB_CHANNEL"));
    }
}
