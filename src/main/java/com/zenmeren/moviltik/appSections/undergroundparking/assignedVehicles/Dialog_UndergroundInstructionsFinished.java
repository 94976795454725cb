/*
 * Dialog whose body is a translated, formatted message with the app's name put in. The constructor
 * looks up the body text view and then formats it, and the formatting needs the view to be found
 * first.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.assignedVehicles;

import android.content.Context;

import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.custom.views.I18nTextViewFormatted;
import com.zenmeren.moviltik.utils.I18nUtils;

public class Dialog_UndergroundInstructionsFinished extends UpdatedBaseDialog<Void, Void> {

    public static final String HARD_CODED_APP_NAME = "Moviltik";

    private I18nTextViewFormatted mTextInstructionsFinished;

    public Dialog_UndergroundInstructionsFinished(Context context) {
        super(context);
        initComponents();
        initTextFormat();
    }

    /**
     * Every occurrence of the literal "Moviltik" in the translated text is replaced by the
     * app_name resource; text without it is left unchanged.
     */
    private void initTextFormat() {
        mTextInstructionsFinished
                .setTextFormatted(
                        I18nUtils
                                .getTranslatedResource(R.string.TR_YA_PUEDES_ACCEDER_Y_PAGAR_EN_TU_PARKING_FORMATTED)
                                .replace(HARD_CODED_APP_NAME,
                                        getContext().getString(R.string.app_name)));
    }

    private void initComponents() {
        mTextInstructionsFinished = findViewById(R.id.instructions_finished_text_body);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_underground_instructions_finished;
    }
}
