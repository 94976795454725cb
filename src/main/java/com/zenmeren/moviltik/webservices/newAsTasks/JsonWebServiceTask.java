/*
 * Base for tasks that POST a JSON request to a web service and turn the reply into a typed result,
 * falling back to stored replies when offline. Subclasses supply the URL, request body, parser and
 * a configuration that says whether successful replies are stored. Offline, the stored reply is
 * looked up under the class name plus an MD5 of the request text. Online, the request is sent, the
 * HTTP status and the reply's code field are checked, the reply is optionally stored, and its data
 * member or the whole object is parsed. getRequest is called several times per run and must return
 * the same JSON each time.
 */
package com.zenmeren.moviltik.webservices.newAsTasks;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.MD5Utils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.MoviltikApplicationCache;
import com.zenmeren.moviltik.R;
import com.microsoft.appcenter.crashes.Crashes;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import java9.util.concurrent.CompletableFuture;
import java9.util.concurrent.CompletionException;

import javax.security.auth.login.LoginException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonWebServiceTask<ResultType> extends SimpleSuccessFailTask<ResultType> {

    private boolean mLogResponse = false, mLogRequest = false;
    /**
     * Simple class name, used as the log prefix and as the start of every cache key, so two
     * classes with the same simple name share stored replies.
     */
    private final String M_ID;
    /**
     * Kept in a field so onCancel can abort the connection from another thread.
     */
    private HttpURLConnection mConnection;

    public JsonWebServiceTask() {
        this.M_ID = getClass().getSimpleName();
    }

    /* Modo alternativo opcional al uso de AsyncTask, basado en CompletableFuture. */
    public CompletableFuture<ResultType> getAsFuture() {
        // Runs the same work on the CompletableFuture default pool instead of through AsyncTask;
        // failures arrive wrapped in CompletionException.
        return CompletableFuture.supplyAsync(this::doInBackgroundAsRuntime);
    }

    @Override
    protected final ResultType doInBackground() throws Exception {
        ResultType resultType = null;
        if (!NetworkUtils.isNetworkAvailable(MoviltikApplication.getInstance().getApplicationContext())) {
            // The request is built here only for logging; if building it fails, the error is
            // reported as a failure to connect.
            try {
                String requestLog = getRequest().toString();
                if (mLogRequest) LogUtils.d(M_ID + " \tRequest:" + requestLog);
            } catch (Exception e) {
                Crashes.trackError(e);
                throw new Exception(I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_PODIDO_CONECTAR_CON_EL_SERVICIO));
            }

            if (!isTheResponseCachedFor(getRequest())) {
                throw new Exception(I18nUtils.getTranslatedResource(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO));
            } else {
                try {
                    JSONObject cachedObj = retrieveResponseFromCache(getRequest());
                    // Stored replies are whole response objects, so the data member is unwrapped
                    // the same way as in the online path.
                    return parseResponse(cachedObj.has("data") ? cachedObj.get("data") : cachedObj);
                } catch (JSONException | ClassCastException e) {
                    e.printStackTrace();
                    throw new Exception(I18nUtils.getTranslatedResource(R.string.TR_ERROR_INESPERADO));
                }
            }
        }


        try {
            URL url = null;
            url = new URL(getUrl());
            // Returns null early if the task was cancelled before the connection is opened, or
            // before it is started.
            if (isCancelled()) return null;
            mConnection = (HttpURLConnection) url.openConnection();
            mConnection.setConnectTimeout(10_000);
            // Enabling output makes HttpURLConnection send the request as a POST.
            mConnection.setDoOutput(true);
            mConnection.setRequestProperty("Accept-Charset", "UTF-8");
            mConnection.setRequestProperty("Content-Type",
                    "application/json; charset=UTF-8");
            mConnection.setRequestProperty("AppLanguage", getLanguage());
            mConnection.setRequestProperty("BUNDLE_ID", "com.vilanova.app");
            mConnection.setRequestProperty("API_VERSION", "2");
            mConnection.setRequestProperty("APP_VERSION", "1.6");

            JSONObject request = getRequest();
            if (mLogRequest) {
                LogUtils.d(M_ID + " \tRequest: " + request.toString(1));
            } else {
                LogUtils.d("\tRequest to: " + M_ID);
            }

            writeJson(mConnection, request);
            if (isCancelled()) return null;
            mConnection.connect();
            int responseCode = mConnection.getResponseCode();
            // This is a plain Exception, not an IOException, so it passes the handler below with
            // its own message intact.
            if (responseCode != HttpURLConnection.HTTP_OK) {
                throw new Exception(I18nUtils.getTranslatedResource(getGeneralErrorResponse()));
            }
        } catch (IOException e) {
            e.printStackTrace();
            throw new Exception(I18nUtils.getTranslatedResource(R.string.TR_ESTA_APLICACION_REQUIERE_CONEXION_A_INTERENET_PARA_SU_CORRECTO_FUNCIONAMIENTO));
        }
        try {
            String response = readResponse(mConnection);
            if (mLogResponse) LogUtils.d(M_ID + " \tResponse:" + response);

            // Array replies carry no code field, so they skip the success check and are never
            // stored in the cache.
            if (response.startsWith("[")) {
                resultType = parseResponse(new JSONArray(response));
            } else {
                JSONObject responseObj = new JSONObject(response);
                if (!isResponseSuccess(responseObj)) throw getErrorFromResponse(responseObj);

                // The whole reply object is stored under the request's key, so a later offline run
                // can replay it through the branch above.
                if (getConfiguration().isSaveToCacheEnabled()) cacheResponse(getRequest(), responseObj);
                if (isResponseSuccess(responseObj) && !responseObj.has("data")) {
                    resultType = parseResponse(responseObj);
                } else {
                    resultType = parseResponse(responseObj.get("data"));
                }
            }
        } catch (JSONException | ClassCastException e) {
            e.printStackTrace();
            throw new Exception(I18nUtils.getTranslatedResource(R.string.TR_ERROR_OBTENIENDO_INFORMACION));
        }
        return resultType;
    }

    protected String getLanguage() {
        return MoviltikApplication.getCurrent().getLanguage();

    }

    @Override
    protected void onCancel() {
        if (mConnection != null) {
            new Thread(() -> mConnection.disconnect()).start();
        }
    }

    /**
     * Receives a JSONArray for array replies; otherwise it receives the data member, whatever its
     * JSON type, or the whole reply. A JSONException or ClassCastException thrown here becomes a
     * generic error message.
     */
    protected abstract ResultType parseResponse(Object jsonObject) throws JSONException;

    protected abstract JSONObject getRequest() throws JSONException;

    protected abstract String getUrl();

    private String readResponse(HttpURLConnection conn) throws IOException {
        StringBuilder response = new StringBuilder();
        // Lines are joined without line breaks, and the reader is closed even when reading fails.
        BufferedReader in = new BufferedReader(new InputStreamReader(conn.getInputStream(), "UTF-8"));
        String currentLine;
        try {
            while ((currentLine = in.readLine()) != null) // Read line by line
                response.append(currentLine);
        } finally {
            in.close();
        }
        return response.toString();
    }

    private void writeJson(HttpURLConnection conn, JSONObject json) throws IOException {
        OutputStream os = conn.getOutputStream();
        try {
            // Copies the request's UTF-8 bytes in 1024-byte chunks. On failure the stream is
            // closed before the error is rethrown; on success it is closed after the loop.
            byte[] jsonBytes = new byte[1024];
            InputStream jsonStream = new ByteArrayInputStream(json.toString().getBytes("UTF-8"));
            int readed = -1;
            while ((readed = jsonStream.read(jsonBytes)) != -1) os.write(jsonBytes, 0, readed);
        } catch (Throwable t) {
            if (os != null) try { os.close(); } catch (Throwable t1) { }
            throw t;
        }
        if (os != null) os.close();
    }

    private void cacheResponse(JSONObject request, JSONObject response) {
        // Loads the whole stored map, adds or replaces this request's entry, and writes the map
        // back.
        HashMap<String, String> cachedResponses = MoviltikApplicationCache.getInstance().loadCacheResult();
        String cacheKey = calculateCacheKeyFor(request);
        cachedResponses.put(cacheKey, response.toString());
        MoviltikApplicationCache.getInstance().saveCacheResult(cachedResponses);
    }

    /**
     * INVALID_PASSWORD maps to a LoginException and SEE_OTHER to a payment exception that carries
     * the full reply. Anything else becomes a WebServiceException whose message comes from
     * errorMessage, then message, then the general error text.
     */
    private Exception getErrorFromResponse(JSONObject responseObj) {
        if(responseObj.has("errorType")){
            if(responseObj.optString("errorType").equals("INVALID_PASSWORD"))
                return new LoginException(responseObj.has("errorMessage") ? responseObj.optString("errorMessage") : getGeneralErrorResponse());
            if(responseObj.optString("errorType").equals("SEE_OTHER")){
                return new WebServicePaymentException(responseObj);
            }
        }

        if (responseObj.has("errorMessage"))
            return new WebServiceException(responseObj.optString("errorMessage"), responseObj.optString("errorType", ""));
        else if (responseObj.has("message"))
            return new WebServiceException(responseObj.optString("message"), responseObj.optString("errorType", ""));
        return new WebServiceException(responseObj.has("errorMessage") ? responseObj.optString("errorMessage") :getGeneralErrorResponse() , responseObj.optString("errorType", ""));
    }

    private boolean isResponseSuccess(JSONObject response) {
        // A reply succeeds when code equals SUCCESS, or when it has a code and errorType is
        // LICENSE_PLATE_DUPLICATED; a reply without code always counts as a failure.
        return (response != null && response.has("code") && response.has("errorType") && response.optString("errorType").equals("LICENSE_PLATE_DUPLICATED")) ||
                (response != null && response.has("code") && response.optString("code").equals("SUCCESS"));
    }

    private JSONObject retrieveResponseFromCache(JSONObject request) throws JSONException {
        // Callers must first confirm with isTheResponseCachedFor that the key exists.
        String cacheKey = calculateCacheKeyFor(request);
        HashMap<String, String> cachedResponses = MoviltikApplicationCache.getInstance().loadCacheResult();
        LogUtils.d(M_ID + " \tResponseFromCache:" + cachedResponses.get(cacheKey));
        return new JSONObject(cachedResponses.get(cacheKey));
    }

    private boolean isTheResponseCachedFor(JSONObject request) {
        String cacheKey = calculateCacheKeyFor(request);
        return MoviltikApplicationCache.getInstance().loadCacheResult().containsKey(cacheKey);
    }

    private String calculateCacheKeyFor(JSONObject request) {
        // A null request maps to the bare class name; otherwise the key is the simple name, an
        // underscore and the MD5 of the request text.
        if (request == null) return M_ID;
        return M_ID + "_" + MD5Utils.calculateMD5(request.toString());
    }

    private ResultType doInBackgroundAsRuntime() {
        try {
            return doInBackground();
        } catch (Exception e) {
            // Wraps checked exceptions so the supplier in getAsFuture can throw them; the future
            // then completes exceptionally with the original as its cause.
            throw new CompletionException(e);
        }
    }

    /**
     * An inner, non-static class, so instances are created through an enclosing task. Caching
     * stays off unless setSaveResponseToCache(true) is called, and the setter returns this for
     * chaining.
     */
    public class WebServiceTaskConfiguration extends TaskConfiguration {

        private boolean mSaveResponseToCache;

        public WebServiceTaskConfiguration setSaveResponseToCache(boolean saveResponseToCache) {
            mSaveResponseToCache = saveResponseToCache;
            return this;
        }

        protected boolean isSaveToCacheEnabled() {
            return mSaveResponseToCache;
        }

    }

    @Override
    protected abstract WebServiceTaskConfiguration getConfiguration();

    public void setLogResponse(boolean logResponse) {
        mLogResponse = logResponse;
    }

    public void setLogRequest(boolean logRequest) {
        mLogRequest = logRequest;
    }

}
