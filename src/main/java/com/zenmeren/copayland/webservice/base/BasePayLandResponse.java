/*
 * Wraps a service reply by scanning the JSON text for an error description, an error code,
 * encrypted PNPData and a PNPDigest. PNPData is decrypted through PayLandManager and parsed into
 * pnpData. success becomes true only when that decryption and parse succeed. BasePayLandService
 * builds subclasses reflectively through the (String) and (String, String) constructors.
 */
package com.zenmeren.copayland.webservice.base;

import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.copayland.PayLandManager;
import com.zenmeren.copayland.utils.Constants;

import org.json.JSONObject;

public class BasePayLandResponse {

	protected boolean success;
	protected String errorMessage;
	protected String errorCode;
	protected JSONObject pnpData;
	protected String encryptData;
	protected String pnpDigest;

	public BasePayLandResponse(){

	}

	/**
	 * Used for transport failures: success stays false and no data is set.
	 */
	public BasePayLandResponse(String code,String message){
		this.success = false;
		this.errorCode = code;
		this.errorMessage = message;
	}


	/**
	 * Any exception, including one from a null or non-JSON result, is caught. The response is left
	 * failed, keeping whatever fields were read before the failure.
	 */
	public BasePayLandResponse(String result) {
		super();
		success = false;
		JSONObject jsonObject;

		try {
			jsonObject = new JSONObject(result);


			if(jsonObject.has(Constants.JSONPNPDataPayment.DESCRIPTION)){
				errorMessage = jsonObject.getString(Constants.JSONPNPDataPayment.DESCRIPTION);
			}
			if(jsonObject.has("PNPError")){
				errorCode = jsonObject.getString("PNPError");
				// PNPData is handled after this check, so a reply carrying both PNPError and
				// decryptable PNPData ends with success true.
				success = false;
			}
			if(jsonObject.has("PNPData")){
				setEncryptData(jsonObject.getString("PNPData"));
			}

			if(jsonObject.has("PNPDigest")){
				setPnpDigest(jsonObject.getString("PNPDigest"));
			}



		} catch (Exception e) {
			e.printStackTrace();
		}
	}





	public boolean isSuccess() {
		return success;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	public String getErrorCode() {
		return errorCode;
	}

	public JSONObject getPNPData() {
		return pnpData;
	}

	public String getEncryptData() {
		return encryptData;
	}



	public String getPnpDigest() {
		return pnpDigest;
	}

	/**
	 * Decrypting inside the setter means every call recomputes pnpData and success. On failure,
	 * errorMessage is replaced by the exception's message.
	 */
	public void setEncryptData(String encryptData) {
		this.encryptData = encryptData;
		try{
			String decryptData = PayLandManager.getInstance().decrypt(encryptData);
			pnpData = new JSONObject(decryptData);
			success = true;
		}catch(Exception e){
			success = false;
			errorMessage = e.getMessage();
		}		
	}



	public void setPnpDigest(String pnpDigest) {
		this.pnpDigest = pnpDigest;
	}



	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		if(isSuccess()){
			builder.append("Success!");
			if(getPNPData()!=null){
				builder.append("\nPNPData:");
				builder.append(getPNPData().toString());
			}
		}else{
			builder.append("Error...");
			builder.append("\nCode:");
			builder.append(StringUtils.getStringNullSafe(getErrorCode()));
			builder.append("\nMessage:");
			builder.append(StringUtils.getStringNullSafe(getErrorMessage()));
		}
		return builder.toString();
	}
}
