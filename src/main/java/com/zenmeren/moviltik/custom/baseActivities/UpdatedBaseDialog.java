/*
 * Generic base dialog that inflates a subclass layout inside a full-height, centered container and
 * then dismisses with an integer result code. Callers chain withArgs to pass input and onResult to
 * register per-code handlers. These handlers come in three kinds: a plain Runnable, a Bundle
 * listener, or a Consumer of the typed Output. Each dismissWithCode overload looks up only its own
 * map, runs the handler it finds, and then dismisses. The keyboard, permission, Google API and
 * progress helpers exist only when the context is an Activity. Cancelling the dialog is routed to
 * result code 0.
 */
package com.zenmeren.moviltik.custom.baseActivities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.zenmeren.moviltik.custom.MoviltikProgressDialog;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.GoogleApiUtils;
import com.zenmeren.moviltik.utils.KeyboardUtils;
import com.zenmeren.moviltik.utils.PermissionsUtils;
import com.zenmeren.moviltik.utils.RequestableContext;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.Map;

import java9.util.Optional;
import java9.util.function.Consumer;

public abstract class UpdatedBaseDialog<Input,Output> extends AlertDialog {

    private KeyboardUtils                                   mKeyboardHelper;
    private PermissionsUtils                                mPermissionHelper;
    /**
     * These three maps are independent. Registering code 1 as a Runnable does not make
     * dismissWithCode(1, bundle) run it, because the Bundle overload only reads
     * mMapResultCodesBundle.
     */
    private Map<Integer,Runnable>                           mMapResultCodes;
    private Map<Integer,ResultListener>                     mMapResultCodesBundle;
    private Map<Integer,Consumer<Output>>                   mMapResultsCodesResult;
    private GoogleApiUtils                                  mGoogleAPIHelper;
    private RelativeLayout                                  mInflateView;
    private MoviltikProgressDialog                          mMoviltikDialog;
    protected  View mParent;

    public void showLoadingDialog() {
        Optional.ofNullable(mMoviltikDialog).ifPresent(dialog ->
            dialog.show()
        );
    }

    public void dismissLoadingDialog() {
        Optional.ofNullable(mMoviltikDialog).ifPresent(dialog ->
            dialog.dismiss()
        );
    }

    /**
     * Controlador de los resultados de un Dialogo.
     */
    public interface ResultListener {
        void onResultWithBundle(final Bundle pParams);
    }

    @Deprecated
    public final UpdatedBaseDialog<Input,Output> withArgs(Bundle params) {
        onArgsReceived(params);
        return this;
    }

    /**
     * Calls onArgsReceived right away and returns this, so it can be chained with onResult before
     * show.
     */
    public final UpdatedBaseDialog<Input,Output> withArgs(final Input params) {
        onArgsReceived(params);
        return this;
    }

    public UpdatedBaseDialog( final Context pContext ) {
        super( pContext );
        if (pContext instanceof Activity) {
            setOwnerActivity((Activity) pContext);
        }
        // initView must run before initConfiguration, because setView uses mInflateView.
        // getLayoutResource is called here, during construction, so it must not depend on subclass
        // fields.
        initView();
        initHelpers(pContext);
        initResultMap();
        initConfiguration();
    }

    /**
     * Unlike the single-argument constructor, this one never sets the owner activity.
     */
    public UpdatedBaseDialog( final Context pContext, int themeResId ) {
        super( pContext, themeResId );
        initView();
        initHelpers(pContext);
        initResultMap();
        initConfiguration();
    }

    private void initResultMap() {
        mMapResultCodes = new HashMap<>();
        mMapResultCodesBundle = new HashMap<>();
        mMapResultsCodesResult = new HashMap<>();
    }



    private void initHelpers(final Context pContext) {
        // With a non-Activity context, every helper stays null. Its getter then returns null, and
        // showLoadingDialog and dismissLoadingDialog do nothing.
        if(!(pContext instanceof Activity))
            return;

        mKeyboardHelper = new KeyboardUtils((Activity)pContext);
        mPermissionHelper = new PermissionsUtils((Activity)pContext);
        // Permission results delivered to a RequestableContext go to this dialog's
        // PermissionsUtils.
        if(pContext instanceof RequestableContext)
            ((RequestableContext)pContext).setPermissionResultListener(mPermissionHelper);
        mGoogleAPIHelper = new GoogleApiUtils(pContext);
        mMoviltikDialog = new MoviltikProgressDialog(pContext);
    }

    protected PermissionsUtils getPermissionsHelper() {
        return mPermissionHelper;
    }

    @NonNull
    @Override
    public <T extends View> T findViewById(final int pIdRes) {
        return mParent.findViewById(pIdRes);
    }

    public <T extends View> T findViewWithTag(final Object pTag) {
        return mParent.findViewWithTag(pTag);
    }

    public GoogleApiUtils getGoogleAPIHelper(){
        return mGoogleAPIHelper;
    }
    /**
     * Inicia y configura la parte visual del diálogo.
     */
    private void  initView() {
        // A layout resource of -1 leaves mInflateView and mParent null, and setView then receives
        // null.
        if(getLayoutResource() == -1) {
            return;
        }
        mInflateView = new RelativeLayout(getContext());
        // The minimum height is set to the full screen height and gravity is centered, which
        // centers the inflated layout vertically in the window.
        mInflateView.setMinimumHeight(Resources.getSystem().getDisplayMetrics().heightPixels);
        // Inflating with the RelativeLayout as the parent but without attaching gives mParent that
        // parent's layout params. The explicit addView then attaches it.
        mParent = LayoutInflater.from(getContext()).inflate(getLayoutResource(), mInflateView, false);
        mInflateView.addView(mParent);
        mInflateView.setGravity(Gravity.CENTER);
    }

    /**
     * Inicia y configura los eventos del diálogo.
     */
    private void initConfiguration() {
        setView(mInflateView,0,0,0,0);
        setCancelable(true);
        if (getWindow() == null) {
            return;
        }
        //Eliminamos el encuadre de la ventana
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Installing a no-op listener means a cancel, such as back or a touch outside, still ends
        // in dismissWithCode(0) even if no subclass sets a listener.
        setOnCancelListener(di -> {});
    }

    @Override
    public void setOnCancelListener(final OnCancelListener onCancelListener) {
        // The caller's listener runs first. Then the code 0 Runnable runs, if one is registered,
        // and the dialog is dismissed.
        super.setOnCancelListener((DialogInterface dialog) -> {
            onCancelListener.onCancel(dialog);
            dismissWithCode(0);
        });
    }

    protected ViewGroup getInflatedView() {
        return mInflateView;
    }
    public KeyboardUtils getKeyboardHelper() {
        return mKeyboardHelper;
    }

    public abstract int getLayoutResource();

    /**
     * Recibe los argumentos del diálogo desde el invocador
     * @param pParams Argumentos.
     */
    protected void onArgsReceived(final Bundle pParams) {
        //Por defecto vacio
    }

    protected void onArgsReceived(final Input pParams) {
        //Por defecto vacio
    }


    @Retention(RetentionPolicy.SOURCE)
    public @interface ResultType{};

    /**
     * put replaces any handler already stored for that code, so each overload keeps at most one
     * handler per result code.
     */
    public final UpdatedBaseDialog<Input,Output> onResult(final int pResultCode ,final Runnable pResult) {
        mMapResultCodes.put(pResultCode, pResult);
        return this;
    }

    public final UpdatedBaseDialog<Input,Output> onResult(final int pResultCode ,final ResultListener pResult) {
        mMapResultCodesBundle.put(pResultCode, pResult);
        return this;
    }
    public final UpdatedBaseDialog<Input,Output> onResult(final int pResultCode ,final Consumer<Output> pResult) {
        mMapResultsCodesResult.put(pResultCode, pResult);
        return this;
    }

    /**
     * The handler runs before dismiss. With no handler stored for the code, the dialog is simply
     * dismissed.
     */
    protected final void dismissWithCode( @ResultType int pResult ) {
        Optional.ofNullable(mMapResultCodes.get(pResult)).ifPresent(Runnable::run);

        dismiss();

    }

    protected void dismissWithCode(@ResultType int pResult, final Bundle pExtras) {
        final ResultListener listener = mMapResultCodesBundle.get(pResult);
        Optional.ofNullable(listener).ifPresent(l ->
            l.onResultWithBundle(pExtras)
        );

        dismiss();
    }
    /**
     * The result goes straight to the Consumer registered for this code. If there is none, the
     * result is dropped and the dialog still closes.
     */
    protected void dismissWithCode(@ResultType int pResult, final Output pResponse) {
        final Consumer<Output> listener = mMapResultsCodesResult.get(pResult);
        Optional.ofNullable(listener).ifPresent(c ->
                c.accept(pResponse)
        );

        dismiss();
    }

    protected void showErrorDialog(final String pString) {
        DialogUtils.showDialog(getContext(),pString);
    }
    protected void showErrorDialog(final Throwable pThrowable) {
        DialogUtils.showDialog(getContext(),pThrowable.getMessage());
    }
    protected void showDialog(final String message) {
        DialogUtils.showDialog(getContext(),message);
    }
    /**
     * The listener is passed to the message dialog, not to this dialog.
     */
    protected void showDialog(final String message, OnDismissListener listener) {
        DialogUtils.showDialog(getContext(),listener,message);
    }
}
