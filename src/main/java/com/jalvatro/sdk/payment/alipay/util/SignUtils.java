/*
 * Signs the UTF-8 bytes of a string using RSA with SHA-1. The private key is supplied as
 * Base64-encoded PKCS#8 text and is decoded with the sibling Base64 class, which also encodes the
 * signature for the return value.
 */
package com.jalvatro.sdk.payment.alipay.util;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public class SignUtils {
	/**
	 * 使用私钥对订单信息进行签名
	 *
	 * @param content 待签名内容
	 * @param privateKey Base64编码的PKCS8私钥
	 * @return Base64编码的签名，失败时返回null
	 */
	public static String sign(String content, String privateKey) {
		String charset = "UTF-8";
		try {
			PKCS8EncodedKeySpec keySpec = new PKCS8EncodedKeySpec(
					Base64.decode(privateKey));
			KeyFactory keyf = KeyFactory.getInstance("RSA");
			PrivateKey priKey = keyf.generatePrivate(keySpec);
			Signature signature = Signature.getInstance("SHA1WithRSA");
			signature.initSign(priKey);
			signature.update(content.getBytes(charset));
			byte[] signed = signature.sign();
			return Base64.encode(signed);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}
}
