/*
 * Shows a bought bono as an expanded card: parking name and address, expiry date, price, name, up
 * to two assigned vehicles, and a button that lists all of them. Constructors inflate the layout,
 * look up its views and create one vehicle-list dialog. setBonoData first fills the bono fields
 * and the tap area, which opens the bought-bono details screen. It then sets the vehicle rows from
 * the assigned vehicle list. Expired bonos get different date and background colours.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos.Activity_BonoDetailsBought;
import com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos.Dialog_CarVehicleList;
import com.zenmeren.moviltik.model.BonoData;
import com.zenmeren.moviltik.model.BoughtBonoData;

import java9.util.Optional;

public class BonoViewExpanded extends ConstraintLayout
{

	private View            mClickableButtonArea;
	private ImageView       mBackground;
	private ImageView       mImageMinicarFirstCar;
	private ImageView       mImageMinicarSecondCar;
	private ImageView       mButtonMoreVehicles;
	private TextView        mTextLicPlateFirstCar;
	private TextView        mTextLicPlateSecondCar;
	private TextView        mTextParkingLocation;
	private TextView        mTextExpirationDate;
	private TextView        mTextParkingName;
	private TextView        mTextPrice;
	private TextView        mTextName;
	/**
	 * Created once in init and kept for the view's life. Each tap on the more-vehicles button
	 * passes it a vehicle list before showing it.
	 */
	private Dialog_CarVehicleList mDialogVehicles;


	public BonoViewExpanded(Context context) {
		super(context);
		init();
	}

	public BonoViewExpanded(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		init();
	}

	public BonoViewExpanded(Context context, AttributeSet attrs, int defStyleAttr)
	{
		super(context, attrs, defStyleAttr);
		init();
	}

	public BonoViewExpanded(Context context, BoughtBonoData boughtBonoData)
	{
		this(context);
		setBonoData(boughtBonoData);
	}

	private void init() {
		LayoutInflater.from(getContext()).inflate(R.layout.view_bono_expanded, this);
		initComponents();
		initDialogVehicles();
	}

	private void initDialogVehicles() {
		mDialogVehicles = new Dialog_CarVehicleList(getContext());
	}

	/**
	 * The assigned vehicles list is read directly, so it must be non-null. Its size chooses what
	 * shows: 0 hides both rows, 1 shows the first, 2 shows both, and 3 or more also shows the
	 * more-vehicles button.
	 */
	public void setBonoData(BoughtBonoData bonoBought)
	{
		setBonoBuyableData(bonoBought);

		if(bonoBought.getAssignedVehicles().size() >= 1)
		{
			// Row text is the plate then the name, upper-cased and joined by a space. For example,
			// plate "1234abc" and name "Golf" give "1234ABC GOLF".
			String name = bonoBought.getAssignedVehicles().get(0).getName().toUpperCase();
			String licPlate = bonoBought.getAssignedVehicles().get(0).getLicplate().toUpperCase();
			mTextLicPlateFirstCar.setText(TextUtils.join(" ", new Object[]{licPlate, name}));

			mTextLicPlateFirstCar.setVisibility(VISIBLE);
			mImageMinicarFirstCar.setVisibility(VISIBLE);
		}
		else
		{
			// INVISIBLE rather than GONE keeps the row's space, so the card layout does not shift
			// with the vehicle count.
			mImageMinicarFirstCar.setVisibility(INVISIBLE);
			mTextLicPlateFirstCar.setVisibility(INVISIBLE);
		}

		if(bonoBought.getAssignedVehicles().size() >= 2)
		{
			String name = bonoBought.getAssignedVehicles().get(1).getName().toUpperCase();
			String licPlate = bonoBought.getAssignedVehicles().get(1).getLicplate().toUpperCase();

			mImageMinicarSecondCar.setVisibility(VISIBLE);
			mTextLicPlateSecondCar.setVisibility(VISIBLE);
			mTextLicPlateSecondCar.setText(TextUtils.join(" ", new Object[]{licPlate, name}));
		}
		else
		{
			mImageMinicarSecondCar.setVisibility(INVISIBLE);
			mTextLicPlateSecondCar.setVisibility(INVISIBLE);
		}

		if(bonoBought.getAssignedVehicles().size() >= 3)
		{
			mButtonMoreVehicles.setVisibility(VISIBLE);
			mButtonMoreVehicles.setClickable(true);
			// The dialog receives the whole assigned list, including the two vehicles already
			// shown in the rows.
			mButtonMoreVehicles.setOnClickListener(v -> mDialogVehicles.withArgs(bonoBought.getAssignedVehicles()).show());
		}
		else
		{
			mButtonMoreVehicles.setVisibility(INVISIBLE);
		}
	}

	/**
	 * Optional chains supply fallbacks for a missing parking, date, bono data or price: empty
	 * address and date, "Parking desconocido", a price formatted from 0, and the name "BONO".
	 * hasExpired is called on bonoBought directly, so bonoBought has to be non-null here.
	 */
	private void setBonoBuyableData(BoughtBonoData bonoBought)
	{
		mClickableButtonArea.setOnClickListener(v -> Activity_BonoDetailsBought.start(getContext(), bonoBought));

		mTextParkingLocation.setText(Optional.ofNullable(bonoBought).                                     map(BoughtBonoData::getBonoParking).map(parking -> parking.getAddress()).orElse(""));
		mTextExpirationDate.setText(Optional.ofNullable(bonoBought).map(BoughtBonoData::getExpirationDateAsString).orElse(""));
		// Expired bonos show the date in bono_detail_header_status_txt_color; others use
		// grey_58595A.
		mTextExpirationDate.setTextColor(
				ResourcesCompat.getColor(getResources(),
										 bonoBought.hasExpired() ?
										 R.color.bono_detail_header_status_txt_color : R.color.grey_58595A, null));
		mTextParkingName.setText(Optional.ofNullable(bonoBought).map(BoughtBonoData::getBonoParking).map(parking -> parking.getName()).      orElse("Parking desconocido"));
		// The background image is tinted grey_4A4A4A when expired and bono_item_bg_color
		// otherwise, so the whole card reflects the expiry state.
		mBackground.setColorFilter(
				ResourcesCompat.getColor(getResources(),
										 bonoBought.hasExpired() ?
										 R.color.grey_4A4A4A : R.color.bono_item_bg_color, null));
		mTextPrice.setText(
				Optional.ofNullable(bonoBought).map(BoughtBonoData::getBonoData)
												.map(BonoData::getBonoPrice)
												.map(BonoData::formatPrice)
												.orElse(BonoData.formatPrice(0f)));
		mTextName.setText(
				Optional.ofNullable(bonoBought).map(BoughtBonoData::getBonoData).
				map(BonoData::getBonoName).        orElse("BONO"));
	}

	/**
	 * Finds each child by id in the inflated layout. It must run after the inflate call in init,
	 * because findViewById returns null for views not yet attached.
	 */
	private void initComponents()
	{
		mTextLicPlateSecondCar = (TextView) findViewById(R.id.view_bono_expanded_text_licplate_2);
		mImageMinicarSecondCar = (ImageView) findViewById(R.id.view_bono_expanded_image_minicar_2);
		mImageMinicarFirstCar = (ImageView) findViewById(R.id.view_bono_expanded_image_minicar);
		mClickableButtonArea = (View) findViewById(R.id.view_bono_expanded_button_zone);
		mTextParkingLocation = (TextView) findViewById(R.id.view_bono_expanded_text_parking_location);
		mButtonMoreVehicles = (ImageView) findViewById(R.id.view_bono_expanded_button_more_vehicles);
		mTextExpirationDate = (TextView) findViewById(R.id.view_bono_expanded_text_expiration_date);
		mTextParkingName = (TextView) findViewById(R.id.view_bono_expanded_text_parking_name);
		mTextLicPlateFirstCar = (TextView) findViewById(R.id.view_bono_expanded_text_licplate);
		mBackground = (ImageView) findViewById(R.id.view_bono_expanded_background_gradient);
		mTextPrice = (TextView) findViewById(R.id.view_bono_expanded_text_price);
		mTextName = (TextView) findViewById(R.id.view_bono_expanded_text_name);

	}
}
