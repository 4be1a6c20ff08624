/*
 * Checks that QiNiuToken builds an upload token of access key, signature and encoded put policy
 * joined by colons, the policy's scope being files: followed by the key.
 */
package com.jalvatro.sdk.qiniu.token;

import static org.junit.Assert.assertEquals;

import android.util.Base64;
import com.jalvatro.sdk.qiniu.QiNiuConf;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class QiNiuTokenTest {
    @Test
    public void tokenIsTheSignedPutPolicyForTheKey() throws Exception {
        String[] parts = new QiNiuToken().start("2018/a.jpg").split(":");
        QiNiuConf conf = QiNiuConf.Companion.getInstance();
        assertEquals(conf.getAccessKey(), parts[0]);
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(conf.getSecretKey().getBytes(), "HmacSHA1"));
        // The signature is recomputed as the URL-safe, unwrapped Base64 of an HMAC-SHA1 over the
        // encoded policy text, keyed with the configured secret key.
        assertEquals(Base64.encodeToString(mac.doFinal(parts[2].getBytes()), Base64.URL_SAFE | Base64.NO_WRAP), parts[1]);
        JSONObject policy = new JSONObject(new String(Base64.decode(parts[2], Base64.URL_SAFE)));
        assertEquals("files:2018/a.jpg", policy.getString("scope"));
    }
}
