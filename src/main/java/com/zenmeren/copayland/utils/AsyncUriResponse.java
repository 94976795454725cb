/*
 * Turns a returned URI into JSON. The Ds_MerchantParameters query value is Base64-decoded, read as
 * UTF-8 text and parsed as a JSON object. If the parameter is absent, data is null and the
 * constructor throws.
 */
package com.zenmeren.copayland.utils;

import android.net.Uri;

import org.apache.commons.codec.binary.Base64;
import org.json.JSONObject;

public class AsyncUriResponse {

	private JSONObject paymentData;


	public AsyncUriResponse(Uri uri) throws Exception {

		String pnpData = uri.getQueryParameter("Ds_MerchantParameters");
		this.paymentData = decodeMerchantParameters(pnpData);
	}


	public JSONObject getPaymentData() {
		return paymentData;
	}


	private JSONObject decodeMerchantParameters(String data) throws Exception {
		byte[] mPDecoded = Base64.decodeBase64(data.getBytes("UTF-8"));

		String decodedData = new String(mPDecoded, "UTF-8");
		return new JSONObject(decodedData);
	}

}
