/*
 * Callback for getAsync, invoked on its worker thread with the request id and either the built
 * response or a failed one.
 */
package com.zenmeren.copayland.webservice.base;

public interface IPayLandServiceResponse {
	
	void onCallObtained(String id,BasePayLandResponse response );
	
}
