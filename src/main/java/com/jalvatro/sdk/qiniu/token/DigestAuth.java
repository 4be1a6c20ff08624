/*
 * Signs data with the given Mac, or with one built from the configured access and secret keys when
 * null is passed.
 */
package com.jalvatro.sdk.qiniu.token;

import com.jalvatro.sdk.qiniu.QiNiuConf;

public class DigestAuth {
	
	public static String signWithData(Mac auth, byte[] data) throws AuthException{
		if(auth == null){
			auth = new Mac(QiNiuConf.Companion.getInstance().getAccessKey(), QiNiuConf.Companion.getInstance().getSecretKey());
		}
		return auth.signWithData(data);
	}
}
