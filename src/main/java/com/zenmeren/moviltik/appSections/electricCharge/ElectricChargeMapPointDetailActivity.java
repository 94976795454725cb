/*
 * Displays one electric charge point: its name, a preformatted distance, a charge rate
 * description, a link that opens maps to its location, and a list of its sockets. Callers launch
 * it with start, which passes the charge point, sockets and distance as intent extras. onCreate
 * reads them and builds the socket adapter only when both the point and the socket list are
 * present. On every onResume, including the first, it searches the point by its oid and replaces
 * the adapter's socket list with the fresh result. Tapping a socket row opens
 * ElectricChargeDetailActivity, but only for available sockets.
 */
package com.zenmeren.moviltik.appSections.electricCharge;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.ChargePoint;
import com.zenmeren.moviltik.model.ChargePointSocket;
import com.zenmeren.moviltik.model.SocketStatus;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.LaunchUtils;
import com.zenmeren.moviltik.utils.StringUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.vehiclesElectric.chargePoints.TaskSearchChargePoints;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ElectricChargeMapPointDetailActivity extends MoviltikBaseActivity {

    private static final String EXTRA_KEY_CHARGE_POINT = "extra_charge_point";
    private static final String EXTRA_KEY_CHARGE_POINT_SOCKETS = "extra_charge_point_sockets";
    private static final String EXTRA_KEY_DISTANCE_FORMATTED = "extra_distance_formatted";

    private ChargePoint mSelectedChargePoint;

    private TextView mTv_chargePointName;
    private TextView mTv_chargePointDistance;
    private TextView mTv_chargePointHowToGet;
    private TextView mTv_chargePointChargeRateDescription;

    private RecyclerView mRv_chargePointSockets;
    private SocketDetailAdapter mAdapter;

    /**
     * The distance string is shown exactly as given, so callers must format it for display first;
     * the sockets travel as a Parcelable list.
     */
    public static void start(Context fromContext, ChargePoint chargePoint, ArrayList<ChargePointSocket> sockets, String distanceFormatted ){

        Intent intent = new Intent(fromContext, ElectricChargeMapPointDetailActivity.class);
        intent.putExtra(EXTRA_KEY_CHARGE_POINT, chargePoint);
        intent.putParcelableArrayListExtra(EXTRA_KEY_CHARGE_POINT_SOCKETS, sockets);
        intent.putExtra(EXTRA_KEY_DISTANCE_FORMATTED, distanceFormatted);
        fromContext.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_electric_charge_map_point_detail);

        initViews();

        if(getIntent().hasExtra(EXTRA_KEY_CHARGE_POINT) && getIntent().hasExtra(EXTRA_KEY_CHARGE_POINT_SOCKETS)){

            mSelectedChargePoint = getIntent().getParcelableExtra(EXTRA_KEY_CHARGE_POINT);
            ArrayList<ChargePointSocket> chargePointSockets = getIntent().getParcelableArrayListExtra(EXTRA_KEY_CHARGE_POINT_SOCKETS);
            // A missing distance extra leaves the distance view empty instead of skipping the rest
            // of the screen.
            String distanceFormatted = getIntent().hasExtra(EXTRA_KEY_DISTANCE_FORMATTED)? getIntent().getStringExtra(EXTRA_KEY_DISTANCE_FORMATTED):"";

            // If either extra comes back null, the views stay blank and mAdapter stays null, which
            // also turns off the refresh in onResume.
            if(mSelectedChargePoint!=null && chargePointSockets!=null){
                loadChargePointData(mSelectedChargePoint, chargePointSockets, distanceFormatted);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs right after onCreate on first display. The sockets from the intent are
        // therefore replaced as soon as the search returns, and again on each return from the
        // socket detail screen.
        updateSocketStatuses();
    }

    //PRIVATE METHODS
    private void updateSocketStatuses() {
        // Nothing is searched when no charge point or no socket list was received.
        if (mSelectedChargePoint != null && mAdapter != null) {
            new TaskSearchChargePoints(mSelectedChargePoint.getOid())
                    .onSuccess(mAdapter::updateAdapter)
                    .execute();
        }
    }


    private void loadChargePointData(ChargePoint chargePoint, ArrayList<ChargePointSocket> chargePointSockets, String distanceFormatted){

        // The how-to-get view is wired here rather than in initViews because it needs the charge
        // point's location.
        mTv_chargePointHowToGet.setOnClickListener(view -> LaunchUtils.launchMapsWithDestination(getContext(), chargePoint.getLocation()));

        mTv_chargePointName.setText(chargePoint.getName());
        mTv_chargePointDistance.setText(distanceFormatted);
        mTv_chargePointChargeRateDescription.setText(chargePoint.getChargeRateDescription());



        // The adapter keeps this same list object and later clears and refills it, so the list
        // received from the intent is the one that changes.
        mAdapter = new SocketDetailAdapter(chargePointSockets);
        mRv_chargePointSockets.setAdapter(mAdapter);

    }

    private void onChargePointSocketClick(ChargePointSocket chargePointSocket) {
        ElectricChargeDetailActivity.start(this, mSelectedChargePoint, chargePointSocket);
    }

    private void initViews() {

        findViewById(R.id.img_electric_point_detail_close).setOnClickListener(view -> onBackPressed() );

        // Prices view is hidden and does nothing on click
        TextView verTarifasTxtView = findViewById(R.id.tv_electric_point_detail_ver_tarifas);
        verTarifasTxtView.setVisibility(View.GONE);
        verTarifasTxtView.setOnClickListener(view -> {});

        mTv_chargePointName = findViewById(R.id.tv_electric_point_detail_point_name);
        mTv_chargePointDistance = findViewById(R.id.tv_electric_point_detail_point_distance);
        mTv_chargePointHowToGet = findViewById(R.id.tv_electric_point_detail_point_how_to_get);
        mTv_chargePointChargeRateDescription = findViewById(R.id.tv_electric_point_detail_point_description);

        mRv_chargePointSockets = findViewById(R.id.rv_electric_point_detail_list);
        mRv_chargePointSockets.setLayoutManager(new LinearLayoutManager(this));
    }


    //ADAPTER
    private class SocketDetailAdapter extends RecyclerView.Adapter<ElectricChargeMapPointDetailActivity.SocketDetailAdapter.ItemHolder> {

        /**
         * Owned by the adapter for its whole life. updateAdapter changes its contents but never
         * replaces the reference.
         */
        private final ArrayList<ChargePointSocket> mChargePointSockets;

        SocketDetailAdapter(ArrayList<ChargePointSocket> chargePointsSockets) {
            mChargePointSockets = chargePointsSockets;
        }

        /**
         * A single result is taken as the selected point without comparing oids. With several
         * results, the first whose oid equals the selected point's oid supplies the sockets. An
         * empty result or no match keeps the current list, and the adapter is refreshed in every
         * case. For example, results for oids 7 and 9 with point 9 selected load point 9's
         * sockets.
         */
        void updateAdapter(List<ChargePoint> response) {
            if (response.size() == 1) {
                mChargePointSockets.clear();
                mChargePointSockets.addAll(response.get(0).getSockets());
            } else if (response.size() > 1) {
                for (ChargePoint chargePoint : response) {
                    if (chargePoint.getOid().equals(mSelectedChargePoint.getOid())) {
                        mChargePointSockets.clear();
                        mChargePointSockets.addAll(chargePoint.getSockets());
                        break;
                    }
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public ElectricChargeMapPointDetailActivity.SocketDetailAdapter.ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //row que se crea
            View itemView = LayoutInflater.from(getContext()).inflate(R.layout.layout_electric_point_detail_item, parent, false);
            return new ElectricChargeMapPointDetailActivity.SocketDetailAdapter.ItemHolder(itemView);
        }

        @Override
        public void onBindViewHolder(ElectricChargeMapPointDetailActivity.SocketDetailAdapter.ItemHolder holder, int position) {

            ChargePointSocket chargePointSocket = mChargePointSockets.get(position);
            if (chargePointSocket != null) {
                // The listener is set again on every bind because holders are recycled. A tap on a
                // socket that is not available is ignored.
                holder.itemView.setOnClickListener((view) -> {
                    if (chargePointSocket.isAvailable()) {
                        onChargePointSocketClick(chargePointSocket);
                    }
                });
                holder.bindItem(chargePointSocket, position);
            }

        }

        @Override
        public int getItemCount() {
            return mChargePointSockets.size();
        }

        /**
         * Holds the views of one socket row. The view lookups happen once per inflated row, not on
         * each bind.
         */
        class ItemHolder extends RecyclerView.ViewHolder {

            ImageView mImg_socketImg, mImg_arrowRight;
            TextView mTv_socketName, mTv_socketVoltage, mTv_socketAvailability, mTv_socketConectorName;
            View mv_separator;

            public ItemHolder(View itemView) {
                super(itemView);

                mImg_socketImg = itemView.findViewById(R.id.img_electric_point_detail_item_socket_type);
                mImg_arrowRight = itemView.findViewById(R.id.img_electric_point_detail_item_arrow_right);
                mTv_socketName = itemView.findViewById(R.id.tv_electric_point_detail_item_name);
                mTv_socketVoltage = itemView.findViewById(R.id.tv_electric_point_detail_item_volts);
                mTv_socketAvailability = itemView.findViewById(R.id.tv_electric_point_detail_item_availability);
                mTv_socketConectorName = itemView.findViewById(R.id.tv_electric_point_detail_item_conector_name);
                mv_separator = itemView.findViewById(R.id.v_electric_point_detail_separator);
            }

            public void bindItem(ChargePointSocket chargePointSocket, int position) {

                ImageLoader.getInstance().displayImage(chargePointSocket.getConnectorTypeImage(), mImg_socketImg);

                mTv_socketName.setText(chargePointSocket.getConnectorTypeName());
                // The power goes into a translated kW placeholder using getPowerInt and the device
                // locale, so the placeholder must accept the type that getPowerInt returns.
                mTv_socketVoltage.setText(String.format(Locale.getDefault(), I18nUtils.getTranslatedResource(R.string.TR_KW_PLACEHOLDER), chargePointSocket.getPowerInt()));

                // Falls back to the translated generic connector label when the socket's name is
                // empty.
                String conectorName = !StringUtils.isEmpty(chargePointSocket.getName())? chargePointSocket.getName(): I18nUtils.getTranslatedResource(R.string.TR_CONECTOR);
                mTv_socketConectorName.setText( conectorName );

                // The status supplies both the badge's translation key and its background shape,
                // so each status value decides the badge's text and background together.
                SocketStatus.Status socketStatus = chargePointSocket.getSocketAvailability();
                mTv_socketAvailability.setText(I18nUtils.getTranslatedResource(socketStatus.mTr_text));
                mTv_socketAvailability.setBackgroundResource(socketStatus.mBg_shape);

                // The separator is shown for every row except the first.
                mv_separator.setVisibility(position != 0 ? View.VISIBLE: View.GONE);

                // Both branches are needed because holders are reused. A row that hid the arrow
                // for an unavailable socket must show it again when rebound to a socket with
                // another status.
                if(socketStatus == SocketStatus.Status.UNAVAILABLE) {
                    mImg_arrowRight.setVisibility(View.GONE);
                } else if (mImg_arrowRight.getVisibility() == View.GONE) {
                    mImg_arrowRight.setVisibility(View.VISIBLE);
                }

            }
        }
    }
}
