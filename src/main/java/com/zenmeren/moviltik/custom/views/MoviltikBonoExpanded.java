/*
 * ConstraintLayout that shows the six text fields of a BonoData in child text views.
 * onFinishInflate looks the children up by id and fills them with "..." placeholders; setBono then
 * replaces each one, putting a fixed fallback in place of any null field. setBono must be called
 * only after inflation has finished, since the view fields are set only in onFinishInflate.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.BonoData;

import java9.util.Optional;

public class MoviltikBonoExpanded extends ConstraintLayout {

    /**
     * Children of the inflated layout, found by id in initComponents; they are null until
     * onFinishInflate runs.
     */
    private TextView mTextParkingCarLicplate;
    private TextView mTextParkingLocation;
    private TextView mTextExpirationDate;
    private TextView mTextParkingName;
    private TextView mTextBonoPrice;
    private TextView mTextBonoName;

    public MoviltikBonoExpanded(Context context) {
        super(context);
    }

    public MoviltikBonoExpanded(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MoviltikBonoExpanded(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // Children exist only after inflation, so the lookup waits for this callback instead of
        // running in the constructors.
        super.onFinishInflate();
        initialize();
    }

    private void initialize(){
        initComponents();
        initInitialData();
    }

    private void initInitialData(){
        // Placeholder shown until setBono supplies data.
        mTextParkingCarLicplate.setText("...");
        mTextParkingLocation.setText("...");
        mTextExpirationDate.setText("...");
        mTextParkingName.setText("...");
        mTextBonoPrice.setText("...");
        mTextBonoName.setText("...");
    }

    /**
     * A null bono throws at the first getter call; null fields get the fallbacks below.
     */
    public void setBono(BonoData bono){
        mTextParkingCarLicplate.setText(Optional.ofNullable(bono.getBonoParkingCarLicplate()).orElse("MATRICULA DESCONOCIDA"));
        mTextParkingLocation.setText(Optional.ofNullable(bono.getBonoParkingLocation()).orElse(""));
        // The date is formatted only when present; a missing date shows an empty string.
        mTextExpirationDate.setText(Optional.ofNullable(bono.getBonoExpirationDate()).map(expirationDate -> BonoData.formatExpirationDate(expirationDate)).orElse(""));
        mTextParkingName.setText(Optional.ofNullable(bono.getBonoParkingName()).orElse(" - "));
        // The cast lets one setText call take either the formatted price or the SpannableString
        // fallback, which shows a question mark followed by the euro sign.
        mTextBonoPrice.setText((CharSequence) Optional.ofNullable(bono.getBonoPrice())
                .map(BonoData::formatPrice)
                .orElse(new SpannableString("? " + "\u20ac")));
        mTextBonoName.setText(Optional.ofNullable(bono.getBonoName()).orElse("BONO"));
    }

    private void initComponents(){
        // Each id must exist in the inflated layout; a missing id leaves its field null, and
        // setBono then fails on it.
        mTextParkingCarLicplate = findViewById(R.id.view_bono_expanded_text_licplate);
        mTextParkingLocation = findViewById(R.id.view_bono_expanded_text_parking_location);
        mTextExpirationDate = findViewById(R.id.view_bono_expanded_text_expiration_date);
        mTextParkingName = findViewById(R.id.view_bono_expanded_text_parking_name);
        mTextBonoPrice = findViewById(R.id.view_bono_expanded_text_price);
        mTextBonoName = findViewById(R.id.view_bono_expanded_text_name);
    }
}
