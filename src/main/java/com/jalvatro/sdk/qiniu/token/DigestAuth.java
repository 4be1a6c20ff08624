package com.jalvatro.sdk.qiniu.token;

import com.jalvatro.sdk.qiniu.Conf;

/**
 * Signs data with the given Mac, or with one built from the configured access and secret keys when
 * none is passed.
 */
public class DigestAuth {
	
	public static String signWithData(Mac auth, byte[] data) throws AuthException{
		if(auth == null){
			auth = new Mac(Conf.INSTANCE.getACCESS_KEY(), Conf.INSTANCE.getSECRET_KEY());
		}
		return auth.signWithData(data);
	}
}
