/*
 * Runs the app's two network clients against a local StubServer and checks the server's rules
 * through them. Before each test, a server starts on a new temporary directory, the value from
 * start() goes into the jalvatro.server.url property, and NetModule builds one Retrofit that
 * serves both TBApi and Api. Each test makes blocking calls and judges every response with the
 * validation objects the app uses. After each test the server stops and the property is cleared,
 * so no address is carried into the next test.
 */
package com.jalvatro.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.jalvatro.app.data.net.Api;
import com.jalvatro.app.data.net.ApiRespValidation;
import com.jalvatro.app.data.net.resp.BannersResp;
import com.jalvatro.app.di.NetModule;
import com.jalvatro.sdk.data.model.constants.PrivacyType;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.net.TBApiRespValidation;
import com.jalvatro.sdk.data.net.app.req.ApiUserLoginReq;
import com.jalvatro.sdk.data.net.model.ApiLocalSharedAlbumData;
import com.jalvatro.sdk.data.net.model.ApiPublishedAlbum;
import com.jalvatro.sdk.data.net.model.ApiPublishedPage;
import com.jalvatro.sdk.data.net.req.ApiRegisterReq;
import com.jalvatro.sdk.data.net.req.ApiShareAlbumReq;
import com.jalvatro.sdk.data.net.resp.ApiOrdersResp;
import com.jalvatro.sdk.data.net.resp.ApiShareAlbumResp;
import com.jalvatro.sdk.data.net.resp.ApiUserLoginResp;
import java.nio.file.Files;
import java.util.Collections;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;

/** The server's rules, through TBApi and Api as NetModule builds them. */
@RunWith(RobolectricTestRunner.class)
public class StubServerTest {
    private StubServer server;
    private TBApi tbApi;
    private Api api;

    @Before
    public void start() throws Exception {
        server = new StubServer(Files.createTempDirectory("stub-server").toFile());
        // The property is set before NetModule builds its client and the two APIs, so they are
        // built with this test's server address.
        System.setProperty("jalvatro.server.url", server.start());
        NetModule module = new NetModule();
        Retrofit retrofit = module.retrofit(new Gson(), module.okhttpClient());
        tbApi = module.tbApi(retrofit);
        api = module.api(retrofit);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("jalvatro.server.url");
    }

    /**
     * Registers a new account and returns its token. A code is requested first, then
     * smsCode(phone) reads from the server the code for that phone, and that code goes into the
     * register request. Each test uses its own phone number.
     */
    private String register(String phone, String password) {
        tbApi.sendSMSVerifyCode(phone, "k", "8").blockingFirst();
        return tbApi.register(new ApiRegisterReq(phone, password, server.smsCode(phone)), "k", "CN").blockingFirst().getToken();
    }

    @Test
    public void registeredUserCanLogIn() {
        String token = register("13800000001", "secret");
        // The login response's auth token must equal the token that register returned.
        ApiUserLoginResp resp = tbApi.login(new ApiUserLoginReq("13800000001", "secret", "qq", "k")).blockingFirst();
        assertTrue(TBApiRespValidation.INSTANCE.isUserLoginSuccess(resp));
        assertEquals(token, resp.getAuthToken());
    }

    @Test
    public void refusalsFailTheEndpointsRuleWithTheReason() {
        register("13800000002", "secret");
        // A wrong password still gives a response, not an error: blockingFirst returns it, the
        // endpoint's rule reports failure, and getMessage carries the reason.
        ApiUserLoginResp login = tbApi.login(new ApiUserLoginReq("13800000002", "guess", "qq", "k")).blockingFirst();
        assertFalse(TBApiRespValidation.INSTANCE.isUserLoginSuccess(login));
        assertEquals("wrong cellphone or password", login.getMessage());
        // With a null token the orders call is refused in the same way, and the reason is in the
        // message.
        ApiOrdersResp orders = tbApi.retrieveUserOrders(null, "", "", "", "k").blockingFirst();
        assertFalse(TBApiRespValidation.INSTANCE.isRetrieveOrderSuccess(orders));
        assertEquals("auth_token required", orders.getMessage());
    }

    @Test
    public void sharedAlbumCanBeFetchedAndLiked() {
        String token = register("13800000003", "secret");
        // Shares one public album with one page. The response carries a server ID, which the like
        // call uses, and an album UUID, which the fetch uses.
        ApiShareAlbumResp shared = tbApi.shareAlbum(new ApiShareAlbumReq("k", "8", token, new ApiLocalSharedAlbumData("Trip",
                PrivacyType.public_, 5, "c.jpg", "cb.jpg", "o.jpg", Collections.singletonList(new ApiPublishedPage("1.jpg", "day one")),
                Collections.emptyList()))).blockingFirst();
        assertTrue(TBApiRespValidation.INSTANCE.isLikeAlbumSuccess(tbApi.likeAlbum(shared.getServerID(), token, "k").blockingFirst()));
        // The fetch is made with the token of the user who liked the album, so it shows one like
        // and isCurrentUserLiked true.
        ApiPublishedAlbum album = tbApi.retrievePublishedAlbumContent(shared.getAlbumUUID(), token, "singleImgs_subjects")
                .blockingFirst().getAlbum();
        assertEquals("Trip", album.getTitle());
        assertEquals(1, album.getLikesCount());
        assertTrue(album.isCurrentUserLiked());
    }

    @Test
    public void bannersComeFromTheSeed() {
        // No account is needed: the banners come from the data the server starts with, so the
        // first title is fixed.
        BannersResp resp = api.getBanners("k").blockingFirst();
        assertTrue(ApiRespValidation.INSTANCE.isRetrieveBannersSuccess(resp));
        assertEquals("New A4 photo books", resp.getBanners().get(0).getTitle());
    }
}
