package com.jalvatro.sdk.data.net.calladapter

import android.os.Looper
import com.jalvatro.sdk.data.net.TBApi
import com.jalvatro.sdk.data.net.resp.ApiRetrieveNotificationsResp
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.net.InetSocketAddress

@RunWith(RobolectricTestRunner::class)
class LiveDataCallAdapterFactoryTest {

    private fun notificationsAnswered(status: Int, body: String): NetResp<ApiRetrieveNotificationsResp> {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { ex ->
            val bytes = body.toByteArray()
            ex.sendResponseHeaders(status, bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        server.start()
        try {
            val api = Retrofit.Builder().baseUrl("http://127.0.0.1:${server.address.port}/")
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(LiveDataCallAdapterFactory())
                .build().create(TBApi::class.java)
            var resp: NetResp<ApiRetrieveNotificationsResp>? = null
            api.retrieveServerNotifications("token", 1, "key").observeForever { resp = it }
            val deadline = System.currentTimeMillis() + 5000
            while (resp == null && System.currentTimeMillis() < deadline) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            return resp!!
        } finally {
            server.stop(0)
        }
    }

    @Test
    fun successfulCallGivesTheParsedBody() {
        val resp = notificationsAnswered(200, """{"code":"200","data":[]}""")
        assertTrue(resp.isSuccessful)
        assertEquals("200", resp.body!!.code)
        assertEquals(0, resp.body!!.notifications.size)
    }

    @Test
    fun httpErrorGivesCodeAndErrorMessage() {
        val resp = notificationsAnswered(500, "server down")
        assertFalse(resp.isSuccessful)
        assertEquals(500, resp.code)
        assertEquals("server down", resp.errorMessage)
        assertNull(resp.body)
    }
}
