/*
 * Shows the bonos available to buy, optionally limited to one underground parking whose id arrives
 * as an intent extra. start stores that id in the intent, and onCreate builds the views, toolbar,
 * adapter and first load from it. initData picks the task variant from the extra, shows the
 * refresh spinner while the task runs, and hands the resulting list to the adapter. The adapter's
 * data observer then shows the empty-state text when no items are left. Pulling to refresh reruns
 * the same load.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.BonoData;
import com.zenmeren.moviltik.model.UndergroundParking;
import com.zenmeren.moviltik.model.UndergroundParkingTable;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskGetBonosForUndergroundParking;

import java.util.List;

import java9.util.Optional;
import java9.util.stream.Stream;

/**
 * <p><b>Descripción</b></p>
 * <p>Listado de bonos disponibles para comprar</p>
 */
public class Activity_BonoListBuyable extends MoviltikBaseActivity {

    /**
     * Intent extra key holding a long parking id. Without it, initData builds the task with its
     * no-argument constructor.
     */
    private static final String ARGS_UNDERGORUND_PARKING_ID = "ARGS_UNDERGORUND_PARKING_ID";
    protected RecyclerViewAdapter_BonoListBuyable mRecyclerViewBonosAdapter;
    private RecyclerView mRecyclerViewBonos;
    private TextView mTextNoBonos;
    private TextView mTextToolbarTitle;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Toolbar mToolbar;

    public static void start(Context context) {

        start(context, null);
    }

    /**
     * A null id adds no extra, so the activity later behaves the same as the one-argument start.
     */
    public static void start(Context context, Long undergroundParkingId) {
        final Intent starter = new Intent(context, Activity_BonoListBuyable.class);

        Optional.ofNullable(undergroundParkingId)
                .ifPresent(id -> starter.putExtra(Activity_BonoListBuyable.ARGS_UNDERGORUND_PARKING_ID, id));

        context.startActivity(starter);

        // overridePendingTransition exists only on Activity, so a non-Activity context starts the
        // screen with the default animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_bonos);

        // initComponents must run first because every later step dereferences the view fields it
        // assigns. The refresh listener is attached after the first load has already started.
        initComponents();
        initToolbar();
        initRecyclerView();
        initData();
        initSwipeLayout();
    }

    private void initSwipeLayout() {
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);
    }

    /**
     * Llamada async al servicio para cargar datos
     */
    protected void initData() {
        // Builds a one-element stream from the intent. If the extra is present, its long value is
        // read (the Long.MIN_VALUE default is never reached after hasExtra) and passed to the id
        // constructor; otherwise findAny is empty and the no-argument task is used.
        final TaskGetBonosForUndergroundParking task =
                Stream.of(this.getIntent())
                        .filter(it -> it.hasExtra(Activity_BonoListBuyable.ARGS_UNDERGORUND_PARKING_ID))
                        .map(it -> it.getLongExtra(Activity_BonoListBuyable.ARGS_UNDERGORUND_PARKING_ID, Long.MIN_VALUE))
                        .findAny()
                        .map(TaskGetBonosForUndergroundParking::new)
                        .orElse(new TaskGetBonosForUndergroundParking());

        // Callbacks frame the request: the spinner turns on before it, the list or an error is
        // delivered, and the spinner turns off afterwards.
        task
                .onPreExecution(this::showLoadingIndicator)
                .onSuccess(this::setItems)
                .onFail(this::showSimpleErrorMessage)
                .onPostExecution(this::hideLoadingIndicator)
                .execute();

    }

    /**
     * Oculta el indicador de carga
     */
    protected void hideLoadingIndicator() {
        mSwipeRefreshLayout.setRefreshing(false);
    }

    /**
     * Posiciona en pantalla el indicador de carga
     */
    protected void showLoadingIndicator() {
        mSwipeRefreshLayout.setRefreshing(true);
    }

    /**
     * Añade al adapter los bonos cargados.
     *
     * @param bonos bonos cargados desde el servicio
     */
    private void setItems(List<BonoData> bonos) {

        // Replaces the adapter's items. notifyDataSetChanged is what fires the observer below, so
        // skipping it would leave the empty-state text stale.
        mRecyclerViewBonosAdapter.setItems(bonos);
        mRecyclerViewBonosAdapter.notifyDataSetChanged();
    }

    /**
     * Inicializa y configura el RecyclerView y su adaptador
     */
    protected void initRecyclerView() {

        mRecyclerViewBonosAdapter = new RecyclerViewAdapter_BonoListBuyable();
        mRecyclerViewBonosAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                super.onChanged();

                // For example, 0 items makes the no-bonos text VISIBLE, while 3 items makes it
                // GONE.
                mTextNoBonos.setVisibility(mRecyclerViewBonosAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        mRecyclerViewBonos.setAdapter(mRecyclerViewBonosAdapter);
        mRecyclerViewBonos.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

    }

    protected void initToolbar() {
        mToolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_text_color));
        setSupportActionBar(mToolbar);
        java9.util.Optional.ofNullable(getSupportActionBar())
                .ifPresent(actionBar -> actionBar.setDisplayShowTitleEnabled(false));

        // Optional.map turns a null result into empty, so the title is set only when findOneByPk
        // and getCode both return non-null values. Without the extra, Long.MIN_VALUE is still
        // passed to findOneByPk.
        java9.util.Optional.of(this.getIntent())
                .map(it -> it.getLongExtra(Activity_BonoListBuyable.ARGS_UNDERGORUND_PARKING_ID, Long.MIN_VALUE))
                .map(UndergroundParkingTable.getCurrent()::findOneByPk)
                .map(UndergroundParking.class::cast)
                .map(UndergroundParking::getCode)
                .ifPresent(mTextToolbarTitle::setText);
    }

    /**
     * Resolves the views from activity_my_bonos. The toolbar title view is the one initToolbar
     * fills with the parking code.
     */
    protected void initComponents() {
        mSwipeRefreshLayout = findViewById(R.id.my_bonos_swiperefresh_bonos);
        mRecyclerViewBonos = findViewById(R.id.my_bonos_recyclerview_bonos);
        mTextToolbarTitle = findViewById(R.id.my_bonos_toolbar_title);
        mTextNoBonos = findViewById(R.id.my_bonos_text_nobonos);
        mToolbar = findViewById(R.id.my_bonos_toolbar);
    }

}
