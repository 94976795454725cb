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
import com.zenmeren.moviltik.model.BoughtBonoData;
import com.zenmeren.moviltik.webservices.newAsTasks.bonos.TaskGetUserBonos;

import java.util.List;

import java9.util.Optional;

/**
 * Screen listing the bonos the user has bought. Tapping one opens its details, and the list
 * reloads when that screen returns RESULT_OK.
 */
public class Activity_BonoListBought extends MoviltikBaseActivity {

    /**
     * Matched in onActivityResult to tell the details screen's result apart from any other.
     */
    private static final int REQ_CODE_BONO_DETAILS = 0;

    protected RecyclerViewAdapter_BonoListBought mRecyclerViewBonosAdapter;
    private RecyclerView mRecyclerViewBonos;
    private TextView mTextNoBonos;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private Toolbar mToolbar;

    public static void start(Context context) {
        final Intent starter = new Intent(context, Activity_BonoListBought.class);
        context.startActivity(starter);

        // The slide transition can only be overridden from an Activity. Other contexts start the
        // screen with the default animation.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(R.anim.enter_from_right, R.anim.exit_to_left);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Called after super so the reverse slide applies to the finishing transition.
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_bonos);

        // Views must be bound first because every later step uses them. The adapter must exist
        // before initData, whose success callback writes into it.
        initComponents();
        initToolbar();
        initRecyclerView();
        initData();
        initSwipeLayout();
    }

    private void initSwipeLayout() {
        // Pull-to-refresh repeats the same full load.
        mSwipeRefreshLayout.setOnRefreshListener(this::initData);
    }

    /**
     * Llamada async al servicio para cargar datos
     */
    protected void initData() {

        // The loading indicator is shown before the call and hidden after it. Results replace the
        // adapter's items, and failures show a simple error message.
        new TaskGetUserBonos()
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
     * Añade al adaptador los bonos compactos cargados.
     *
     * @param bonos Lista de bonos comprados por el usuario cargados desde el servicio
     */
    private void setItems(List<BoughtBonoData> bonos) {
        mRecyclerViewBonosAdapter.setItems(bonos);
        // Only a full data-set change reaches the observer's onChanged, which toggles the
        // empty-list text. Item-range notifications would leave that text stale.
        mRecyclerViewBonosAdapter.notifyDataSetChanged();
    }

    /**
     * Inicializa y configura el RecyclerView y su adaptador
     */
    protected void initRecyclerView() {

        // Item taps hand the tapped bono to openBonoDetailsForResult.
        mRecyclerViewBonosAdapter = new RecyclerViewAdapter_BonoListBought(this::openBonoDetailsForResult);
        mRecyclerViewBonosAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                // An empty list shows the "no bonos" text. Before the first change notification,
                // that text keeps its layout visibility.
                mTextNoBonos.setVisibility(mRecyclerViewBonosAdapter.getItemCount() > 0 ? View.GONE : View.VISIBLE);
            }
        });

        mRecyclerViewBonos.setAdapter(mRecyclerViewBonosAdapter);
        mRecyclerViewBonos.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));

    }

    /**
     * Lanza la vista {@link Activity_BonoDetailsBought} para mostrar los detalles del bono
     * enviado como parámetro y espera un resultado para saber si tiene que recargar los datos
     *
     * @param bonoData bono a mostrar
     */
    private void openBonoDetailsForResult(BoughtBonoData bonoData) {
        Activity_BonoDetailsBought.startForResult(this, bonoData, REQ_CODE_BONO_DETAILS);
    }

    /**
     * Resultado de {@link Activity_BonoDetailsBought}
     *
     * @param requestCode requestCode pasado a {@link Activity_BonoDetailsBought}
     * @param resultCode  Código resultado. Debe ser {@link Activity#RESULT_OK}
     * @param data        Datos recuperados
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes and any result other than RESULT_OK leave the current list as is.
        if (requestCode == REQ_CODE_BONO_DETAILS && resultCode == Activity.RESULT_OK) {
            // Si ocurre algún cambio se vuelven a cargar los datos
            mSwipeRefreshLayout.setRefreshing(true);
            initData();
        }
    }


    protected void initToolbar() {
        mToolbar.setTitleTextColor(getResources().getColor(R.color.toolbar_text_color));
        setSupportActionBar(mToolbar);
        // getSupportActionBar can return null, so the built-in title is hidden only when an action
        // bar is present.
        java9.util.Optional.ofNullable(getSupportActionBar())
                .ifPresent(actionBar -> actionBar.setDisplayShowTitleEnabled(false));
    }

    protected void initComponents() {
        mSwipeRefreshLayout = findViewById(R.id.my_bonos_swiperefresh_bonos);
        mRecyclerViewBonos = findViewById(R.id.my_bonos_recyclerview_bonos);
        mTextNoBonos = findViewById(R.id.my_bonos_text_nobonos);
        mToolbar = findViewById(R.id.my_bonos_toolbar);
    }

}
