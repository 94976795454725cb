/*
 * Describes one service call: the response class to build, plus the PNPData payload and PNPDigest
 * sent with it. An id and a URL are set after construction. BasePayLandService posts these fields
 * and uses the response class by reflection to build the result.
 */
package com.zenmeren.copayland.webservice.base;

import com.zenmeren.copayland.PayLandManager;

public class BasePayLandRequest {


	private String id;
	private String url;
	private String pnpData;
	private String pnpDigest;
	/**
	 * Must be a BasePayLandResponse subclass that declares both a (String) and a (String, String)
	 * constructor, because getSync looks both up with getDeclaredConstructor.
	 */
	private Class responseClass;

	
	public BasePayLandRequest(Class responseClass,String pnpData,String pnpDigest) {
		this.responseClass = responseClass;
		this.pnpData = pnpData;
		this.pnpDigest = pnpDigest;
	}



	public String getId() {
		return id;
	}
	
	/**
	 * The id is not sent. It is handed back to the listener with the response, so callers can tell
	 * concurrent calls apart.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public String getUrl() {
		return url;
	}
	
	/**
	 * Must be set before the request is sent, because processRequest opens this URL.
	 */
	public void setUrl(String url) {
		this.url = url;
	}

	public String getPnpData() {
		return pnpData;
	}

	public String getPnpDigest() {
		return pnpDigest;
	}




	public Class getResponseClass(){
		return responseClass;
	}



	@Override
	public String toString() {
		// Includes the client and gateway values from the PayLandManager singleton, matching what
		// processRequest sends.
		StringBuilder builder = new StringBuilder();
		builder.append("\nPNPClient:");
		builder.append(PayLandManager.getInstance().getPnpClient());
		builder.append("\nPNPGateway:");
		builder.append(PayLandManager.getInstance().getPnpGateway());
		builder.append("\nPNPData:");
		builder.append(getPnpData());
		builder.append("\nPNPDigest:");
		builder.append(getPnpDigest());
		return builder.toString();
	}
}
