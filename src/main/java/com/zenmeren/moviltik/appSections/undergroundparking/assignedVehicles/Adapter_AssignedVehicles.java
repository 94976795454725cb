/*
 * Adapter that shows each user vehicle with a switch and saves changes to its underground-parking
 * flag on the server before updating the selection. Binding fills in the name and plate, sets the
 * switch from isSelected, and makes a tap anywhere on the row toggle the switch. A switch change
 * sets the flag on the vehicle, shows a progress dialog and runs TaskEditUserVehicle. On success
 * it toggles the adapter selection and saves the vehicle locally; on failure it reverts both the
 * switch and the flag. The selection kept here is what Activity_AssignedVehicles returns as the
 * selected ids.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.assignedVehicles;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.MoviltikProgressDialog;
import com.zenmeren.moviltik.custom.views.UsefulSwitchCompat;
import com.zenmeren.moviltik.model.UserVehicle;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.I18nUtils;
import com.zenmeren.moviltik.utils.listViewAdapter.CompactListViewAdapter;
import com.zenmeren.moviltik.utils.listViewAdapter.MultipleSelectionListViewAdapter;
import com.zenmeren.moviltik.webservices.newAsTasks.vehicles.TaskEditUserVehicle;

class Adapter_AssignedVehicles extends MultipleSelectionListViewAdapter<UserVehicle> {

    /**
     * Set by the activity and cleared after the instructions dialog is shown, so the dialog
     * appears once until the flag is set again.
     */
    private boolean mShouldShowInstructionsDialog;

    public Adapter_AssignedVehicles() {
        setHighlightsBackground(false);
    }

    @Override
    protected long getItemId(int index, UserVehicle item) {
        // Row ids are the vehicle's oid rather than the list position.
        return item.getOid();
    }

    @Override
    protected void addViewsToViewHolder(CompactListViewAdapter.ViewHolder holder) {
        holder.addView(R.id.item_vehicle_text_model);
        holder.addView(R.id.item_vehicle_text_plate_num);
        holder.addView(R.id.assigned_vehicle_switch);
    }

    @Override
    protected View instantiateParentView(int index, Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(R.layout.item_underground_parking_assigned_vehicle, parent, false);
    }

    @Override
    protected void configureViewForDrawing(int parentPosition, UserVehicle assignedVehicle, CompactListViewAdapter.ViewHolder holder) {

        holder
                .getParent()
                .setOnClickListener(v -> {
                    SwitchCompat switchActivated = (SwitchCompat) holder.getView(R.id.assigned_vehicle_switch);
                    // toggle() passes through the switch's change listener, so a tap on the row
                    // starts the same save as a tap on the switch.
                    switchActivated.toggle();
                });

        ((TextView) holder.getView(R.id.item_vehicle_text_plate_num)).setText(assignedVehicle.getLicplate());

        ((TextView) holder.getView(R.id.item_vehicle_text_model)).setText(assignedVehicle.getName());

        ((UsefulSwitchCompat) holder.getView(R.id.assigned_vehicle_switch)).silentlySetChecked(isSelected(parentPosition));

        ((UsefulSwitchCompat) holder.getView(R.id.assigned_vehicle_switch)).setOnCheckedChangeListener(
                (buttonView, isChecked) -> {

                    MoviltikProgressDialog mProgressDialog = new MoviltikProgressDialog(holder.getContext(), R.style.CustomAlertDialogStyle);
                    mProgressDialog.show();

                    assignedVehicle.setAcceptsUndergroundParking(isChecked);

                    new TaskEditUserVehicle(assignedVehicle)
                            .onSuccess(result -> {
                                // The selection is flipped only after the server accepts the
                                // change, using the position captured when the row was bound.
                                toggleSelection(parentPosition);
                                assignedVehicle.save();
                                mProgressDialog.dismiss();
                                // The instructions appear only when a switch is turned on, and
                                // only while the flag is set.
                                if (isChecked && mShouldShowInstructionsDialog) {
                                    new Dialog_UndergroundInstructionsFinished(holder.getContext()).show();
                                    mShouldShowInstructionsDialog = false;
                                }
                            })
                            .onFail(ex -> {
                                showErrorDialog(holder.getContext(), ex);
                                ((UsefulSwitchCompat)buttonView).silentlySetChecked(!isChecked);
                                // Undoes the optimistic flag change made before the request.
                                assignedVehicle.setAcceptsUndergroundParking(!isChecked);
                                mProgressDialog.dismiss();
                            })
                            .execute();
                });
    }

    private void showErrorDialog(Context context, Exception e) {
        DialogUtils.showDialog(context,
                I18nUtils.getTranslatedResource(R.string.TR_ERROR),
                e.getMessage());
    }

    public void setShowInstructionsFinishedOnVehicleAssigned(boolean show){
        mShouldShowInstructionsDialog = show;
    }
}
