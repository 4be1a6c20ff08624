/*
 * Checks that LiveDataCallAdapterFactory turns a Retrofit call into LiveData carrying a NetResp,
 * for both a successful and a failed HTTP answer. Each test starts a local HTTP server that
 * answers every request with a fixed status and body. It builds a TBApi on that server with Gson
 * and the factory, observes the notifications call, and pumps the main looper until a response
 * arrives.
 */
package com.jalvatro.sdk.data.net.calladapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.jalvatro.sdk.data.model.constants.NotificationType;
import com.jalvatro.sdk.data.net.TBApi;
import com.jalvatro.sdk.data.net.resp.ApiRetrieveNotificationsResp;
import com.sun.net.httpserver.HttpServer;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@RunWith(RobolectricTestRunner.class)
public class LiveDataCallAdapterFactoryTest {

    private NetResp<ApiRetrieveNotificationsResp> notificationsAnswered(int status, String body) throws Exception {
        // Port 0 lets the system pick a free port, read back for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // Every path gets the same answer, so the call's arguments do not matter.
        server.createContext("/", ex -> {
            byte[] bytes = body.getBytes("UTF-8");
            // The exact byte length is sent, so the client reads a fixed-length body.
            ex.sendResponseHeaders(status, bytes.length);
            try (OutputStream out = ex.getResponseBody()) { out.write(bytes); }
        });
        server.start();
        try {
            TBApi api = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getAddress().getPort() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(new LiveDataCallAdapterFactory())
                    .build().create(TBApi.class);
            AtomicReference<NetResp<ApiRetrieveNotificationsResp>> resp = new AtomicReference<>();
            // observeForever needs no lifecycle owner; the observer stores each value it receives.
            api.retrieveServerNotifications("token", 1, "key", 0, NotificationType.system_messages).observeForever(resp::set);
            long deadline = System.currentTimeMillis() + 5000;
            // Up to 5 seconds: idling the main looper delivers values posted to it, and the sleep
            // gives the network thread time; null is returned on timeout.
            while (resp.get() == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            return resp.get();
        } finally {
            // Stopped even when building or observing throws, freeing the port.
            server.stop(0);
        }
    }

    @Test
    public void successfulCallGivesTheParsedBody() throws Exception {
        // "data" holds the notifications list, here empty.
        NetResp<ApiRetrieveNotificationsResp> resp = notificationsAnswered(200, "{\"code\":\"0000\",\"data\":[]}");
        assertTrue(resp.isSuccessful());
        assertEquals("0000", resp.getBody().getCode());
        assertEquals(0, resp.getBody().getNotifications().size());
    }

    @Test
    public void httpErrorGivesCodeAndErrorMessage() throws Exception {
        // A 500 with a plain-text body: no body is given, and the raw text becomes the error
        // message.
        NetResp<ApiRetrieveNotificationsResp> resp = notificationsAnswered(500, "server down");
        assertFalse(resp.isSuccessful());
        assertEquals(500, resp.getCode());
        assertEquals("server down", resp.getErrorMessage());
        assertNull(resp.getBody());
    }
}
