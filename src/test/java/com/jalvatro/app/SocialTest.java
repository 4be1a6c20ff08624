/*
 * Tests the social screens under Robolectric against the test server from Start.serve. Users are
 * made through the app's real network stack: register asks for an SMS code, reads that code back
 * from Start.server and registers. signIn also logs the user into the device's account store
 * through CleenAccountManager. api, register, next and text are reused by AlbumInfoTest. Each test
 * uses its own phone numbers, so no two tests register the same user.
 */
package com.jalvatro.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.Checkable;
import android.widget.TextView;
import com.google.gson.Gson;
import com.jalvatro.app.authoricator.CleenAccountManager;
import com.jalvatro.app.di.NetModule;
import com.jalvatro.sdk.data.model.CleenUser;
import com.jalvatro.sdk.data.model.constants.NotificationType;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.net.req.ApiRegisterReq;
import com.jalvatro.sdk.data.net.resp.ApiUserRegisterResp;
import com.jalvatro.start.Start;
import java.net.URL;
import java.net.URLConnection;
import java.util.Arrays;
import java.util.Scanner;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Profiles, follow/unfollow, follower and following lists, notifications, banners. */
@RunWith(RobolectricTestRunner.class)
public class SocialTest {
    @BeforeClass public static void serve() throws Exception { Start.serve(); }

    static TBApi api() {
        NetModule m = new NetModule();
        // Each call builds a fresh client through the app's own NetModule chain of Gson, OkHttp
        // and Retrofit, so requests reach the server as the app's do.
        return m.tbApi(m.retrofit(new Gson(), m.okhttpClient()));
    }

    /** Another app user registering at the server; the user as LoginRepo.register makes it. */
    static CleenUser register(String phone) {
        api().sendSMSVerifyCode(phone, "k", "8").blockingFirst();
        // Reads back the code the test server holds for this phone, after the send above has asked
        // for one.
        ApiUserRegisterResp r = api().register(new ApiRegisterReq(phone, "secret", Start.server.smsCode(phone)), "k", "CN").blockingFirst();
        // The phone is passed in twice; the tests later find this user in the UI by that number.
        return new CleenUser(r.getUserId(), phone, r.getToken(), "", phone);
    }

    /** Registers and signs in on this device, as the login screen does on success. */
    static CleenUser signIn(String phone) {
        CleenUser user = register(phone);
        new CleenAccountManager(AccountManager.get(RuntimeEnvironment.getApplication())).login(user);
        return user;
    }

    static <T extends Activity> T next(Activity from) {
        // getNextStartedActivity takes the intent off the shadow's queue, so each started activity
        // is followed once. The result is cast to whatever type the caller expects.
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Start.start(intent);
    }

    static String text(Activity a, int id) { return ((TextView) a.findViewById(id)).getText().toString(); }

    @Test
    public void followAndUnfollowChangeTheFollowerCount() {
        CleenUser author = register("13910000001");
        CleenUser me = signIn("13910000002");
        Intent intent = AppIntents.INSTANCE.activityUser(RuntimeEnvironment.getApplication(), author.getId());
        Activity profile = Start.start(intent);
        assertTrue(Start.await(() -> text(profile, R.id.vUserName).equals("13910000001")));
        // Read without waiting, once the name has loaded; a fresh user starts with no followers.
        assertEquals("0", text(profile, R.id.vFollowersCount));
        Start.tap(profile.findViewById(R.id.vFollow));
        assertTrue(Start.await(() -> ((Checkable) profile.findViewById(R.id.vFollow)).isChecked()));
        // The profile is started again from the same intent to read the count after the follow;
        // the first instance's count is not checked.
        Activity again = Start.start(intent);
        assertTrue(Start.await(() -> text(again, R.id.vFollowersCount).equals("1")));
        Start.tap(again.findViewById(R.id.vFollowers));
        Activity followers = next(again);
        assertTrue(Start.await(() -> Start.visibleTexts(followers).contains(me.getUsername())));
        Start.tap(again.findViewById(R.id.vFollow));
        assertTrue(Start.await(() -> !((Checkable) again.findViewById(R.id.vFollow)).isChecked()));
        Activity after = Start.start(intent);
        assertTrue(Start.await(() -> text(after, R.id.vFollowersCount).equals("0")));
        Activity turned = Start.turn(after); // the profile still shows its user
        assertTrue(Start.await(() -> text(turned, R.id.vUserName).equals("13910000001")));
    }

    @Test
    public void profileListsTheUsersAlbums() {
        CleenUser author = register("13910000007");
        AlbumInfoTest.publish(author);
        Activity profile = Start.start(AppIntents.INSTANCE.activityUser(RuntimeEnvironment.getApplication(), author.getId()));
        assertTrue(Start.await(() -> Start.visibleTexts(profile).contains("Trip")));
    }

    @Test
    public void followingListShowsTheFollowedUser() {
        CleenUser author = register("13910000003");
        CleenUser me = signIn("13910000004");
        // The follow is made through the API, so only the display of the following count and list
        // is under test.
        api().follow(author.getId(), me.getToken(), "k").blockingFirst();
        Activity profile = Start.start(AppIntents.INSTANCE.activityUser(RuntimeEnvironment.getApplication(), me.getId()));
        assertTrue(Start.await(() -> text(profile, R.id.vFollowingCount).equals("1")));
        Start.tap(profile.findViewById(R.id.vFollowingUsers));
        Activity following = next(profile);
        assertTrue(Start.await(() -> Start.visibleTexts(following).contains("13910000003")));
    }

    @Test
    public void notificationCenterCountsAndListsUnreadNotices() {
        CleenUser me = signIn("13910000005");
        CleenUser fan = register("13910000006");
        long album = AlbumInfoTest.publish(me).getServerID();
        api().likeAlbum(album, fan.getToken(), "k").blockingFirst();
        api().follow(me.getId(), fan.getToken(), "k").blockingFirst();
        Activity center = Start.start(AppIntents.INSTANCE.activityNotificationCenter(RuntimeEnvironment.getApplication()));
        // The tab titles show the type's name with its unread count; the follow notice is listed
        // on the opening tab.
        assertTrue(Start.await(() -> Start.visibleTexts(center).containsAll(Arrays.asList("articles_liked (1)", "13910000006 followed you"))));
        ((ViewPager) center.findViewById(R.id.vViewPager)).setCurrentItem(NotificationType.articles_liked.ordinal());
        assertTrue(Start.await(() -> Start.visibleTexts(center).contains("13910000006 liked Trip")));
        Activity turned = Start.turn(center); // the tab still lists the likes
        assertTrue(Start.await(() -> Start.visibleTexts(turned).contains("13910000006 liked Trip")));
    }

    /** The banner's page loads (through the JVM's HTTP proxy, as the app's own requests go). */
    @Test
    public void bannerOpensItsPageInWebActivity() throws Exception {
        Activity home = Start.launch();
        ViewPager pager = home.findViewById(R.id.vBannerPager);
        assertTrue(Start.await(() -> pager.getAdapter() != null && pager.getChildCount() > 0));
        Start.tap(pager.getChildAt(0));
        Activity web = next(home);
        assertEquals("New A4 photo books", web.getIntent().getStringExtra("title"));
        // The URL the WebView last loaded is fetched again with a plain URLConnection to check
        // what it serves.
        URLConnection page = new URL(shadowOf((WebView) web.findViewById(R.id.vWebView)).getLastLoadedUrl()).openConnection();
        assertEquals("text/html", page.getContentType());
        // The "\\A" delimiter makes next() return the whole stream as one token.
        assertTrue(new Scanner(page.getInputStream(), "UTF-8").useDelimiter("\\A").next().contains("<h1>New A4 photo books</h1>"));
    }
}
