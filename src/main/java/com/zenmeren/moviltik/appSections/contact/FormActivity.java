/*
 * Runs a suggestion form: the user picks a suggestion type from a spinner filled with every row of
 * SuggestionTypeTable and types a body, and the send button is enabled only while the body has
 * text. Sending shows a loading dialog, builds a SuggestionRequest from the selected type's oid
 * and the body, and passes it to a SuggestionService with this activity as listener.
 * onSuggestionSent closes the loading dialog and shows either a translated confirmation through
 * showDialogWithActivityToFinish or the response's error message. Leaving by the toolbar arrow or
 * the back key plays the slide animation that mirrors the one used to open the form.
 */
package com.zenmeren.moviltik.appSections.contact;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.tracker.TrackerManager;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.SuggestionType;
import com.zenmeren.moviltik.model.SuggestionTypeTable;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.webservices.oldAsServices.suggestion.ISuggestionListener;
import com.zenmeren.moviltik.webservices.oldAsServices.suggestion.SuggestionRequest;
import com.zenmeren.moviltik.webservices.oldAsServices.suggestion.SuggestionResponse;
import com.zenmeren.moviltik.webservices.oldAsServices.suggestion.SuggestionService;

import java.util.List;

public class FormActivity extends MoviltikBaseActivity implements ISuggestionListener {

    // Components
    private TextView mTextTitleToolbar;
    private TextView mButtonSend;
    private EditText mInputBody;
    private Spinner mSpinner;
    private Toolbar mToolbar;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form);

        // Views are looked up first because each later step uses them; initButtons disables the
        // send button before initBodyListener starts toggling it.
        initComponents();
        initToolbar();
        initSpinner();
        initFonts();
        initTranslations();
        initButtons();
        initBodyListener();
    }

    private void initBodyListener() {
        mInputBody.addTextChangedListener(new TextWatcher() {
            // Any character, including a lone space, enables sending; clearing the field disables
            // it again.
            public void afterTextChanged(Editable s) {
                if(mInputBody.getText().length() > 0)
                    mButtonSend.setEnabled(true);
                else
                    mButtonSend.setEnabled(false);

            }
            public void beforeTextChanged(CharSequence s, int start, int count, int after){}
            public void onTextChanged(CharSequence s, int start, int before, int count){}
        });
    }

    private void initButtons() {
        // Disabled at start because the body field starts empty and the watcher only reacts to
        // later edits.
        mButtonSend.setEnabled(false);
        mButtonSend.setOnClickListener((View v) -> {
            tryToSendSuggestion();
            // The event is recorded after tryToSendSuggestion returns, whether or not a request
            // was actually sent, and is labelled with the selected type's name.
            TrackerManager.getInstance().trackEvent("CONTACT", "CONTACT_FORM_SEND", ((SuggestionType)mSpinner.getSelectedItem()).getName());
        });
    }

    private void tryToSendSuggestion() {
        // Uses the same emptiness test as the text watcher, so a body of only spaces still passes
        // and is sent.
        if(mInputBody.getText().toString().isEmpty())
            return;

        // The loading dialog stays up until the service calls onSuggestionSent on this listener.
        showLoadingDialog();
        SuggestionRequest request = new SuggestionRequest();
        request.setType(((SuggestionType)mSpinner.getSelectedItem()).getOid());
        request.setBody(mInputBody.getText().toString());
        SuggestionService service = new SuggestionService();
        service.setSuggestionListener(this);
        service.sendSuggestion(request);
    }

    private void initTranslations() {
        mTextTitleToolbar.setText(I18nUtils.getTranslatedResource(R.string.TR_FORMULARIO));
        mButtonSend.setText(I18nUtils.getTranslatedResource(R.string.TR_ENVIAR).toUpperCase());
        mInputBody.setHint(I18nUtils.getTranslatedResource(R.string.TR_ESCRIBE_AQUI_TU_SUGERENCIA));
    }

    private void initFonts() {
        Typeface font = FontUtils.getInstance().getMontserratRegularTypeface();
        mInputBody.setTypeface(font);
        mButtonSend.setTypeface(font);

        font = FontUtils.getInstance().getGothamRoundedMediumTypeface();
        mTextTitleToolbar.setTypeface(font);
    }

    private void initSpinner() {
        // Spinner entries come straight from findAll, in the order it returns them.
        FormTypeSpinnerAdapter adapter = new FormTypeSpinnerAdapter(this, R.layout.spinner_item, SuggestionTypeTable.getCurrent().findAll());
        mSpinner.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The toolbar up arrow is routed through onBackPressed so it plays the same exit animation
        // as the back key; the item is then still passed on to super.
        if (id == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    private void initToolbar() {
        // The toolbar must be installed first, because getSupportActionBar is read from it. The
        // built-in title is turned off since a separate TextView shows the title.
        setSupportActionBar(mToolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
    }

    @Override
    public void onBackPressed() {
        // The transition is set after super.onBackPressed so it applies to this activity's exit,
        // sliding back to the right.
        super.onBackPressed();
        overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);
    }

    private void initComponents() {
        mTextTitleToolbar = findViewById(R.id.toolbar_text_title);
        mButtonSend = findViewById(R.id.form_button_enviar);
        mInputBody = findViewById(R.id.form_body);
        mSpinner = findViewById(R.id.form_spinner);
        mToolbar = findViewById(R.id.form_toolbar);
    }

    @Override
    public void onSuggestionSent(SuggestionResponse response) {
        dismissLoadingDialog();
        // On success the dialog gets a fixed translated message; on failure it shows whatever
        // error text the response carries.
        if(response.isSuccess())
            DialogUtils.showDialogWithActivityToFinish(this, I18nUtils.getTranslatedResource(R.string.TR_MENSAJE_ENVIADO_CORRECTAMENTE));
        else
            DialogUtils.showDialog(this, response.getErrorMessage());
    }


    /**
     * Displays SuggestionType items by name and reports each item's oid as its id instead of its
     * position.
     */
    private class FormTypeSpinnerAdapter extends ArrayAdapter<SuggestionType> {

        FormTypeSpinnerAdapter(FormActivity c, int resId, List<SuggestionType> items) {
            super(c, resId, items);
        }

        @Override
        public long getItemId(int position) {
            return this.getItem(position).getOid();
        }

        @Override
        public View getDropDownView(int position, View convertView, ViewGroup parent) {
            // A new TextView is built on each call and convertView is ignored. It gets black text,
            // the regular font and pixel padding of 5 on the left and 10 on the other sides.
            TextView spinnerElement = new TextView(FormActivity.this);
            spinnerElement.setPadding(5, 10, 10, 10);
            spinnerElement.setTextColor(Color.BLACK);
            SuggestionType current = getItem(position);
            spinnerElement.setText(current.getName());
            spinnerElement.setTypeface(FontUtils.getInstance().getMontserratRegularTypeface());
            // COMPLEX_UNIT_PX is used because getDimension already returns pixels, so the size is
            // not scaled a second time.
            spinnerElement.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.textsize_33px));
            return spinnerElement;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SuggestionType current = getItem(position);
            // Reuses the view ArrayAdapter inflates from spinner_item, which must be a TextView
            // for this cast to work, and then replaces its text with the type's name.
            TextView tv = (TextView)super.getView(position, convertView, parent);
            tv.setTypeface(FontUtils.getInstance().getMontserratRegularTypeface());
            tv.setText(current.getName() );
            return tv;
        }

    }
}
