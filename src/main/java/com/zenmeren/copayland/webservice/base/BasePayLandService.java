/*
 * Sends a request as a form-encoded POST and turns the raw reply text into the request's own
 * response type. getSync runs processRequest on the caller's thread and builds the response by
 * reflection. getAsync runs getSync on a new thread and reports to the listener with the request
 * id. On the async path, a failure such as a missing constructor comes back as a plain failed
 * BasePayLandResponse instead of the requested subtype.
 */
package com.zenmeren.copayland.webservice.base;

import android.net.Uri;

import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.copayland.PayLandManager;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.net.HttpURLConnection;
import java.net.URL;

public class BasePayLandService {
	
	
	public static final String SERVICE_ID = "BASE_SERVICE";
		
	public BasePayLandService() {
	}

	/**
	 * Blocks on network I/O, so on Android it must not run on the main thread. Reflection errors,
	 * for example a response class without a (String) constructor, are thrown to the caller.
	 */
	public BasePayLandResponse getSync(BasePayLandRequest request) throws Exception {
		String result;
		try {
			result = processRequest(request);
		} catch (IOException e) {
			// A failed request still answers with the request's own response type, failed and
			// carrying the cause.
			return (BasePayLandResponse) request.getResponseClass().getDeclaredConstructor(String.class, String.class).newInstance("", e.getMessage());
		}
		// The reply text, including an error body, is passed to the response class's (String)
		// constructor to parse.
		Constructor<?extends BasePayLandResponse> constructor = request.getResponseClass().getDeclaredConstructor(new Class[] {String.class});
		return constructor.newInstance(result);
	}

	
	/**
	 * Returns at once, and the listener is called from the worker thread, so any UI work must be
	 * posted elsewhere. A null listener simply discards the result.
	 */
	public void getAsync(final BasePayLandRequest request, final IPayLandServiceResponse listener) {
		
		GetRequestThread getRequestThread = new GetRequestThread(request, listener);
		
		// run only catches Exception, so this handler still hands the listener a failed response
		// when an Error escapes the thread.
		getRequestThread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
			
			@Override
			public void uncaughtException(Thread thread, Throwable ex) {
				if(listener != null){ 
					listener.onCallObtained(request.getId(), new BasePayLandResponse(null));
				}
			}
		});
		getRequestThread.start();
	}
	
	
	
	class GetRequestThread extends Thread {
		BasePayLandRequest request;
		IPayLandServiceResponse listener;
		public GetRequestThread(BasePayLandRequest request,IPayLandServiceResponse listener) {
			this.request=request;
			this.listener = listener;
		}
	
		public void run() {
			try {
				BasePayLandResponse responseReturn = getSync(request);
				if(listener != null){
					if(responseReturn != null){
						listener.onCallObtained(request.getId(), responseReturn);
					}else{
						listener.onCallObtained(request.getId(), new BasePayLandResponse(null));
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
				if(listener != null){
					listener.onCallObtained(request.getId(), new BasePayLandResponse(null));
				}
			}
			
		}
	}

	
	/**
	 * Posts PNPClient and PNPGateway from PayLandManager together with the request's PNPData and
	 * PNPDigest, and returns the whole body as text. Every failure surfaces as an IOException,
	 * which getSync turns into a failed response.
	 */
	public String processRequest(BasePayLandRequest request) throws IOException {
		HttpURLConnection httpURLConnection = null;
		OutputStream wr = null;
		BufferedReader rd = null;
		try {
			boolean debugMode = PayLandManager.getInstance().isDebugMode();

			if(debugMode) LogUtils.d("COPayLand - Send Request:"+request.getUrl());

			if(debugMode) LogUtils.d("COPayLand - Service ID:"+request.getId());
			httpURLConnection =(HttpURLConnection) new URL(request.getUrl()).openConnection();
			httpURLConnection.setRequestMethod("POST");

			String encodedParams="";
			Uri.Builder builder = new Uri.Builder();
			
			builder.appendQueryParameter("PNPClient", PayLandManager.getInstance().getPnpClient())
			.appendQueryParameter("PNPGateway",PayLandManager.getInstance().getPnpGateway())
			.appendQueryParameter("PNPData",request.getPnpData())
			.appendQueryParameter("PNPDigest", request.getPnpDigest());				

			// Uri.Builder percent-encodes each value, giving a body of the form
			// PNPClient=…&PNPGateway=…&PNPData=…&PNPDigest=….
			encodedParams=builder.build().getEncodedQuery();

			if(debugMode) LogUtils.d("COPayLand - "+request.toString());
			httpURLConnection.setDoOutput(true);
			httpURLConnection.setRequestProperty("Accept-Charset", "UTF-8");
			httpURLConnection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
			
			InputStream in = null;
			int curr;
			wr=httpURLConnection.getOutputStream();
			byte buff[]=new byte[1024];
			in = new ByteArrayInputStream(encodedParams.getBytes("UTF-8"));
			// Copies the encoded body to the connection in chunks of up to 1024 bytes.
			while((curr=in.read(buff))!=-1){
				wr.write(buff, 0, curr);
			}
			// The body must be fully written before getResponseCode, which sends it and reads the
			// status.
			wr.close();
			httpURLConnection.connect();
			// If reading the status hits end of stream, 200 is assumed and the body is still read.
			int responseCode=200;
			try{
				responseCode = httpURLConnection.getResponseCode();
			}catch(EOFException ex){

			}
			if(debugMode) LogUtils.d("COPayLand - Response code: "+responseCode);
			
			// Prefer the error stream when the server reported an error
			InputStream input = httpURLConnection.getErrorStream();
			// This way an error status yields the body text instead of an exception from
			// getInputStream.
			if (input == null) {
			   input = httpURLConnection.getInputStream();
			}
			
			rd = new BufferedReader(new InputStreamReader(input,"UTF-8"));

			StringBuffer sb = new StringBuffer();
			String line;
			// readLine drops line breaks, so a multi-line body is joined into one string; JSON
			// parsing is unaffected.
			while ((line = rd.readLine()) != null)
			{
				sb.append(line);
			}
			rd.close();
			String stringResponse = sb.toString();
			if(debugMode) {
				LogUtils.d("COPayLand - Response:"+stringResponse);
			}
			
			return stringResponse;
			
		
		} catch (Exception ex) {
			ex.printStackTrace();
			// IOExceptions are rethrown as they are; any other exception is wrapped, so the method
			// exposes one checked type.
			if (ex instanceof IOException) throw (IOException) ex;
			throw new IOException(ex);
		} finally {
			// These closes cover exits by exception; closing again after the explicit closes is
			// harmless.
			if (wr != null) try { wr.close(); } catch (IOException ignored) {}
			if (rd != null) try { rd.close(); } catch (IOException ignored) {}
			if (httpURLConnection != null) httpURLConnection.disconnect();
		}
		
	
		
	}
	

	
	

}
