/*
 * Lists every vehicle type from the current VehicleTypeTable in a ListView and marks the one whose
 * id the caller passed. Callers launch it through start(), which opens it for a result under their
 * request code. onCreate binds the views, sets up the toolbar, sets the title text, builds and
 * attaches the adapter, and then applies the incoming id. That order is required: the toolbar and
 * adapter setup use the views found by initComponents, and initArgs needs the adapter that
 * initAdapter creates.
 */
package com.zenmeren.moviltik.appSections.vehicle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.VehicleTypeTable;
import com.zenmeren.moviltik.utils.I18nUtils;

public class VehicleTypeSelectorActivity extends MoviltikBaseActivity {
    /***************************** ARGUMENTS ***************************/
    public static final String ARGS_VEHICLE_TYPE_ID = "ARGS_VEHICLE_TYPE_ID";
    /*******************************************************************/


    /***************************** COMPONENTS ***************************/
    private ListView mListVehicleTypes;
    /**
     * Custom title view inside the toolbar, used because the action bar's own title is hidden.
     */
    private TextView mTextToolbarTitle;
    private Toolbar mToolbar;
    /********************************************************************/


    /***************************** ADAPTERS ***************************/
    private AdapterVehicleTypes mAdapterVehicleTypes;
    /******************************************************************/


    public static void start(Activity activity, int code, Long vehicleTypeId) {
        // The id is a boxed Long, so it is stored as a Serializable extra. A null id reads back in
        // initArgs as the -1 default.
        Intent intent = new Intent(activity, VehicleTypeSelectorActivity.class);
        intent.putExtra(ARGS_VEHICLE_TYPE_ID, vehicleTypeId);

        // The caller's onActivityResult receives the same code, which tells it this screen's reply
        // apart from others.
        activity.startActivityForResult(intent, code);
    }


    /**********************************************************************************************
     * *********************************** ACTIVITY LIFECYCLE **************************************
     **********************************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vehicle_type_selector);

        initComponents();
        initToolbar();
        initTranslations();
        initAdapter();

        initArgs();
    }
    /**********************************************************************************************
     * **************************************** ARGUMENTS ******************************************
     **********************************************************************************************/
    private void initArgs() {
        Intent intent = getIntent();

        // -1 is used when the extra is missing or was stored as null.
        long vehicleTypeId = intent.getLongExtra(ARGS_VEHICLE_TYPE_ID, -1);
        mAdapterVehicleTypes.setSelectedId(vehicleTypeId);
        // Forces the list to rebind so the row matching the new id is drawn as selected.
        mAdapterVehicleTypes.notifyDataSetChanged();
    }
    /**********************************************************************************************
     * ***************************************** ADAPTERS ******************************************
     **********************************************************************************************/
    private void initAdapter() {
        mAdapterVehicleTypes = new AdapterVehicleTypes();

        // All vehicle types are read synchronously on the UI thread before the list is attached.
        mAdapterVehicleTypes.setItems(VehicleTypeTable.getCurrent().findAll());
        mListVehicleTypes.setAdapter(mAdapterVehicleTypes);
    }
    /**********************************************************************************************
     * ************************************* TRANSLATIONS ******************************************
     **********************************************************************************************/
    private void initTranslations() {
        mTextToolbarTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_TIPO_DE_VEHICULO));
    }
    /**********************************************************************************************
     * ****************************************** TOOLBAR ******************************************
     **********************************************************************************************/
    private void initToolbar() {
        // The toolbar has to be installed as the action bar first, or the getSupportActionBar
        // calls below would have nothing to act on.
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        // The built-in title is turned off because mTextToolbarTitle shows the translated title
        // instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    /**********************************************************************************************
     * *************************************** COMPONENTS ******************************************
     **********************************************************************************************/
    private void initComponents() {
        // These lookups must run first in onCreate, because every later init step uses these
        // fields.
        mListVehicleTypes = (ListView) findViewById(R.id.vehicle_type_selector_list_vehicle_types);
        mTextToolbarTitle = (TextView) findViewById(R.id.toolbar_text_title);
        mToolbar = (Toolbar) findViewById(R.id.vehicle_type_selector_toolbar);
    }
}
