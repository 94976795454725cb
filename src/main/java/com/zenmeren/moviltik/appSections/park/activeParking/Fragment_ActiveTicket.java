/*
 * Shows one active parking ticket, passed in as a parcelable argument, and fills in views for its
 * vehicle, end time, price and zone type. It also lets the user extend the parking, unpark, or
 * open a map route to the parked spot. onCreateView runs its setup in a fixed order: views are
 * bound, then the ticket is read, then the dialogs are built around the ticket id, then the
 * buttons are wired. The public notifyTick compares the stored end time with server time and
 * either shows the time left or reports expiry to the parent fragment. A successful unpark saves
 * the returned ticket, shrinks and fades the view, then tells the parent.
 */
package com.zenmeren.moviltik.appSections.park.activeParking;

import android.animation.Animator;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.zenmeren.moviltik.MoviltikApplication;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.park.activeParking.dialogs.Dialog_ExtendParking;
import com.zenmeren.moviltik.appSections.park.activeParking.dialogs.Dialog_Unpark;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.UserParkTicket;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.model.Zone;
import com.zenmeren.moviltik.model.ZoneType;
import com.zenmeren.moviltik.utils.FormatUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.LambdaUtils;
import com.zenmeren.moviltik.utils.lambda.functionalInterfaces.FIParameterlessClickListener;

import java.text.MessageFormat;
import java.util.Date;

import java9.util.Optional;
import java9.util.stream.Stream;

public class Fragment_ActiveTicket extends MoviltikBaseFragment {

    /**
     * Bundle key for the ticket parcelable, written by newInstance and updateTicket and read back
     * by initArgs.
     */
    private static final String ARGS_TICKET = "ARGS_TICKET";

    private TextView mLabelTextPrice;
    private TextView mTextTimer;
    /**
     * End time in epoch milliseconds, set only when the ticket has an end time; while it is null,
     * notifyTick reports the ticket as expired.
     */
    private Long mEndDate;
    private CountDownTimer mTimer;
    private TextView mTextVehicleLicPLateAndName;
    private TextView mTextEndDate;
    private TextView mTextPrice;
    private TextView mTextButtonParkingLocation;
    private TextView mButtonExtend;
    private TextView mButtonUnpark;
    private TextView mTextZoneType;
    private UserParkTicket mTicket;
    private Dialog_ExtendParking mDialogExtendParking;
    private UpdatedBaseDialog<Pair<Long, Boolean>, UserParkTicket> mDialogUnpark;
    private ImageView mImageVehicle;
    private ImageView mImageStar;
    /**
     * Stays null when the ticket has no oid; createExtendBundle then sends -1 instead.
     */
    private Long mTicketId;

    /**
     * The ticket travels in the argument bundle rather than a field, so it is present again when
     * the fragment is recreated from saved state.
     */
    public static Fragment_ActiveTicket newInstance(UserParkTicket ticket) {
        Bundle args = new Bundle();
        args.putParcelable(ARGS_TICKET, ticket);
        Fragment_ActiveTicket fragment = new Fragment_ActiveTicket();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Order matters: setTicket writes to the views bound here, and initDialogs captures
        // mTicketId, which initArgs must set first.
        setRootView(inflater.inflate(R.layout.fragment_parked_vehicle, container, false));
        initComponents();
        initArgs();
        initDialogs();
        initButtons();
        return getRootView();
    }

    private void initDialogs() {
        // The extend dialog hands the extended ticket back to updateTicket, which saves it and
        // refreshes the views.
        mDialogExtendParking = Dialog_ExtendParking.newInstance(createExtendBundle(), this::updateTicket);
        // The unpark dialog receives the ticket id captured now, paired with false; on RESULT_OK
        // the returned ticket goes to both overrideTicketInDatabase and notifyTicketUnparked.
        mDialogUnpark = new Dialog_Unpark(getContext())
                .withArgs(Pair.create(mTicketId, false))
                .onResult(Activity.RESULT_OK,
                        LambdaUtils.combine(
                                this::overrideTicketInDatabase,
                                this::notifyTicketUnparked));
    }

    /**
     * Nothing happens unless the parent implements OnTicketUpdatedListener; otherwise the root
     * view shrinks to 20% and fades out over 750 ms before the parent hears of the unpark.
     */
    private void notifyTicketUnparked(UserParkTicket ticket) {
        if (getParentFragment() instanceof OnTicketUpdatedListener) {
            getRootView().animate()
                    .scaleY(0.2f)
                    .scaleX(0.2f)
                    .setDuration(750)
                    .alpha(0f)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animator) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animator) {
                            // The parent is looked up again when the animation ends, and the
                            // Optional chain skips the callback if there is no longer a listening
                            // parent.
                            Optional.ofNullable(getParentFragment())
                                    .filter(OnTicketUpdatedListener.class::isInstance)
                                    .map(OnTicketUpdatedListener.class::cast)
                                    .ifPresent(listener -> listener.onTicketUnparked(ticket));
                        }

                        @Override
                        public void onAnimationCancel(Animator animator) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animator) {

                        }
                    })
                    .start();
        }
    }

    /**
     * Runs on every tick that finds no time left, so the parent can receive this callback more
     * than once for the same ticket.
     */
    private void notifyTicketExpired(UserParkTicket ticket) {
        if (getParentFragment() instanceof OnTicketUpdatedListener) {
            ((OnTicketUpdatedListener) getParentFragment())
                    .onTicketExpired(ticket);
        }
    }

    /**
     * Uses the same persistence steps as updateTicket but leaves the shown views untouched, since
     * the view is about to be animated away.
     */
    private void overrideTicketInDatabase(UserParkTicket ticket) {
        ticket.linkIfExists();
        ticket.save();
    }

    private Bundle createExtendBundle() {
        Bundle bundle = new Bundle();
        // The extend dialog reads the ticket id under this key, or -1 when the ticket had no oid.
        bundle.putLong("args_key_park_ticket_id",
                Optional.ofNullable(mTicketId).orElse(-1L));
        return bundle;
    }

    /**
     * Replacing the arguments keeps the extended ticket for recreation, and initArgs then re-binds
     * every view from it, including the new end time used by notifyTick.
     */
    private void updateTicket(UserParkTicket ticket) {
        ticket.linkIfExists();
        ticket.save();

        Bundle bundle = new Bundle();
        bundle.putParcelable(ARGS_TICKET, ticket);
        setArguments(bundle);

        initArgs();
    }

    private void initButtons() {
        // Any earlier "extendFragment" is removed in the same transaction so it is not shown
        // twice, and the transaction goes on the back stack so Back closes the dialog.
        mButtonExtend.setOnClickListener(view -> {
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            Fragment prev = fragmentManager.findFragmentByTag("extendFragment");
            if (prev != null) {
                fragmentTransaction.remove(prev);
            }
            fragmentTransaction.addToBackStack(null);
            mDialogExtendParking.show(fragmentTransaction, "extendFragment");
        });
        mButtonUnpark.setOnClickListener(view -> mDialogUnpark.show());
        mTextButtonParkingLocation.setOnClickListener((FIParameterlessClickListener) this::tryToOpenMapsRouteToParkingLocation);
    }

    /**
     * The coordinates are passed as strings so that MessageFormat does not apply locale number
     * formatting to them; for example, latitude 40.5 and longitude -3.7 give
     * destination=40.5,-3.7.
     */
    private void tryToOpenMapsRouteToParkingLocation() {
        String url = MessageFormat.format("https://www.google.com/maps/dir/?api=1&destination={0},{1}",
                mTicket.getPositionLocationLatitude().toString(),
                mTicket.getPositionLocationLongitude().toString());
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }

    /**
     * Does nothing when there are no arguments or they hold no ticket, and the views then keep
     * their layout defaults.
     */
    private void initArgs() {
        Optional.ofNullable(getArguments())
                .map(bundle -> bundle.getParcelable(ARGS_TICKET))
                .map(UserParkTicket.class::cast)
                .ifPresent(this::setTicket);
    }

    /**
     * Each field is read on its own, and a missing value hides the matching views instead of
     * failing; a missing end time shows an error text instead. Unpark visibility changes only when
     * both the zone and its canUnpark flag are present.
     */
    private void setTicket(UserParkTicket ticket) {
        this.mTicket = ticket;

        Optional.of(ticket)
                .map(UserParkTicket::getOid)
                .ifPresent(this::setTicketId);

        Optional.of(ticket)
                .map(UserParkTicket::getZone)
                .map(Zone::getCanUnpark)
                .ifPresent(canUnpark -> mButtonUnpark.setVisibility(canUnpark ? View.VISIBLE : View.GONE));

        Optional.of(ticket)
                .map(UserParkTicket::getUserVehicle)
                .map(UserVehicle::getLicplateAndNameFormatted)
                .ifPresentOrElse(
                        formatted -> mTextVehicleLicPLateAndName.setText(formatted),
                        this::hideVehicleLicplateAndName);

        Optional.of(ticket)
                .map(UserParkTicket::getEndTime)
                .map(Date::getTime)
                .ifPresentOrElse(
                        this::setEndDate,
                        this::setTimerError);

        Optional.of(ticket)
                .map(UserParkTicket::getPrice)
                .map(FormatUtils::formatPrice)
                .ifPresentOrElse(
                        mTextPrice::setText,
                        this::hidePriceText);

        Optional.of(ticket)
                .map(UserParkTicket::getZone)
                .map(Zone::getZoneType)
                .map(ZoneType::getName)
                .ifPresentOrElse(
                        mTextZoneType::setText,
                        this::hideZoneTypeText);
    }

    private void setTicketId(Long ticketId) {
        mTicketId = ticketId;
    }

    public Long getTicketId() {
        return mTicketId;
    }

    private void hideParkingLocationText() {
        mTextButtonParkingLocation.setVisibility(View.GONE);
    }

    private void setTimerError() {
        mTextEndDate.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_SE_HA_PODIDO_OBTENER_EL_TIEMPO_RESTANTE));
    }

    /**
     * Stored for notifyTick, which compares it against server time rather than device time.
     */
    private void setEndDate(Long endDate) {
        mEndDate = endDate;
        mTextEndDate.setText(FormatUtils.formatEndDate(endDate));
    }

    private void hidePriceText() {
        // INVISIBLE rather than GONE, so the hidden views still take up their space and the layout
        // does not shift.
        Stream.of(mLabelTextPrice, mTextPrice)
                .forEach(view -> view.setVisibility(View.INVISIBLE));
    }

    private void hideZoneTypeText() {
        Stream.of(mImageStar, mTextZoneType)
                .forEach(view -> view.setVisibility(View.INVISIBLE));
    }

    private void hideVehicleLicplateAndName() {
        Stream.of(mTextVehicleLicPLateAndName, mImageVehicle)
                .forEach(view -> view.setVisibility(View.INVISIBLE));
    }

    private void initComponents() {
        mTextVehicleLicPLateAndName = (TextView) findViewById(R.id.parked_vehicle_text_vehicle_licplate_and_name);
        mTextButtonParkingLocation = (TextView) findViewById(R.id.parked_vehicle_text_parking_location);
        mLabelTextPrice = (TextView) findViewById(R.id.parked_vehicle_label_text_price);
        mTextZoneType = (TextView) findViewById(R.id.parked_vehicle_text_parking_zone_type);
        mButtonExtend = (TextView) findViewById(R.id.parked_vehicle_button_extend_time);
        mButtonUnpark = (TextView) findViewById(R.id.parked_vehicle_button_unpark);
        mImageVehicle = (ImageView) findViewById(R.id.parked_vehicle_image_vehicle);
        mTextEndDate = (TextView) findViewById(R.id.parked_vehicle_text_ending_date);
        mTextPrice = (TextView) findViewById(R.id.parked_vehicle_text_parking_cost);
        mTextTimer = (TextView) findViewById(R.id.parked_vehicle_text_time_left);
        mImageStar = (ImageView) findViewById(R.id.parked_vehicle_image_star);
    }

    /**
     * For example, an end time of 1,000,000 ms and a server time of 940,000 ms leave 60,000 ms,
     * which is formatted as hours:minutes:seconds. When no time is left, or no end time is stored,
     * the filter empties the Optional and expiry is reported.
     */
    public void notifyTick() {
                    Optional.ofNullable(mEndDate)
                            .map(endDate -> endDate - MoviltikApplication.getServerTimeInMS())
                            .filter(remaining -> remaining > 0)
                            .map(remaining -> Math.max(remaining, 0))
                            .map(FormatUtils::formatTimerHH_MM_SS)
                            .ifPresentOrElse(
                                    timer -> mTextTimer.setText(timer),
                                    () -> notifyTicketExpired(mTicket));
    }

    /**
     * Callbacks that a parent fragment implements to hear about this ticket; the methods here
     * check the parent's type before each call.
     */
    interface OnTicketUpdatedListener {
        void onTicketExpired(UserParkTicket ticket);
        void onTicketRemoved(UserParkTicket ticket);
        void onTicketUnparked(UserParkTicket ticket);
    }

}
