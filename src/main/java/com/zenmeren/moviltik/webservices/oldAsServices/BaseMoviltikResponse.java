/*
 * Holds a parsed service reply: whether its code meant success, its error message, and its
 * payload.
 */
package com.zenmeren.moviltik.webservices.oldAsServices;

public class BaseMoviltikResponse {

	// "code": "SUCCESS",
	//"errorMessage": null,
	//"data": { ... }}

	private boolean mSuccess;
	private String mErrorMessage;
	private Object mData;

	public BaseMoviltikResponse(){}

	/**
	 * Copies the three fields; the data object is shared with the original response, not cloned.
	 */
	public BaseMoviltikResponse(BaseMoviltikResponse originalResponse){
		setData(originalResponse.getData());
		setErrorMessage(originalResponse.getErrorMessage());
		setSuccess(originalResponse.isSuccess());
	}

	public boolean isSuccess() {
		return mSuccess;
	}

	public void setSuccess(boolean pSuccess) {
		mSuccess = pSuccess;
	}

	public String getErrorMessage() {
		return mErrorMessage;
	}

	public void setErrorMessage(String pErrorMessage) {
		mErrorMessage = pErrorMessage;
	}

	public Object getData() {
		return mData;
	}

	public void setData(Object pData) {
		mData = pData;
	}

}
