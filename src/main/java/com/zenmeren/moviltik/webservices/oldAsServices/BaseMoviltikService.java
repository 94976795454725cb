/*
 * Posts a JSON request to a service URL on a background AsyncTask and hands a BaseMoviltikResponse
 * to the subclass's processServiceResponse on the main thread. The task parses the reply with
 * createResponse and, when caching is on and the reply succeeded, stores the raw JSON under a key
 * derived from the request. Offline, the cached reply for the same request is used instead. Any
 * failure yields null, which onPostExecute turns into a network or general error response, so
 * processServiceResponse never receives null.
 */
package com.zenmeren.moviltik.webservices.oldAsServices;

import android.os.AsyncTask;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.HttpClientBuilderManager;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.commons.webservice.BaseService;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;

import java.util.HashMap;

import org.apache.http.HttpResponse;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.StringEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

	public abstract class BaseMoviltikService extends BaseService {

	private final static String JSON_KEY_MESSAGE = "message";
	public final static String JSON_KEY_CODE = "code";
	public final static String JSON_KEY_ERROR = "errorMessage";
	public final static String JSON_KEY_DATA = "data";
	public final static String JSON_RESULT_SUCCESS_VALUE = "SUCCESS";

	/**
	 * Set once in the constructor; it only decides whether successful replies are written to the
	 * cache, while the offline cache lookup runs regardless.
	 */
	private final boolean mSaveCache;
	/**
	 * Used as the message of general error responses; stays null until setGeneralErrorMessage is
	 * called.
	 */
	private String mGeneralErrorMessage;
	/**
	 * Each service keeps its own task, so cancelRequest and hasFinished act on the request this
	 * service started last.
	 */
	private volatile AsyncTask<BaseMoviltikRequest,Void,BaseMoviltikResponse> mTaskProcess;

	// ------------------------------------------------------------
	//
	//	C O N S T R U C T O R
	//
	// ------------------------------------------------------------

	public BaseMoviltikService(String id, String pServiceUrl, boolean pSaveCache){
		super(id);

		mSaveCache = pSaveCache;
		setServiceUrl(pServiceUrl);
	}

	
	// ------------------------------------------------------------
	//
	//	I N S T A N C E   M E T H O D S
	//
	// ------------------------------------------------------------

	public void cancelRequest(){
		// cancel(true) may interrupt the background work; AsyncTask then skips onPostExecute, so
		// processServiceResponse is not called for that request.
		if(mTaskProcess != null) mTaskProcess.cancel(true);
	}

	public boolean hasFinished(){
		if(mTaskProcess == null) return true;
		return mTaskProcess.getStatus().equals(AsyncTask.Status.FINISHED);
	}



	@SuppressWarnings("unchecked")
	protected void processServiceRequest(BaseMoviltikRequest pRequest){
		// Replaces the previous task reference without cancelling it, so an earlier request still
		// running will also call processServiceResponse when it ends. AsyncTask.execute expects to
		// be called on the main thread.
		mTaskProcess = new TaskProcessServiceRequest().execute(pRequest);
	}

	protected abstract void processServiceResponse(BaseMoviltikResponse pResponse);



	private class TaskProcessServiceRequest extends AsyncTask<BaseMoviltikRequest,Void, BaseMoviltikResponse>{
		
		protected BaseMoviltikResponse doInBackground(BaseMoviltikRequest... paramsWrapper) {
			BaseMoviltikRequest params = paramsWrapper[0];
			try{
				
				LogUtils.d(id+" Request:"+params.getJSONObject().toString());
				
				//Sin conexion conseguimos la respuesta de la cache
				if(!NetworkUtils.isNetworkAvailable(MoviltikApplication.getInstance().getApplicationContext())){
					// A null return here, meaning nothing is cached, reaches onPostExecute, which
					// reports the network error if the network is still down.
					return retrieveResponseFromCache(params);
				}
					
				StringEntity se = new StringEntity(params.getJSONObject().toString(), org.apache.http.protocol.HTTP.UTF_8);
		        se.setContentType("application/json;charset=UTF-8");
			        
				HttpPost post = new HttpPost(getServiceUrl());                                  

		        post.addHeader("AppLanguage", MoviltikApplication.getCurrent().getLanguage() );
		        post.addHeader("BUNDLE_ID", "com.vilanova.app");
		        post.addHeader("API_VERSION", "2");
		        post.addHeader("APP_VERSION", "1.6");

		        post.setEntity(se);
		        // The HTTP status code is not checked; any body that parses as JSON with a code
		        // key becomes a response, and anything else throws into the catch below.
		        HttpResponse response = HttpClientBuilderManager.buildHttpClient().execute(post);
		        
		        String entity = EntityUtils.toString(response.getEntity());
		        LogUtils.d(id+" Response:"+entity);
				JSONObject jsonResponse = new JSONObject(entity);
					
				BaseMoviltikResponse baseResponse = createResponse(jsonResponse);
				
				if(mSaveCache && baseResponse.isSuccess()){
					cacheResponse(params, jsonResponse);
				}
				return baseResponse;
				
			}
			catch(Exception e){
				e.printStackTrace();
			}
			return null;
		}
		
		protected void onPostExecute(BaseMoviltikResponse response) {
			// Example: a reply with code "success" is non-null and goes straight to the subclass;
			// a timeout gives null, and with the network up the general error message is used.
			if(response != null){
				processServiceResponse(response);
			}
			else if(!NetworkUtils.isNetworkAvailable(MoviltikApplication.getCurrent())){
				processServiceResponse(createNetworkErrorResponse());
			}
			else{
				processServiceResponse(createGeneralErrorResponse());
			}
		}
		
	}

	// Generar la clave que usara la cache
	private String generateCacheKey(JSONObject requestObject){
		// The key is the service id alone for a null request, otherwise the id, an underscore and
		// the MD5 of the request's JSON text, so two requests share an entry only when their JSON
		// strings are identical.
		if(requestObject == null) return id;
		else{
			return (id+"_"+MD5Utils.calculateMD5(requestObject.toString()));
		}
	}
	
	public String getGeneralErrorMessage() {
		return mGeneralErrorMessage;
	}

	public void setGeneralErrorMessage(String pGeneralErrorMessage) {
		mGeneralErrorMessage = pGeneralErrorMessage;
	}

	
	private BaseMoviltikResponse createGeneralErrorResponse(){
		BaseMoviltikResponse errorResponse = new BaseMoviltikResponse();
		errorResponse.setSuccess(false);
		errorResponse.setErrorMessage(getGeneralErrorMessage());
		return errorResponse;
	}

	private BaseMoviltikResponse createNetworkErrorResponse(){
		BaseMoviltikResponse errorResponse = new BaseMoviltikResponse();
		errorResponse.setSuccess(false);
		errorResponse.setErrorMessage(I18nUtils.getTranslatedResource(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO));
		return errorResponse;
	}
	
	private BaseMoviltikResponse retrieveResponseFromCache(BaseMoviltikRequest params) throws JSONException{
		//Si el resultado esta cacheado lo recuperamos y creamos una respuesta a partir de esta
		String key = generateCacheKey(params.getJSONObject());
		HashMap<String, String> cacheResult = MoviltikApplicationCache.getInstance().loadCacheResult();
		
		if(cacheResult.containsKey(key))
		{
			LogUtils.d(id+" ResponseFromCache:"+cacheResult.get(key));
			return createResponse(new JSONObject(cacheResult.get(key)));
		}else{
			//Si no hay respuesta cachaeda devolvemos null para que se muestre el mensaje de error de conexion
			return null;
		}
	}
	
	private void cacheResponse(BaseMoviltikRequest params, JSONObject jsonResponse) throws JSONException{
		String key = generateCacheKey(params.getJSONObject());
		// Loads the whole map, adds or overwrites this key, then saves the whole map back.
		HashMap<String, String> cacheResult = MoviltikApplicationCache.getInstance().loadCacheResult();
		cacheResult.put(key, jsonResponse.toString());
    	MoviltikApplicationCache.getInstance().saveCacheResult(cacheResult);
	}
	
	private BaseMoviltikResponse createResponse(JSONObject jsonResponse) throws JSONException{
		BaseMoviltikResponse moviltikResponse = new BaseMoviltikResponse();
		// Success is true when code equals SUCCESS ignoring case; getString throws if code is
		// absent.
		moviltikResponse.setSuccess(jsonResponse.getString(JSON_KEY_CODE).equalsIgnoreCase(JSON_RESULT_SUCCESS_VALUE));
		moviltikResponse.setErrorMessage(jsonResponse.has(JSON_KEY_ERROR)? jsonResponse.getString(JSON_KEY_ERROR):"");
		// The payload falls back from data to message to null, so a reply carrying only a message
		// still exposes it as data.
		moviltikResponse.setData(jsonResponse.has(JSON_KEY_DATA)? jsonResponse.get(JSON_KEY_DATA):jsonResponse.has(JSON_KEY_MESSAGE)?jsonResponse.get(JSON_KEY_MESSAGE):null);
		return moviltikResponse;
	}
}
