/*
 * Lists the user's vehicles as checkbox rows that show a formatted licence plate and name, and
 * collects the checked vehicles into a set. Callers read that set through getSelectedVehicles.
 * Because each bind restores the checkbox from the set, a selection survives view recycling and
 * scrolling. setListCars only replaces the list reference and does not refresh the view.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;

import com.zenmeren.commons.utils.DimensionUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.views.I18nTextViewFormatted;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.utils.I18nUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import java9.util.Optional;

class RecyclerViewAdapter_CarSelector extends RecyclerView.Adapter {

    /**
     * Membership depends on UserVehicle's equals and hashCode. The set is not cleared when
     * setListCars swaps the list.
     */
    private Set<UserVehicle> mSetSelectedVehicles = new HashSet<UserVehicle>();
    private List<UserVehicle> mUserVehicles;

    public RecyclerViewAdapter_CarSelector() {}

    @NonNull
    @Override
    public CarSelectorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_car_item, parent, false);
        return new CarSelectorViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The list is not null here because getItemCount returns 0 without one. A null element is
        // allowed.
        UserVehicle vehicle = this.mUserVehicles.get(position);
        I18nTextViewFormatted licPlateText = holder.itemView.findViewById(R.id.view_car_item_text_car_licplate);
        AppCompatCheckBox checkBoxVehicle = holder.itemView.findViewById(R.id.view_car_item_checkbox);
        licPlateText.setTextFormatted(Optional.ofNullable(vehicle).map(this::getVehicleLicPlateFormatted).orElse(" - "));
        // The listener is replaced before setChecked. A recycled view still holds the previous
        // row's listener, and calling setChecked first would add or remove that earlier vehicle
        // instead of this one.
        checkBoxVehicle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            Optional.ofNullable(vehicle).ifPresent(isChecked ? (UserVehicle v) -> mSetSelectedVehicles.add(v) : v -> mSetSelectedVehicles.remove(v));
        });
        checkBoxVehicle.setChecked(this.mSetSelectedVehicles.contains(vehicle));
        // Only the first row gets a 20dp top; all other top and bottom edges are 5dp.
        holder.itemView.setPadding(DimensionUtils.getPixelsFromDPI(10), DimensionUtils.getPixelsFromDPI(position == 0 ? 20 : 5),DimensionUtils.getPixelsFromDPI(10), DimensionUtils.getPixelsFromDPI(5));
    }

    private String getVehicleLicPlateFormatted(UserVehicle v) {
        // The format receives the licence plate and then the name. A null vehicle passes no
        // arguments.
        return I18nUtils.getTransltedResourceForFormatting(R.string.TR_LICPLATE_FORMATED)
                .format(Optional.ofNullable(v).map(vehicle -> new String[]{vehicle.getLicplate(), vehicle.getName()}).orElse(new String[0]));
    }

    @Override
    public int getItemCount() {
        return Optional.ofNullable(mUserVehicles).map(List::size).orElse(0);
    }

    public Set<UserVehicle> getSelectedVehicles() {
        // Returns the live set rather than a copy, so changes the caller makes alter the adapter's
        // selection.
        return this.mSetSelectedVehicles;
    }

    public void setListCars(List<UserVehicle> collectedCarsList) {
        this.mUserVehicles = collectedCarsList;
    }

    class CarSelectorViewHolder extends RecyclerView.ViewHolder {
        public CarSelectorViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
