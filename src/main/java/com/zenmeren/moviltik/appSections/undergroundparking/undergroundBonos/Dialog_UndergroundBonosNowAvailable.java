/*
 * Shows a full-window dialog with a single button that closes it. The constructor clears the
 * background dim, sets the open/close animation, looks up the button and attaches its click
 * handler. Each call to show also stretches the window to fill the screen.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.content.Context;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;

import java9.util.Optional;

public class Dialog_UndergroundBonosNowAvailable extends UpdatedBaseDialog<Void, Void> {

    //<editor-fold desc="------ VIEWS ------">
    private TextView mButtonUnderstood;
    //</editor-fold>

    //<editor-fold desc="------ CONSTRUCTOR ------">
    public Dialog_UndergroundBonosNowAvailable(Context context) {
        super(context, R.style.ThemeDialogFullwindowFix);

        // Quitar DimAmount del fondo del Dialog
        Optional.ofNullable(getWindow()).ifPresent(window -> window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND));

        // Establecer animación
        Optional.ofNullable(getWindow()).ifPresent(window -> window.getAttributes().windowAnimations = R.style.PauseDialogAnimation);

        // initComponents must run before initButtons, because initButtons uses mButtonUnderstood,
        // which stays null until it is looked up.
        initComponents();
        initButtons();
    }
    //</editor-fold>

    //<editor-fold desc="------ METHODS ------">
    @Override
    public void show() {
        // The match-parent size is applied after the base show has run, and again on every show.
        super.show();
        // Se muestra a pantalla completa
        Optional.ofNullable(getWindow()).ifPresent(window -> window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    //</editor-fold>

    //<editor-fold desc="------ INIT GUI ------">
    private void initButtons() {
        // Tapping the button just dismisses the dialog. Nothing is passed back, matching the Void
        // type arguments.
        mButtonUnderstood.setOnClickListener(view -> dismiss());
    }

    private void initComponents() {
        mButtonUnderstood = findViewById(R.id.underground_bonos_now_available_button_understood);
    }
    //</editor-fold>

    //<editor-fold desc="------ OVERRIDE METHODS ------">
    @Override
    public int getLayoutResource() {
        // This layout must contain the button id that initComponents looks up.
        return R.layout.dialog_underground_bonos_now_available;
    }
    //</editor-fold>

}
