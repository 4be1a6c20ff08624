package com.jalvatro.stubserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The server's rules, called on the paths TBApi declares. */
public class StubServerTest {
    private StubServer server;
    private String base;
    private int status;

    @Before
    public void start() throws Exception {
        server = new StubServer(Files.createTempDirectory("stub-server").toFile());
        base = server.start();
    }

    @After
    public void stop() {
        server.stop();
    }

    private JsonObject call(String method, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod(method);
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) { out.write(body.getBytes(StandardCharsets.UTF_8)); }
        }
        status = c.getResponseCode();
        try (InputStream in = status < 400 ? c.getInputStream() : c.getErrorStream()) {
            return new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    private String register(String phone, String password) throws Exception {
        call("GET", "api/v1/send_sms_auth_code?cellphone=" + phone + "&api_key=k&api_version=1", null);
        return call("POST", "api/v1/register_phone?api_key=k", "{\"cellphone\":\"" + phone + "\",\"password\":\""
                + password + "\",\"auth_code\":\"" + server.smsCode(phone) + "\"}").get("auth_token").getAsString();
    }

    private JsonObject login(String phone, String password) throws Exception {
        return call("POST", "api/v1/jalvatro_sdk_users/sign_in",
                "{\"cellphone\":\"" + phone + "\",\"password\":\"" + password + "\",\"api_key\":\"k\"}");
    }

    @Test
    public void registeredUserCanLogIn() throws Exception {
        String token = register("13800000001", "secret");
        JsonObject resp = login("13800000001", "secret");
        assertEquals(200, status);
        assertEquals("0000", resp.get("code").getAsString());
        assertEquals(token, resp.get("auth_token").getAsString());
    }

    @Test
    public void loginWithWrongPasswordFails() throws Exception {
        register("13800000002", "secret");
        assertEquals("wrong cellphone or password", login("13800000002", "guess").get("message").getAsString());
        assertEquals(401, status);
    }

    @Test
    public void callWithoutTokenIsRefused() throws Exception {
        call("GET", "api/v1/users/orders?state=&print_request_status=&shipment_state=&api_key=k", null);
        assertEquals(401, status);
    }

    @Test
    public void sharedAlbumCanBeFetchedAndLiked() throws Exception {
        String token = register("13800000003", "secret");
        JsonObject shared = call("POST", "api/v1/albums", "{\"api_key\":\"k\",\"sdk_ver\":\"1\",\"auth_token\":\"" + token
                + "\",\"album\":{\"title\":\"Trip\",\"authority\":\"public_\",\"local_id\":5,\"cover_url\":\"c.jpg\","
                + "\"cover_with_back_url\":\"cb.jpg\",\"origin_cover_url\":\"o.jpg\",\"contents\":[{\"img_url\":\"1.jpg\","
                + "\"text_content\":\"day one\"}],\"page_image_urls\":[]}}");
        String uuid = shared.get("album_UUID").getAsString();
        long id = shared.get("server_id").getAsLong();
        call("POST", "api/v1/albums/" + id + "/like?auth_token=" + token + "&api_key=k", null);
        assertEquals(200, status);
        JsonObject album = call("GET", "api/v1/albums/" + uuid + "?auth_token=" + token, null).getAsJsonObject("article");
        assertEquals("Trip", album.get("title").getAsString());
        assertEquals(1, album.get("likes_count").getAsInt());
        assertTrue(album.get("liked_by_current_user").getAsBoolean());
    }
}
