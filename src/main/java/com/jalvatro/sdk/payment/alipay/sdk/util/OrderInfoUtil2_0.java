/*
 * Builds the parameter maps for the Alipay account-authorization request and the app payment order
 * request, and turns such a map into a query string and into a signature. Both map builders return
 * a new HashMap holding mostly fixed values, with sign_type set to RSA2 or RSA by the rsa2 flag.
 * getSign and buildOrderParam join the same map the same way: keys are sorted and pairs are joined
 * with "&". The only difference is that getSign keeps values raw before passing the string to
 * SignUtils.sign, while buildOrderParam URL-encodes each value.
 */
package com.jalvatro.sdk.payment.alipay.sdk.util;

import com.jalvatro.sdk.payment.alipay.sdk.AlipayBizContent20170922;
import com.jalvatro.sdk.payment.alipay.util.SignUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import timber.log.Timber;

public class OrderInfoUtil2_0 {

	/**
	 * 构造授权参数列表
	 *
	 */
	public static Map<String, String> buildAuthInfoMap(String pid, String app_id, String target_id, boolean rsa2) {
		Map<String, String> keyValues = new HashMap<String, String>();

		// 商户签约拿到的app_id
		keyValues.put("app_id", app_id);

		// 商户签约拿到的pid
		keyValues.put("pid", pid);

		// 服务接口名称， 固定值
		keyValues.put("apiname", "com.alipay.account.auth");

		// 商户类型标识， 固定值
		keyValues.put("app_name", "mc");

		// 业务类型， 固定值
		keyValues.put("biz_type", "openservice");

		// 产品码， 固定值
		keyValues.put("product_id", "APP_FAST_LOGIN");

		// 授权范围， 固定值
		keyValues.put("scope", "kuaijie");

		// 商户唯一标识
		keyValues.put("target_id", target_id);

		// 授权类型， 固定值
		keyValues.put("auth_type", "AUTHACCOUNT");

		// 签名类型
		keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");

		return keyValues;
	}

	/**
	 * 构造支付订单参数列表
	 *
	 */
	public static  Map<String, String> buildOrderParamMap(String app_id,
                                                          AlipayBizContent20170922 alipayFactor, boolean rsa2) {
		// biz_content is written as a JSON object by string concatenation, with each value placed
		// between quotes as it is. The four leading fields are always written, and each later
		// field only when its getter is non-null. For example, with only the required fields set,
		// the result is {"subject":"…","out_trade_no":"…","total_amount":"…","product_code":"…"}.
		Map<String, String> keyValues = new HashMap<String, String>();

		// 商户签约拿到的app_id
		keyValues.put("app_id", app_id);

		StringBuilder builder = new StringBuilder();
        builder.append("{\"subject\":\"").append(alipayFactor.getSubject()).append("\"")
                .append(",\"out_trade_no\":\"").append(alipayFactor.getOutTradeNo()).append("\"")
                .append(",\"total_amount\":\"").append(alipayFactor.getTotalAmount()).append("\"")
                .append(",\"product_code\":\"").append(alipayFactor.getProductCode()).append("\"")
                .append(alipayFactor.getBody() != null ? ",\"body\":\"" + alipayFactor.getBody() + "\"" : "")
                .append(alipayFactor.getTimeoutExpress() != null ? ",\"timeout_express\":\"" + alipayFactor.getTimeoutExpress() + "\"" : "")
                .append(alipayFactor.getGoodsType() != null ? ",\"goods_type\":\"" + alipayFactor.getGoodsType() + "\"" : "")
                .append(alipayFactor.getPassbackParams() != null ? ",\"passback_params\":\"" + alipayFactor.getPassbackParams() + "\"" : "")
                .append(alipayFactor.getPromoParams() != null ? ",\"promo_params\":\"" + alipayFactor.getPromoParams() + "\"" : "")
                .append(alipayFactor.getExtendParams() != null ? ",\"extend_params\":\"" + alipayFactor.getExtendParams() + "\"" : "")
                .append(alipayFactor.getEnablePayChannels() != null ? ",\"enable_pay_channels\":\"" + alipayFactor.getEnablePayChannels() + "\"" : "")
                .append(alipayFactor.getDisablePayChannels() != null ? ",\"disable_pay_channels\":\"" + alipayFactor.getDisablePayChannels() + "\"" : "")
                .append(alipayFactor.getStoreId() != null ? ",\"store_id\":\"" + alipayFactor.getStoreId() + "\"" : "")
                .append(alipayFactor.getExtUserInfo() != null ? ",\"ext_user_info\":\"" + alipayFactor.getExtUserInfo() + "\"" : "")
                .append("}");

		keyValues.put("biz_content", builder.toString());

		keyValues.put("charset", "utf-8");
		keyValues.put("method", "alipay.trade.app.pay");
		// 回调地址
		keyValues.put("notify_url", "https://dashboard.payments.example/api/v1/payments/alipay_notify");
		// 签名类型
		keyValues.put("sign_type", rsa2 ? "RSA2" : "RSA");
		Date date = new Date();
		// The timestamp uses the device's default time zone and locale, and is taken when this map
		// is built, not when the request is sent.
		keyValues.put("timestamp", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(date));
		keyValues.put("version", "1.0");
		return keyValues;
	}

	/**
	 * 构造支付订单参数信息
	 *
	 */
	public static String buildOrderParam(Map<String, String> map) {
		// Keys sort in String natural order, which is case-sensitive and by code unit, so "app_id"
		// comes before "biz_content" and "version" comes last.
		List<String> keys = new ArrayList<String>(map.keySet());
		// key排序
		Collections.sort(keys);

		StringBuilder sb = new StringBuilder();

		// The loop stops one short of the end so that no "&" follows the last pair, which is
		// appended after the loop. An empty map makes keys.get(-1) throw
		// IndexOutOfBoundsException.
		for (int i = 0; i < keys.size() - 1; i++) {
			String key = keys.get(i);
			String value = map.get(key);
			// Values are form-encoded here, so a space becomes "+" and "{" becomes "%7B", while
			// keys are written unchanged.
			sb.append(buildKeyValue(key, value, true));
			sb.append("&");
		}

		String tailKey = keys.get(keys.size() - 1);
		String tailValue = map.get(tailKey);
		sb.append(buildKeyValue(tailKey, tailValue, true));

		return sb.toString();
	}

	/**
	 * 拼接键值对
	 */
	private static String buildKeyValue(String key, String value,
			boolean isEncode) {
		StringBuilder sb = new StringBuilder();
		sb.append(key);
		sb.append("=");
		// When isEncode is set, the value goes through URLEncoder with UTF-8. Java always supports
		// UTF-8, so the catch branch that appends the raw value does not run in practice.
		if (isEncode) {
			try {
				sb.append(URLEncoder.encode(value, "UTF-8"));
			} catch (UnsupportedEncodingException e) {
				sb.append(value);
			}
		} else {
			sb.append(value);
		}
		return sb.toString();
	}

	/**
	 * 对支付参数信息进行签名
	 *
	 */
	public static String getSign(Map<String, String> map, String rsaKey, boolean rsa2) {
		// The same map gives the same key order as in buildOrderParam, but values stay unencoded,
		// so the signature covers the raw text rather than the encoded query.
		List<String> keys = new ArrayList<String>(map.keySet());
		// key排序
		Collections.sort(keys);

		StringBuilder authInfo = new StringBuilder();
		for (int i = 0; i < keys.size() - 1; i++) {
			String key = keys.get(i);
			String value = map.get(key);
			authInfo.append(buildKeyValue(key, value, false));
			authInfo.append("&");
		}

		String tailKey = keys.get(keys.size() - 1);
		String tailValue = map.get(tailKey);
		authInfo.append(buildKeyValue(tailKey, tailValue, false));

		Timber.i("待签名字符串：" + authInfo);
		// The signing key and the rsa2 choice are passed straight to SignUtils.sign, and its
		// result is returned without further encoding.
		String oriSign = SignUtils.sign(authInfo.toString(), rsaKey, rsa2);
		return oriSign;
	}
}
