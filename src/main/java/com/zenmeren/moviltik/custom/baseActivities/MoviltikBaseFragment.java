/*
 * Base fragment that shows and hides a shared progress dialog, hides the soft keyboard when
 * non-text views are touched, and asks for a second back press to close the activity. The dialog
 * is created lazily, and every show or dismiss is posted through mHandler. The fragment registers
 * itself with PayLandManager in onResume and unregisters in onPause, so payment callbacks arrive
 * only while it is resumed. Subclasses override just the callbacks they need; the defaults do
 * nothing. findViewById reads from the view given to setRootView, so that must be called first.
 */
package com.zenmeren.moviltik.custom.baseActivities;

import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.copayland.IPayLandManagerListener;
import com.zenmeren.copayland.PayLandManager;
import com.zenmeren.copayland.webservice.creditcard.add.AddCreditCardResponse;
import com.zenmeren.copayland.webservice.creditcard.list.ListCreditCardResponse;
import com.zenmeren.copayland.webservice.payment.PaymentResponse;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.MoviltikProgressDialog;
import com.zenmeren.moviltik.utils.DialogUtils;

import java.util.concurrent.TimeUnit;

import java9.util.Optional;

public abstract class MoviltikBaseFragment extends Fragment implements IPayLandManagerListener {

    /**
     * Created in the constructor, so it is bound to the looper of the thread that builds the
     * fragment. Dialog work posted here runs after the current message, in the order it was
     * posted.
     */
    protected Handler mHandler;
    protected MoviltikProgressDialog mProgressDialog;
    /**
     * Time of the last back press that showed the toast. It starts at 0, so the first press always
     * shows the toast.
     */
    private long mLastTimePressedBack;
    private View mRootView;

    public MoviltikBaseFragment() {
        super();

        mHandler = new Handler();
    }

    @Override
    public void onResume() {
        super.onResume();
        TrackerManager.getInstance().trackScreenWithFragment(this);
        PayLandManager.getInstance().addPayLandListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissLoadingDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Dismissing here as well as in onDestroy stops the dialog from staying on screen while
        // the fragment is paused.
        dismissLoadingDialog();

        PayLandManager.getInstance().removePayLandListener(this);
    }

    public void showLoadingDialog() {

        // Posting lets callers on any thread ask for the dialog, while the work itself runs on the
        // handler's looper.
        mHandler.post(() -> {
            try {
                if (mProgressDialog == null && getContext() != null) {

                    //Creamos el objeto de dialogo de progreso
                    mProgressDialog = new MoviltikProgressDialog(getContext(), R.style.CustomAlertDialogStyle);
                    // Subclasses decide through isProgressCancellable whether back can close the
                    // dialog; the default is false.
                    mProgressDialog.setCancelable(isProgressCancellable());
                } else {
                    //Liberamos recursos
                    if (mProgressDialog != null) {
                        mProgressDialog.dismiss();
                    }
                }

                //Mostramos el dialogo de progreso
                mProgressDialog.show();
            } catch (Exception ignored) {

            }
        });
    }

    public void setRootView(View view) {
        mRootView = view;
    }

    public View getRootView() {
        return mRootView;
    }

    /**
     * Searches only inside the view given to setRootView, so that view must be set before any
     * lookup.
     */
    public <T extends View> T findViewById(int id) {
        return mRootView.findViewById(id);
    }

    public void hideSoftKeyboard() {
        Optional.ofNullable(getActivity()).ifPresent(activity -> {
            Optional.ofNullable(activity.getSystemService(Activity.INPUT_METHOD_SERVICE))
                    .map(InputMethodManager.class::cast)
                    .ifPresent(inputMethodManager -> Optional.ofNullable(activity.getCurrentFocus())
                            .map(View::getWindowToken)
                            .ifPresent(iBinder -> inputMethodManager.hideSoftInputFromWindow(iBinder, 0)));
        });
    }

    /**
     * Walks the tree depth first. Each view that is not an EditText, ViewGroups included, gets a
     * touch listener that hides the keyboard. Touching a text field therefore keeps the keyboard
     * open.
     */
    public void setUpSoftKeyboardManagment(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener((v, event) -> {
                hideSoftKeyboard();
                // Returning false leaves the touch unconsumed, so the view's own click and scroll
                // handling still runs.
                return false;
            });
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setUpSoftKeyboardManagment(innerView);
            }
        }
    }

    public void dismissLoadingDialog() {

        mHandler.post(() -> {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        });
    }

    public void showSimpleErrorDialog(Throwable exception) {
        exception.printStackTrace();
        DialogUtils.showDialog(getContext(), exception.getMessage());
        dismissLoadingDialog();
    }

    /**
     * Evento de retroceso presionado.
     */
    public void onBackPressed() {
        if (getContext() == null) {
            return;
        }

        // Two presses less than 3000 ms apart finish the activity. For example, presses at t=10000
        // and t=12000 differ by 2000 and close it. A second press at t=14000 differs by 4000, so
        // it shows the toast again and resets the timestamp.
        if (System.currentTimeMillis() - mLastTimePressedBack < TimeUnit.SECONDS.toMillis(3)) {
            Optional.ofNullable(getActivity()).ifPresent(FragmentActivity::finish);
        } else {
            Toast.makeText(getContext(), I18nUtils.getTranslatedResource(R.string.TR_PULSA_OTRA_VEZ_PARA_CERRAR_LA_APLICACION), Toast.LENGTH_LONG).show();
            mLastTimePressedBack = System.currentTimeMillis();
        }
    }

    /**
     * Read once, when the dialog is first created, so changing the value later has no effect on an
     * existing dialog.
     */
    protected boolean isProgressCancellable() {
        return false;
    }

    /**
     * These empty bodies let subclasses override only the PayLand callbacks they care about.
     */
    @Override
    public void onPayLandUserCreditCardsRetrieved(ListCreditCardResponse listCreditCardResponse) {
        // Empty Implementation
    }

    @Override
    public void onPayLandUserCreditCardAdded(AddCreditCardResponse addCreditCardResponse) {
        // Empty Implementation
    }

    @Override
    public void onPayLandPaymentDone(PaymentResponse paymentResponse) {
        // Empty Implementation
    }

    @Override
    public void onPayLandPaymentAsyncDone(PaymentResponse paymentResponse) {
        // Empty Implementation
    }
}
