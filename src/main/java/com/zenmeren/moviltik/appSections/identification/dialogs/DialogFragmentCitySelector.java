/*
 * A non-cancelable dialog that makes sure a city id is stored through LoginUtils, then closes with
 * RESULT_OK. Each time it is shown, it checks for a stored city and closes at once if there is
 * one. Otherwise it offers two paths: GPS or a manual list. The GPS path asks for location
 * permissions, reads the location and reverse-geocodes it off the UI thread. It then matches the
 * address against CityTable and, on a match, stores the city id and shows a confirmation that
 * closes the dialog. When no city matches, a message leads to LocationListDialogFragment, whose
 * RESULT_OK also closes this dialog.
 */
package com.zenmeren.moviltik.appSections.identification.dialogs;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.location.Address;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.mdf.criteria.Criteria;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.MoviltikProgressDialog;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.model.City;
import com.zenmeren.moviltik.model.CityTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MoviltikLocationUtils;
import com.zenmeren.moviltik.utils.MoviltikMapUtils;
import com.zenmeren.moviltik.utils.StringUtils;

import java.util.ArrayList;

import java9.util.Optional;
import java9.util.concurrent.CompletableFuture;

public class DialogFragmentCitySelector extends UpdatedBaseDialog
{
    /**
     * Created on the first showProgressDialog call and reused afterwards; it stays null until
     * then, which the hide and dismiss helpers allow for.
     */
    private MoviltikProgressDialog mProgressDialog;

    public DialogFragmentCitySelector(Context context)
    {
        super(context);

        // Cancel rules are set before the show listener, so the dialog can never be dismissed by
        // back or an outside touch while the flow runs.
        initConfig();
        initFirstDialog();
    }

    private void initFirstDialog()
    {
        // The city check runs on every show, not at construction, so a dialog shown after a city
        // was stored closes immediately.
        setOnShowListener(di -> requestLocationPermissions());
    }

    private void initConfig()
    {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void requestLocationPermissions()
    {
        // A value of -1 means no city is stored; any other id skips the whole flow and closes with
        // RESULT_OK.
        if (LoginUtils.getCurrentUserCityId() != -1)
        {
            dismissWithCode(Activity.RESULT_OK);
            return;
        }

        // The GPS button asks for fine and coarse location, and either an earlier grant or a new
        // grant leads to tryToObtainLocationGPS. A denial opens showDialogPermissionsRequiered.
        // The manual button opens the city list.
        DialogUtils.showDialog(
                getContext(),
                false,
                I18nUtils.getTranslatedResource(R.string.TR_LOCALIZACION),
                I18nUtils.getTranslatedResource(R.string.TR_NECESITAMOS_SABER_TU_LOCALIZACION),
                I18nUtils.getTranslatedResource(R.string.TR_GPS).toUpperCase(),
                (dialog, which) -> getPermissionsHelper()
                        .newPermissionRequest()
                        .permissionsToRequest(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .ifAlreadyGranted(this::tryToObtainLocationGPS)
                        .onPermissionsGranted(this::tryToObtainLocationGPS)
                        .onPermissionsDenied(this::showDialogPermissionsRequiered)
                        .request(),
                I18nUtils.getTranslatedResource(R.string.TR_MANUAL).toUpperCase(),
                (dialog, which) -> tryToObtainLocationList());
    }

    /**
     * Reverse geocoding runs in supplyAsync, so the callbacks after it are off the UI thread;
     * showCityDetectedDialog and showMessageLocationNotDetected switch back through the owner
     * activity.
     */
    private void tryToObtainLocationGPS()
    {
        MoviltikLocationUtils.newLocationRequest(getOwnerActivity(),
                location -> CompletableFuture.supplyAsync(() -> MoviltikMapUtils.getLocationFormGoogle(location.getLatitude(), location.getLongitude()))
                        .thenAccept(address -> java9.util.Optional.ofNullable(address).
                                ifPresentOrElse(
                                        detectedAddress -> {
                                            // Address fields are tried in the order locality,
                                            // sub-admin area, feature name. The first non-empty
                                            // field that finds a CityTable row wins. For example,
                                            // an empty locality with a matching sub-admin area
                                            // picks that city. Each matching field is queried
                                            // twice: once to test and once to fetch.
                                            if (!StringUtils.isEmpty(detectedAddress.getLocality()) && getCity(detectedAddress.getLocality()) != null)
                                                showCityDetectedDialog(getCity(detectedAddress.getLocality()));
                                            else if (!StringUtils.isEmpty(detectedAddress.getSubAdminArea()) && getCity(detectedAddress.getSubAdminArea()) != null)
                                                showCityDetectedDialog(getCity(detectedAddress.getSubAdminArea()));
                                            else if (!StringUtils.isEmpty(detectedAddress.getFeatureName()) && getCity(detectedAddress.getFeatureName()) != null)
                                                showCityDetectedDialog(getCity(detectedAddress.getFeatureName()));
                                            else
                                                showMessageLocationNotDetected();
                                        },
                                        this::showMessageLocationNotDetected)
                        ),
                errorMessage -> DialogUtils.showDialog(getContext(), dialog -> requestLocationPermissions(), errorMessage),
                false).

                tryToObtainMyLocation();
    }

    //region LOCATION OPERATIONS

    private void hideProgressDialog()
    {
        // Only hides the progress dialog, keeping the instance for reuse; dismissLoadingDialog is
        // what dismisses it.
        java9.util.Optional.ofNullable(mProgressDialog).ifPresent(dialog -> dialog.hide());
    }

    private void setCurrentAddress(String queryResult)
    {
        // A null query result goes straight to the not-detected message; otherwise the name is
        // looked up in the database.
        java9.util.Optional.ofNullable(queryResult).ifPresentOrElse(
                this::checkIfCityExistsInDb,
                this::showMessageLocationNotDetected
        );
    }

    private City getCity(String locality)
    {
        Criteria criteria = new Criteria(CityTable.getCurrent());
        // Case-insensitive LIKE on the city name column; the caller treats a null return as no
        // match.
        criteria.addWhereLikeIgnoreCase(CityTable.getCurrent().columnName, locality);
        return CityTable.getCurrent().findOneWithCriteria(criteria);
    }

    private void checkIfCityExistsInDb(String cityName)
    {
        Criteria criteria = new Criteria(CityTable.getCurrent());
        // Uses addWhereLike rather than the IgnoreCase variant in getCity, so the letter case of
        // cityName matters here.
        criteria.addWhereLike(CityTable.getCurrent().columnName, cityName);
        java9.util.Optional.ofNullable(CityTable.getCurrent().findOneWithCriteria(criteria))
                .ifPresentOrElse(
                        this::showCityDetectedDialog,
                        this::showMessageLocationNotDetected
                );
    }

    private void showCityDetectedDialog(City result)
    {
        // getOwnerActivity can be null, and then there is no UI thread to post to, so the
        // not-detected path is taken instead.
        java9.util.Optional.ofNullable(getOwnerActivity()).ifPresentOrElse(
                activity -> activity.runOnUiThread(() -> {
                    // The id is stored before the confirmation, so a later
                    // requestLocationPermissions check finds it and closes with RESULT_OK.
                    LoginUtils.setUserCityId(result.getOid());
                    showDialogAddressRetrieved(result.getName());
                    dismissLoadingDialog();
                }),
                this::showMessageLocationNotDetected
        );
    }

    private void showProgressDialog()
    {
        // An existing progress dialog is dismissed and shown again rather than replaced, so only
        // one instance ever exists.
        if (mProgressDialog != null)
        {
            mProgressDialog.dismiss();
        }
        else
        {
            mProgressDialog = new MoviltikProgressDialog(getContext(), R.style.CustomAlertDialogStyle);
        }
        mProgressDialog.show();
    }

    /**
     * METHODS TO REQUEST PERMITS
     **/

    private void showSimpleErrorDialog(Exception e)
    {
        // Shows only the exception's message text in a plain dialog.
        DialogUtils.showDialog(getContext(), e.getMessage());
    }


    private void showDialogPermissionsRequiered()
    {
        // Offers the same choice as the first prompt, with retry wording. Denying again reopens
        // this dialog, so the user loops until they grant the permission or choose manual.
        DialogUtils.showDialog(
                getContext(),
                false,
                I18nUtils.getTranslatedResource(R.string.TR_LOCALIZACION),
                I18nUtils.getTranslatedResource(R.string.TR_ES_NECESARIO_PERMISOS_LOCALIZACION),
                I18nUtils.getTranslatedResource(R.string.TR_REINTENTAR),
                (dialog, which) -> getPermissionsHelper()
                        .newPermissionRequest()
                        .permissionsToRequest(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
                        .ifAlreadyGranted(this::tryToObtainLocationGPS)
                        .onPermissionsGranted(this::tryToObtainLocationGPS)
                        .onPermissionsDenied(this::showDialogPermissionsRequiered)
                        .request(),
                I18nUtils.getTranslatedResource(R.string.TR_MANUAL),
                (dialog, which) -> tryToObtainLocationList());
    }

    private void tryToObtainLocationList()
    {
        LocationListDialogFragment dialogFragmentLocationList = new LocationListDialogFragment(getContext());
        // Only RESULT_OK from the list dialog is wired to close this dialog, also with RESULT_OK.
        dialogFragmentLocationList.onResult(Activity.RESULT_OK, () -> dismissWithCode(Activity.RESULT_OK)).show();
    }

    /**
     * METHODS TO OBTAIN LOCATION
     **/

    private void setCurrentAddress(Address result)
    {
        // A null address goes straight to the not-detected message.
        if (result == null)
        {
            showMessageLocationNotDetected();
            return;
        }

        ArrayList<City> cities = CityTable.getCurrent().findAll();
        // Sub-admin area is used only when locality is null; an empty locality is still kept,
        // unlike in the GPS path.
        String cityName = result.getLocality() != null ? result.getLocality() : result.getSubAdminArea();
        for (City c : cities)
        {
            // Both names are lower-cased before comparing, so "Abc" matches "ABC". Rows with null
            // names are skipped, and the first match in findAll order wins.
            if (c != null && c.getName() != null && cityName != null && c.getName().toLowerCase().equals(cityName.toLowerCase()))
            {
                LoginUtils.setUserCityId(c.getOid());
                showDialogAddressRetrieved(c.getName());
                dismissLoadingDialog();
                return;
            }
        }
        // Reached when no row matches or when both address fields were null.
        showMessageLocationNotDetected();
    }

    @Override
    public void dismissLoadingDialog()
    {
        // Any exception from dismiss is caught and ignored, so callers can call this at any point
        // in the flow.
        try
        {
            if (mProgressDialog != null)
            {
                mProgressDialog.dismiss();
            }
        }
        catch (Exception e)
        {
        }
    }

    private void showMessageLocationNotDetected()
    {
        // The progress dialog is closed first so the message is not hidden behind it.
        dismissLoadingDialog();
        // The message's button opens the manual list; without an owner activity the list opens
        // directly.
        java9.util.Optional.ofNullable(getOwnerActivity()).ifPresentOrElse(
                activity -> activity.runOnUiThread(() -> DialogUtils.showDialog(
                        activity,
                        false,
                        I18nUtils.getTranslatedResource(R.string.TR_LOCALIZACION),
                        I18nUtils.getTranslatedResource(R.string.TR_TU_LOCALIZACION_NO_COINCIDE),
                        (dialog, which) -> tryToObtainLocationList())
                ),
                this::tryToObtainLocationList);
    }


    private void showDialogAddressRetrieved(String address)
    {
        // The translated template gets the city name through String.format, and its button closes
        // this dialog with RESULT_OK.
        DialogUtils.showDialog(
                getContext(),
                false,
                I18nUtils.getTranslatedResource(R.string.TR_LOCALIZACION),
                String.format(I18nUtils.getTranslatedResource(R.string.TR_LOCALIZACION_FIJADA), address),
                (dialog, which) -> dismissWithCode(Activity.RESULT_OK));
    }

    //endregion

    @Override
    public int getLayoutResource()
    {
        // Returns -1 instead of a layout id; everything the user sees comes from the DialogUtils
        // and list dialogs this class opens.
        return -1;
    }

}
