/*
 * Shows one active complaint, with its fee, zone, place and vehicle, and a live countdown to the
 * moment it passes to processing. The complaint comes from the argument bundle written by
 * newInstance; onCreateView reads it, binds the views, sets fonts and translated texts, then fills
 * in the data. A countdown timer is built on each resume from the complaint's expiration time
 * minus the server clock and cancelled on pause, and it writes the remaining time into the
 * countdown text once per second. When it finishes, or when notifyCopmlaintNullified is called,
 * any listener held in the arguments is told.
 */
package com.zenmeren.moviltik.appSections.complaints;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.DialogFragmentChoseCreditCard;
import com.zenmeren.moviltik.custom.CustomTypefaceSpan;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.model.UserComplaint;
import com.zenmeren.moviltik.utils.FontUtils;

import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ActiveComplaintFragment extends MoviltikBaseFragment
{
    private final static String ARGS_KEY_COMPLAINT_INFO_LISTENER = "ARGS_KEY_COMPLAINT_INFO_LISTENER";
    private final static String ARGS_KEY_COMPLAINT = "ARGS_KEY_COMPLAINT";

    private CountDownTimer mTimer;
    private View mParent;
    private IComplaintInfoListener mExpirationDateListener;
    private UserComplaint mComplaint;
    private TextView mTextCountdown;
    private TextView mTextPrice;
    private TextView mTextPlace;
    private TextView mTextZoneType;
    private TextView mTextVehicle;
    private TextView mTextComplaintInfo;
    private TextView mTextCountdownInfo;
    private TextView mTextPriceInfo;

    /**
     * Callback the fragment reports to; it is Parcelable so it can sit in the argument bundle next
     * to the complaint.
     */
    public abstract static class IComplaintInfoListener implements Parcelable
    {
        abstract void onCountDownExpired(ActiveComplaintFragment complaintFragment, UserComplaint complaint);
        public abstract void onComplaintNullified(ActiveComplaintFragment activeComplaintFragment, UserComplaint complaint);

        @Override
        public int describeContents() { return 0; }
        @Override
        public void writeToParcel(Parcel dest, int flags) {}
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        mParent = LayoutInflater.from(getContext()).inflate(R.layout.fragment_complaints_active_complaint,container,false);

        // Builds the complaint layout when the bundle carries a complaint; the other path returns
        // whatever the base fragment creates and leaves the fields unbound.
        if (!(getArguments() != null) || getArguments().containsKey(ARGS_KEY_COMPLAINT))
        {
            // initArguments must run first because initData reads mComplaint, and initComponents
            // must come before the font, text and data steps that use the view fields.
            initArguments();
            initComponents();
            initFonts();
            initTranslations();
            initData();

            return mParent;
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    private void showDialogChoseCreditCard()
    {
        DialogFragmentChoseCreditCard dialogFragmentChoseCreditCard = new DialogFragmentChoseCreditCard(getContext());
        dialogFragmentChoseCreditCard.show();
    }

    /**
     * Forwards a nullification to the listener; with no listener the call does nothing.
     */
    public void notifyCopmlaintNullified(UserComplaint complaint)
    {
        if (mExpirationDateListener != null)
            mExpirationDateListener.onComplaintNullified(this, complaint);
    }

    private void initArguments()
    {
        mExpirationDateListener = getArguments().getParcelable(ARGS_KEY_COMPLAINT_INFO_LISTENER);
        mComplaint = getArguments().getParcelable(ARGS_KEY_COMPLAINT);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // A new timer is built on every resume, so the remaining time is recomputed from the
        // server clock instead of picking up where the paused timer stopped.
        startTimer();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        // Cancelling on pause stops ticks from writing to the view and keeps onFinish from firing
        // while the fragment is not in front.
        stopTimer();
    }

    private void stopTimer ()
    {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    private void startTimer ()
    {
        mTimer = new MyCountDownTimer(MoviltikApplication.getServerTimeInMS()).start();
    }

    private void initData()
    {
        // The "##.00" pattern always prints two decimals, and the euro sign follows with no space:
        // 12.5 becomes "12.50€" and 0.5 becomes ".50€".
        mTextPrice.setText(new DecimalFormat("##.00").format(mComplaint.getAmount()) + (char) 0x20AC);
        // Without a zone, the zone line is removed from the layout instead of being left blank.
        if (mComplaint.getZone() != null) {
            mTextZoneType.setText(mComplaint.getZone().getName());
        }
        else
        {
            mTextZoneType.setVisibility(View.GONE);
        }
        mTextPlace.setText(mComplaint.getPositionName());
        mTextComplaintInfo.setText(I18nUtils.getTranslatedResource(R.string.TR_UNA_VEZ_SUPERADO_EL_TIEMPO_PASARA_A_TRAMITE));

        String licplate = mComplaint.getUserVehicle().getLicplate();
        String vehicleName = mComplaint.getUserVehicle().getName();
        // Plate and vehicle name share one view with two typefaces: for plate "1234ABC" and name
        // "Leon" the text is "1234ABC Leon"; characters 0–7 get the light face, and 7–12, which is
        // the space plus the name, get the regular face.
        Spannable wordtoSpan = new SpannableString(licplate + " " + vehicleName);
        wordtoSpan.setSpan(new CustomTypefaceSpan("sans-serif", FontUtils.getInstance().getMontserratLightTypeface()), 0, licplate.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        wordtoSpan.setSpan(new CustomTypefaceSpan("sans-serif", FontUtils.getInstance().getMontserratRegularTypeface()), licplate.length(), licplate.length()+vehicleName.length()+1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextVehicle.setText(wordtoSpan);
    }

    private void initTranslations()
    {
        mTextCountdownInfo.setText(I18nUtils.getTranslatedResource(R.string.TR_TIEMPO_RESTANTE_PARA_ANULAR_DENUNCIA));
        mTextComplaintInfo.setText(I18nUtils.getTranslatedResource(R.string.TR_UNA_VEZ_SUPERADO_EL_TIEMPO_PASARA_A_TRAMITE));
        mTextPriceInfo.setText(I18nUtils.getTranslatedResource(R.string.TR_IMPORTE_ANULACION));
    }

    private void initFonts()
    {
        Typeface montserratRegularTypeface = FontUtils.getInstance().getMontserratRegularTypeface();
        mTextComplaintInfo.setTypeface(montserratRegularTypeface);
        mTextCountdownInfo.setTypeface(montserratRegularTypeface);
        mTextPriceInfo.setTypeface(montserratRegularTypeface);
        mTextZoneType.setTypeface(montserratRegularTypeface);

        Typeface montserratSemiBoldTypeface = FontUtils.getInstance().getMontserratSemiBoldTypeface();
        mTextCountdown.setTypeface(montserratSemiBoldTypeface);
        mTextPrice.setTypeface(montserratSemiBoldTypeface);

        Typeface montserratLightTypeface = FontUtils.getInstance().getMontserratLightTypeface();
        mTextPlace.setTypeface(montserratLightTypeface);
    }

    private void initComponents()
    {
        mTextComplaintInfo = mParent.findViewById(R.id.complaints_active_text_una_vez_superado_el_tiempo);
        mTextCountdownInfo = mParent.findViewById(R.id.complaints_active_text_label_tiempo_restante_para_anular);
        mTextCountdown = mParent.findViewById(R.id.complaints_active_text_011259);
        mTextPriceInfo = mParent.findViewById(R.id.complaints_active_text_label_precio);
        mTextZoneType = mParent.findViewById(R.id.complaints_active_text_zona_azul_basica_comercial);
        mTextVehicle = mParent.findViewById(R.id.complaints_active_text_seat_leon);
        mTextPrice = mParent.findViewById(R.id.complaints_active_text_precio);
        mTextPlace = mParent.findViewById(R.id.complaintsactive_c_arquitecto_morell_36);
    }

    /**
     * Stores the complaint in the argument bundle under ARGS_KEY_COMPLAINT, where initArguments
     * reads it back.
     */
    public static ActiveComplaintFragment newInstance (UserComplaint complaint)
    {
        Bundle args = new Bundle();
        args.putParcelable(ARGS_KEY_COMPLAINT, complaint);

        ActiveComplaintFragment activeComplaintFragment = new ActiveComplaintFragment();
        activeComplaintFragment.setArguments(args);

        return activeComplaintFragment;
    }

    /**
     * Inner class so it can reach the enclosing fragment's complaint, listener and countdown view.
     */
    class MyCountDownTimer extends CountDownTimer
    {
        private MyCountDownTimer (Long millisInFuture)
        {
            // The duration is the expiration time minus the given server time, with a tick every
            // 1000 ms: expiration at 10:30:00 with the server at 10:00:00 gives 1,800,000 ms. A
            // past expiration gives a non-positive duration, and CountDownTimer then calls
            // onFinish at once.
            super(mComplaint.getExpirationTime().getTime() - millisInFuture, 1000);
        }

        @Override
        public void onTick(long millisUntilFinished)
        {
            // Splits the remaining time into hours, minutes within the hour and seconds within the
            // minute: 3,725,000 ms gives 1 h, 62 − 60 = 2 min and 3725 − 3720 = 5 s, shown as
            // "01:02:05".
            mTextCountdown.setText(String.format(Locale.getDefault(), "%02d:%02d:%02d",
                    TimeUnit.MILLISECONDS.toHours(millisUntilFinished),
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished) - TimeUnit.HOURS.toMinutes(TimeUnit.MILLISECONDS.toHours(millisUntilFinished)),
                    TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished))));
        }

        @Override
        public void onFinish()
        {
            // Reports the expiry, with the complaint, only when a listener was supplied.
            if (mExpirationDateListener != null)
                mExpirationDateListener.onCountDownExpired(ActiveComplaintFragment.this, mComplaint);
        }
    }
}
