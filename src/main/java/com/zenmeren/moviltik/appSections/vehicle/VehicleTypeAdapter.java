/*
 * Shows vehicle types as spinner rows. ArrayAdapter inflates or reuses the platform's
 * simple_spinner_item, and each row's text is then replaced with the type's name in a fixed
 * typeface, grey colour and pixel size. Dropdown rows get the same styling plus padding, and row
 * ids come from each type's oid.
 */
package com.zenmeren.moviltik.appSections.vehicle;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.model.VehicleType;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.MetricUtils;

import java.util.List;

class VehicleTypeAdapter extends ArrayAdapter<VehicleType> {

    public VehicleTypeAdapter(Context context, List<VehicleType> vehicleTypes) {
        super(context, android.R.layout.simple_spinner_item, vehicleTypes);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The superclass inflates or recycles the row and fills it with the item's toString, which
        // the lines below overwrite with getName.
        View view = super.getView(position, convertView, parent);

        // The cast below is guarded, so a row whose root is not a TextView is returned unstyled.
        if (view instanceof TextView) {
            VehicleType vehicleType = getItem(position);

            TextView textView = (TextView) view;
            textView.setText(vehicleType.getName());
            textView.setTypeface(FontUtils.getInstance().getMontserratRegularTypeface());
            textView.setTextColor(0xFF4A4A4A);
            // getDimension already returns pixels, so the unit is PX to avoid scaling the size a
            // second time.
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.textsize_33px));
        }

        return view;
    }


    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View view = super.getDropDownView(position, convertView, parent);

        if (view instanceof TextView) {
            VehicleType vehicleType = getItem(position);

            TextView textView = (TextView) view;
            textView.setText(vehicleType.getName());
            textView.setTypeface(FontUtils.getInstance().getMontserratRegularTypeface());
            textView.setTextColor(0xFF4A4A4A);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.textsize_33px));
            // Dropdown rows get 5dp side and 10dp top/bottom padding so the open list is easier to
            // tap than the collapsed spinner.
            textView.setPadding(MetricUtils.dp(5), MetricUtils.dp(10), MetricUtils.dp(5), MetricUtils.dp(10));
        }

        return view;
    }


    @Override
    public long getItemId(int position) {
        // Returning the model oid makes the spinner's selected item id equal the vehicle type's
        // stored id.
        return getItem(position).getOid();
    }
}
