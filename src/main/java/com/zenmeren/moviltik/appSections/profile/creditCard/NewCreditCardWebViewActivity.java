/*
 * Shows a card-registration page in a WebView and reports whether the card was saved. onCreate
 * prepares the WebView, then asks TaskGetHtmlCodeToSaveCard for either a URL or raw HTML to load
 * into it. The outcome arrives in two ways: page JavaScript calls the "Moviltik" interface
 * methods, or the WebViewClient catches a redirect whose URL contains the ok or ko marker. On
 * success the activity sets RESULT_OK and closes after one second. Callers using startForResult
 * get that result under REQ_CODE_NEW_CARD.
 */
package com.zenmeren.moviltik.appSections.profile.creditCard;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.StaticResources;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetHtmlCodeToSaveCard;

public class NewCreditCardWebViewActivity extends MoviltikBaseActivity implements View.OnClickListener {

    // <editor-fold desc="ATTR">
    private final String TAG = "NewCreditCardWebView";
    /**
     * Assigned in initWebView; loadHTML and loadURL depend on it, so the request must not start
     * before initWebView has run.
     */
    private WebView mWv_addCard;

    private final String JS_INTERFACE_NAME = "Moviltik";

    /**
     * Boolean extra; when true, onCreate also shows a notice that a card must be registered to
     * continue.
     */
    public static final String EXTRA_KEY_NO_CARD_DIALOG = "extra_key_no_card_dialog";
    // </editor-fold>

    // <editor-fold desc="CREATORS">
    public static void start(Context context) {
        context.startActivity(new Intent(context, NewCreditCardWebViewActivity.class));
    }

    /**
     * showDialog travels as EXTRA_KEY_NO_CARD_DIALOG and is read back in checkIfDialogNeeded.
     */
    public static void startForResult(Activity activity, boolean showDialog) {
        Intent intent = new Intent(activity, NewCreditCardWebViewActivity.class);
        intent.putExtra(EXTRA_KEY_NO_CARD_DIALOG, showDialog);
        // The result comes back to the caller's onActivityResult with request code
        // REQ_CODE_NEW_CARD.
        activity.startActivityForResult(intent, StaticResources.REQ_CODE_NEW_CARD);
    }

    /**
     * Fragment variant: the result comes back to the fragment's onActivityResult with the same
     * request code.
     */
    public static void startForResult(Fragment fragment, boolean showDialog) {
        Intent intent = new Intent(fragment.getContext(), NewCreditCardWebViewActivity.class);
        intent.putExtra(EXTRA_KEY_NO_CARD_DIALOG, showDialog);
        fragment.startActivityForResult(intent, StaticResources.REQ_CODE_NEW_CARD);
    }
    // </editor-fold>

    // <editor-fold desc="OVERRIDE">
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_card_web_view);
        // Must come before the request, whose success callback loads content into mWv_addCard.
        initWebView();
        requestHTMLCodeToAddCard();
        checkIfDialogNeeded();
    }
    // </editor-fold>

    // <editor-fold desc="INIT">
    private void initWebView() {
        mWv_addCard = (WebView) findViewById(R.id.wv_new_card_web_view);
        mWv_addCard.getSettings().setJavaScriptEnabled(true);
        // Exposes this activity to page scripts; the page can call its methods annotated
        // @JavascriptInterface.
        mWv_addCard.addJavascriptInterface(this, JS_INTERFACE_NAME);
        mWv_addCard.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from loading the URL itself; only URLs with a
                // result marker are consumed, and others load normally.
                return checkForUrlRedirect(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Load errors are only logged; no result is set and the screen stays open.
                log("onReceivedError: " + description);
            }
        });
    }
    // </editor-fold>

    // <editor-fold desc="LISTENERS">
    @JavascriptInterface
    public void errorServer(String error) {
        log("JS -> serverError: " + error);
        // Shows the error text supplied by the page; this path sets no result and does not finish.
        super.showErrorMessage(error);
    }

    @JavascriptInterface
    public void savedCard() {
        log("JS -> cardSaved");
        Toast.makeText(this, I18nUtils.getTranslatedResource(R.string.TR_DATOS_GUARDADOS), Toast.LENGTH_SHORT).show();
        setResult(RESULT_OK);
        // RESULT_OK is set before finishing so the caller sees success; the 1000 ms delay keeps
        // the screen up while the toast shows.
        getHandler().postDelayed(this::finish, 1000);
    }

    /**
     * Returns true when it handled the URL. For example, ".../payland-url-ok?..." runs savedCard.
     * "payland-url-ko" shows an alert whose Accept button finishes without setting a result. Any
     * other URL returns false, so the WebView loads it.
     */
    private Boolean checkForUrlRedirect(String url) {
        if (url.contains("payland-url-ok")) {//Success
            savedCard();
        } else if (url.contains("payland-url-ko")) {// Fail
            // Any exception from building or showing the alert is printed and dropped, and the URL
            // still counts as handled.
            try {
                AlertDialog.Builder alert = new AlertDialog.Builder(this);
                alert.setTitle(getString(R.string.app_name));
                alert.setMessage(I18nUtils.getTranslatedResource(R.string.TR_ERROR_AL_GUARDAR_LA_TARJETA));
                alert.setPositiveButton(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR), (dialog, which) -> {
                    finish();
                });
                alert.show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            return false;
        }
        return true;
    }
    // </editor-fold>

    private void checkIfDialogNeeded() {
        // Defaults to false when the extra is absent, as with start().
        if (getIntent().getBooleanExtra(EXTRA_KEY_NO_CARD_DIALOG, false)) {
            DialogUtils.showDialog(this, I18nUtils.getTranslatedResource(R.string.TR_NECESITAS_REGISTRAR_UNA_TARJETA_PARA_PODER_CONTINUAR));
        }
    }

    // <editor-fold desc="CLICK">
    @Override
    public void onClick(View v) {
        // Of the views using this listener, only the close image acts, and it behaves like Back.
        if (v.getId() == R.id.img_new_card_web_view_close) {
            onBackPressed();
        }
    }
    // </editor-fold>

    // <editor-fold desc="TASKS">
    private void loadHTML(String html) {
        // No base URL is given, so the HTML is rendered as a standalone document decoded as UTF-8.
        mWv_addCard.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);
    }

    private void loadURL(String url) {
        mWv_addCard.loadUrl(url);
    }

    private void requestHTMLCodeToAddCard() {
        showLoadingDialog();
        new TaskGetHtmlCodeToSaveCard()
                .onSuccess(result -> {
                    // result.first tells which case applies: true means second is a URL to
                    // navigate to, and false means second is HTML markup. The loading dialog is
                    // dismissed here only; failures go to showSimpleErrorMessage instead.
                    if (result.first) loadURL(result.second);
                    else loadHTML(result.second);
                    dismissLoadingDialog();
                })
                .onFail(this::showSimpleErrorMessage)
                .execute();
    }
    // </editor-fold>

    // <editor-fold desc="OTHERS">
    private void log(String text) {
        Log.d(TAG, text);
    }
    // </editor-fold>

}
