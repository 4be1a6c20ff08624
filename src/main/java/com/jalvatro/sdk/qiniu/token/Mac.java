/*
 * Signs bytes with the stored pair; the secret is turned into bytes once, in the constructor. Each
 * call makes its own javax.crypto.Mac, so calls share no signing state.
 */
package com.jalvatro.sdk.qiniu.token;

import com.qiniu.android.utils.UrlSafeBase64;

import javax.crypto.spec.SecretKeySpec;

/**
 * Qiniu access/secret key pair; signs data as "accessKey:urlsafe-base64(HMAC-SHA1(data))".
 */
public class Mac {
    public final String accessKey;
    public final byte[] secretKey;

    public Mac(String accessKey, String secretKey) {
        this.accessKey = accessKey;
        this.secretKey = secretKey.getBytes();
    }

    public String signWithData(byte[] data) throws AuthException {
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(secretKey, "HmacSHA1"));
            return accessKey + ":" + UrlSafeBase64.encodeToString(mac.doFinal(data));
        } catch (Exception e) {
            throw new AuthException("sign failed", e);
        }
    }
}
