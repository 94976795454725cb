/*
 * Lets the user pick a residential sector for a vehicle, or none. A header row for "no sector"
 * sits above one row per VehicleDataSector from the current table. Tapping a sector row or its
 * radio button finishes with RESULT_OK and the chosen sector under RESULT_RESIDENTIAL_SECTOR. The
 * header instead returns a newly created empty VehicleDataSector. The id passed in
 * ARGS_CURRENT_SECTOR_ID checks the matching row's radio, and if that extra is absent the header's
 * radio is checked. Because of the header, ListView positions run one ahead of adapter positions,
 * and selectItem compensates for this.
 */
package com.zenmeren.moviltik.appSections.vehicle.resident;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.VehicleDataSector;
import com.zenmeren.moviltik.model.VehicleDataSectorTable;
import com.zenmeren.moviltik.utils.FontUtils;

import java.util.LinkedList;
import java.util.List;

public class ResidentSelectorActivity extends MoviltikBaseActivity {
    /********************************* INPUTS *********************************/
    public static final String ARGS_CURRENT_SECTOR_ID = "ARGS_CURRENT_SECTOR_ID";
    /**************************************************************************/


    /********************************* OUTPUTS ********************************/
    public static final String RESULT_RESIDENTIAL_SECTOR = "RESULT_RESIDENTIAL_SECTOR";
    /**************************************************************************/


    /*************************************  COMPONENTS ********************************************/
    private TextView mTextToolbarTitle;
    private ListView mListView;
    private Toolbar mToolbar;
    /**********************************************************************************************/


    /*************************************  ADAPTERS **********************************************/
    private AdapterResidentialCards mAdapterResidentialCards;
    /**********************************************************************************************/


    /**********************************************************************************************
     * *********************************** ACTIVITY LIFECYCLE **************************************
     **********************************************************************************************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // initAdapter must follow initComponents because it uses mListView. initCardData must come
        // last because it fills the adapter that initAdapter creates.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_residential_card_selector);

        initComponents();
        initToolbar();
        initFonts();
        initTranslations();
        initAdapter();
        initCardData();
    }
    /**********************************************************************************************
     * ****************************************** TOOLBAR ******************************************
     **********************************************************************************************/

    private void initToolbar() {
        setSupportActionBar(mToolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }
    /**********************************************************************************************
     * ***************************************** ADAPTERS ******************************************
     **********************************************************************************************/
    private void initAdapter() {
        mAdapterResidentialCards = new AdapterResidentialCards();
        // The header is added before setAdapter, so the ListView wraps the adapter and the header
        // takes list position 0.
        mListView.addHeaderView(createNoneItemView());

        mListView.setAdapter(mAdapterResidentialCards);
        // Here position counts the header, so the first sector arrives as 1 and selectItem
        // subtracts one.
        mListView.setOnItemClickListener((parent, view, position, id) -> mAdapterResidentialCards.selectItem(view, position));
    }
    private View createNoneItemView() {
        // Inflated with no parent because addHeaderView attaches it. The root's layout params from
        // the XML are not applied.
        View noneItemView = LayoutInflater.from(this).inflate(R.layout.item_residential_card, null);

        TextView noneTextSector = (TextView) noneItemView.findViewById(R.id.residential_card_text_sector);
        RadioButton noneRadioButton = (RadioButton) noneItemView.findViewById(R.id.residential_card_radiobutton);

        // The radio button takes its own clicks, so it needs the same handler as the row for a tap
        // on either to return "no sector".
        noneRadioButton.setOnClickListener(view -> returnWithNoSector());

        noneTextSector.setText(I18nUtils.getTranslatedResource(R.string.TR_SIN_SECTOR));
        noneItemView.setOnClickListener(v -> returnWithNoSector());

        // Only a missing extra checks this radio. An extra that is present, even -1, leaves it
        // unchecked.
        if(!getIntent().hasExtra(ARGS_CURRENT_SECTOR_ID)) {
            noneRadioButton.setChecked(true);
        }


        return noneItemView;
    }
    private void returnWithNoSector() {
        Intent returnIntent = new Intent();
        // "No sector" is sent as an empty VehicleDataSector rather than a missing extra, so the
        // result always carries RESULT_RESIDENTIAL_SECTOR.
        returnIntent.putExtra(RESULT_RESIDENTIAL_SECTOR, new VehicleDataSector());
        setResult(RESULT_OK, returnIntent);
        finish();
    }
    /**********************************************************************************************
     * ********************************** RESIDENTIAL SECTORS **************************************
     **********************************************************************************************/
    private void initCardData() {
        // Sectors are loaded synchronously on the UI thread. Each setItems and setSelectedId call
        // triggers a rebind.
        List<VehicleDataSector> list = VehicleDataSectorTable.getCurrent().findAll();
        mAdapterResidentialCards.setItems(list);

        // With no extra this is -1, so a sector row is checked only if its oid equals -1.
        long currentCardId = getIntent().getLongExtra(ARGS_CURRENT_SECTOR_ID, -1);
        mAdapterResidentialCards.setSelectedId(currentCardId);
    }
    /**********************************************************************************************
     * *************************************** TRANSLATIONS ****************************************
     **********************************************************************************************/
    private void initTranslations() {
        mTextToolbarTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_TARJETA_DE_RESIDENTE));
    }
    /**********************************************************************************************
     * ****************************************** FONTS ********************************************
     **********************************************************************************************/
    private void initFonts() {
        Typeface gothamRoundedMedium = FontUtils.getInstance().getGothamRoundedMediumTypeface();
        mTextToolbarTitle.setTypeface(gothamRoundedMedium);
    }
    /**********************************************************************************************
     * *************************************** COMPONENTS ******************************************
     **********************************************************************************************/
    private void initComponents() {
        mTextToolbarTitle = (TextView) findViewById(R.id.toolbar_text_title);
        mListView = (ListView) findViewById(R.id.residential_card_selector_listview);
        mToolbar = (Toolbar) findViewById(R.id.residential_card_selector_toolbar);
    }
    /**********************************************************************************************
     * ************************************* INNER CLASSES *****************************************
     **********************************************************************************************/

    private class AdapterResidentialCards extends BaseAdapter {
        /**
         * Stays 0 until setSelectedId is called, so before initCardData a sector whose oid is 0
         * would show as checked.
         */
        private long mSelectedId;
        private CompoundButton mCurrentSelectedRadioButton;
        private VehicleDataSector mCurrentSelectedItem;
        /**
         * Starts empty so getCount returns 0 before setItems runs. setItems replaces this
         * reference rather than copying into it.
         */
        private List<VehicleDataSector> mListCards = new LinkedList<>();

        public AdapterResidentialCards() {}

        @Override
        public int getCount() {
            return mListCards.size();
        }

        @Override
        public VehicleDataSector getItem(int position) {
            return mListCards.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Uses the sector oid, the same value mSelectedId is compared against when binding
            // rows.
            return mListCards.get(position).getOid();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row already holds its child views as tags, so only the binding step is
            // needed.
            if (convertView != null) {
                return generateViewFromConvertView(position, convertView);
            }

            return generateViewFromInflater(position, parent);
        }

        private View generateViewFromInflater(int position, ViewGroup parent) {
            View view = LayoutInflater.from(ResidentSelectorActivity.this).inflate(R.layout.item_residential_card, parent, false);

            // The child views are cached as tags keyed by their own resource ids. Rebinding then
            // reads the tags instead of calling findViewById each time.
            view.setTag(R.id.residential_card_text_sector, view.findViewById(R.id.residential_card_text_sector));
            view.setTag(R.id.residential_card_radiobutton, view.findViewById(R.id.residential_card_radiobutton));
            return generateViewFromConvertView(position, view);
        }

        private View generateViewFromConvertView(int position, View convertView) {
            // Here position is the adapter index (header excluded), because the ListView passes
            // adapter positions to getView.
            VehicleDataSector item = getItem(position);

            Object sectorText = convertView.getTag(R.id.residential_card_text_sector);
            ((TextView) sectorText).setText(item.getName());

            // List positions are shifted by one because of the "no sector" header view
            Object radioButton = convertView.getTag(R.id.residential_card_radiobutton);
            ((RadioButton) radioButton).setOnClickListener(view -> selectItem(convertView, position + 1));

            // Both branches set the check state because a recycled row may still be checked from
            // the sector it showed before.
            if (getItemId(position) == this.mSelectedId) {
                Object o = convertView.getTag(R.id.residential_card_radiobutton);
                ((RadioButton) o).setChecked(true);
            } else {
                Object o = convertView.getTag(R.id.residential_card_radiobutton);
                ((RadioButton) o).setChecked(false);
            }

            return convertView;
        }

        /**
         * Expects a ListView position that includes the header. For example, list position 1 maps
         * to getItem(0), the first sector.
         */
        private void selectItem(View view, int position) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_RESIDENTIAL_SECTOR, getItem(position - 1));

            setResult(RESULT_OK, intent);
            // finish delivers the intent set just above to the caller's onActivityResult.
            finish();
        }

        public VehicleDataSector getCurrentSelectedItem() {
            return mCurrentSelectedItem;
        }

        public void setItems(List<VehicleDataSector> listCards) {
            this.mListCards = listCards;
            notifyDataSetChanged();
        }

        public void setSelectedId(long selectedId) {
            // notifyDataSetChanged rebinds the visible rows so the radio matching the new id
            // becomes checked.
            this.mSelectedId = selectedId;
            notifyDataSetChanged();
        }
    }
}
