/*
 * Hosts the login and registration fragments in one container and switches between them with slide
 * animations when either fragment reports a button press. The starting fragment comes from a byte
 * intent extra and defaults to login. Login is always pushed onto the back stack, so pressing
 * register while login sits over the register screen pops back instead of replacing. When a
 * fragment reports that it does not fit, the header is given a weight of 0.8 and a horizontal
 * layout.
 */
package com.zenmeren.moviltik.appSections.identification;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.appSections.identification.communicationInterfaces.IAccessButtonListener;
import com.zenmeren.moviltik.appSections.identification.communicationInterfaces.IFragmentFitListener;
import com.zenmeren.moviltik.appSections.identification.communicationInterfaces.IRegisterButtonListener;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;

public class IdentificationActivity extends MoviltikBaseActivity implements IRegisterButtonListener, IAccessButtonListener, IFragmentFitListener {

    /*KEYS*/
    public final static String ARG_STARTING_FRAGMENT = "ARG_STARTING_FRAGMENT";

    /* Values*/
    public final static byte FRAGMENT_LOGIN = 0;
    public final static byte FRAGMENT_REGISTER = 1;

    /*VARIABLES*/

    /**
     * Header area, shrunk when the fragment does not fit
     */
    private LinearLayout mAreaHeader;

    /**
     * Fragment in charge of the initial user identification
     */
    private LoginFragment mFragmentLogin;

    /**
     * Fragment in charge of registering new users
     */
    private RegisterFragment mFragmentRegister;


    /* ---- Instance Methods ---- */

    /* ---- Inherited from Activity ---- */

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The content view must be set before initComponents looks up the header view.
        setContentView(R.layout.activity_identification);

        initComponents();
        initFragments();

    }


    /* ---- Inherited from listener interfaces ---- */

    @Override
    public void buttonRegisterPressed() {

        // With an empty back stack, the register fragment replaces the current one without being
        // recorded. Otherwise login was pushed over register, so going back reveals it: start on
        // register, press access (stack count 1), press register, and onBackPressed pops back to
        // register.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
            getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.enter_from_left, R.anim.exit_to_right, R.anim.enter_from_right, R.anim.exit_to_left)
                    .replace(R.id.identification_fragment, mFragmentRegister).commit();
        } else {
            onBackPressed();
        }

    }

    @Override
    public void buttonAccessPressed() {

        // The enter and exit animations mirror those used for register.
        getSupportFragmentManager().beginTransaction()
                .setCustomAnimations(R.anim.enter_from_right, R.anim.exit_to_left, R.anim.enter_from_left, R.anim.exit_to_right)
                .replace(R.id.identification_fragment, mFragmentLogin).addToBackStack(null).commit();

    }

    @Override
    public void fragmentDoesNotFit() {
        shrunkHeader();
    }


    /* ---- MyMethods ---- */

    /**
     * Reduces the size of the header
     */
    private void shrunkHeader() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mAreaHeader.getLayoutParams();
        // Weight only takes effect relative to the header's siblings in the parent LinearLayout.
        // requestLayout is needed because editing the params object in place does not trigger a
        // new layout. Repeated calls leave the same state.
        layoutParams.weight = 0.8f;

        mAreaHeader.setOrientation(LinearLayout.HORIZONTAL);
        mAreaHeader.requestLayout();
    }

    /**
     * Performs all the necessary operations to initialize the fragments
     */
    private void initFragments() {

        mFragmentLogin = LoginFragment.newInstance(this, this);
        mFragmentRegister = RegisterFragment.newInstance(this, this);


        // A missing extra defaults to login; only 0 selects login, and any other byte starts on
        // register.
        byte fragmentToStart = getIntent().getByteExtra(ARG_STARTING_FRAGMENT, FRAGMENT_LOGIN);

        if (fragmentToStart == FRAGMENT_LOGIN) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.identification_fragment, mFragmentLogin).commit();
        } else {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.identification_fragment, mFragmentRegister).commit();
        }
    }

    /**
     * Performs all the operations needed to setup/reference the associated object
     */
    private void initComponents() {
        mAreaHeader = (LinearLayout) findViewById(R.id.identification_area_header);
    }

}
