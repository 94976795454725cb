/*
 * Presents a non-cancelable dialog that lists the user's credit cards and lets them pick the card
 * that LoginUtils stores as current, where -1 means no card. When the dialog is shown it loads the
 * cards with TaskGetUserCreditCards. If the stored id is -1 or not in the list, it auto-selects
 * the first card when online, or stores -1 when offline. A touch on a row's radio button, or a
 * click on the row itself, sends TaskEditCard through the inner CreditCardAdapter. On success the
 * adapter stores the id, checks that row and closes with RESULT_OK. Any other dismissal, including
 * the single button, reports RESULT_CANCELED through the listener set in the constructor.
 */
package com.zenmeren.moviltik.appSections.park;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.copayland.model.CreditCard;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.MoviltikProgressDialog;
import com.zenmeren.moviltik.custom.baseActivities.UpdatedBaseDialog;
import com.zenmeren.moviltik.custom.views.FourDigitCardFormatWatcher;
import com.zenmeren.moviltik.model.MoviltikCreditCard;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MetricUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskEditCard;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetUserCreditCards;

import java.util.LinkedList;
import java.util.List;

import java9.util.Optional;
import java9.util.stream.StreamSupport;

public class DialogFragmentChoseCreditCard extends UpdatedBaseDialog<Void, Void> {

    private ListView mListView;
    private CreditCardAdapter mCreditCardAdapter;
    /**
     * Kept so that both the adapter and selectCreditCard can create their progress dialogs.
     */
    private final Context mContext;
    private TextView mButtonNewCrediCard;
    private TextView mTextHeader;

    public DialogFragmentChoseCreditCard(Context context) {
        super(context);
        mContext = context;
        config();
        initComponents();
        initAdapter();
        initListView();
        initFonts();
        initTranslations();
        initButtons();
        initCards();
        // Every dismissal reports RESULT_CANCELED unless selectItemLocally clears this listener
        // first.
        setOnDismissListener(dialog -> dismissWithCode(Activity.RESULT_CANCELED));
    }

    private void config() {
        // Back presses and outside taps cannot close the dialog. The only exits are the button and
        // a successful selection.
        setCancelable(false);
    }

    private void initCards() {
        // Loading is tied to the show event, so the request starts only once the dialog is
        // actually displayed.
        setOnShowListener((dialog) -> new TaskGetUserCreditCards()
                .onSuccess(creditCards -> {

                    // Example: the stored id is 7 and the cards are 3 and 5. The id is not found,
                    // so card 3 is sent to the server when the device is online.
                    if (!isThereAnySelectedCreditCard(creditCards)) {
                        selectFirstCreditCard(creditCards);
                    }
                    // The list is bound before the TaskEditCard started by selectFirstCreditCard
                    // completes. No row shows a check until that request's success handler calls
                    // notifyDataSetChanged.
                    mCreditCardAdapter.setData(creditCards);
                    if (creditCards.isEmpty()) {
                        LoginUtils.saveCurrentUserCreditCard(-1L);
                    }
                })
                .onFail(this::showSimpleErrorMessage)
                .execute());

    }

    private void initFonts() {
        Typeface tipefaceRegular = FontUtils.getInstance().getMontserratRegularTypeface();
        mButtonNewCrediCard.setTypeface(tipefaceRegular);
        mTextHeader.setTypeface(tipefaceRegular);
    }

    private void initTranslations() {
        mButtonNewCrediCard.setText(I18nUtils.getTranslatedResource(R.string.TR_ACEPTAR).toUpperCase());
        mTextHeader.setText(I18nUtils.getTranslatedResource(R.string.TR_POR_FAVOR_SELECCIONE_LA_TARJETA_CON_LA_QUE_QUIERE_REALIZAR_LA_TRANSACCION));

    }

    private void initButtons() {
        // Despite its accept label, this button only dismisses. Through the dismiss listener that
        // reports RESULT_CANCELED.
        mButtonNewCrediCard.setOnClickListener(v -> dismiss());
    }

    @Override
    public int getLayoutResource() {
        return R.layout.dialog_fragment_chose_credit_card;
    }

    private void initComponents() {
        mButtonNewCrediCard = findViewById(R.id.billing_button_nueva_tarjeta);
        mTextHeader = findViewById(R.id.billing_text_header_chose_card);
        mListView = findViewById(R.id.billing_listview);
    }

    /**
     * Holds the card list and, during each getView call, the current row's views in the shared
     * fields mParent, mButtonMore, mTextNumber and mRadioButton. Every helper reads those fields,
     * so the helpers must run right after getView has set them for the same row.
     * mCurrentSelectedCreditCard remembers the checked radio button so that a new selection can
     * uncheck it.
     */
    private class CreditCardAdapter extends BaseAdapter {

        /**
         * Starts empty, so getCount returns 0 until setData supplies the fetched list.
         */
        private List<MoviltikCreditCard> mCreditCardList = new LinkedList<>();
        private MoviltikCreditCard mCurrentCreditCard;
        private View mParent;
        private ImageView mButtonMore;
        private TextView mTextNumber;
        private RadioButton mRadioButton;
        private RadioButton mCurrentSelectedCreditCard;

        CreditCardAdapter() {
        }

        @Override
        public int getCount() {
            return mCreditCardList.size();
        }

        @Override
        public CreditCard getItem(int position) {
            return mCreditCardList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Row ids are card ids. isCardSelected and initCurrentCreditCard compare them with the
            // stored current card.
            return ((MoviltikCreditCard) getItem(position)).getId();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            mCurrentCreditCard = (MoviltikCreditCard) getItem(position);

            // Recycled rows rebind the number, the touch handler and the check. Fonts and the
            // hidden extra come from inflation.
            if (convertView != null) {
                return createFromConvertView(convertView, position);
            }

            return createFromLayout(parent, position);
        }

        private View createFromLayout(ViewGroup parent, int position) {
            mParent = LayoutInflater.from(getContext()).inflate(R.layout.item_card, parent, false);

            initComponentsFromLayout();
            initFonts();
            initCreditCard();
            initSelector(position);
            initCurrentCreditCard();

            hideExtras();
            // Views are stored as tags keyed by their own ids. createFromConvertView reads them
            // back instead of searching the row again, and selectItemLocally uses them to reach
            // the radio button from a row.
            saveState();
            return mParent;
        }

        private void saveState() {
            mParent.setTag(R.id.item_card_button_more, mButtonMore);
            mParent.setTag(R.id.item_card_text_card_num, mTextNumber);
            mParent.setTag(R.id.item_card_radio_button, mRadioButton);
        }

        private View createFromConvertView(View convertView, int position) {
            mParent = convertView;
            initComponentsFromConvertView();
            initCreditCard();
            initSelector(position);
            initCurrentCreditCard();
            return mParent;
        }

        private void initComponentsFromLayout() {
            mButtonMore = mParent.findViewById(R.id.item_card_button_more);
            mTextNumber = mParent.findViewById(R.id.item_card_text_card_num);

            mRadioButton = mParent.findViewById(R.id.item_card_radio_button);
            ((RelativeLayout.LayoutParams) mRadioButton.getLayoutParams()).rightMargin = MetricUtils.dpToPixel(20);
        }

        private void initComponentsFromConvertView() {
            mTextNumber = (TextView) mParent.getTag(R.id.item_card_text_card_num);
            mButtonMore = (ImageView) mParent.getTag(R.id.item_card_button_more);
            mRadioButton = (RadioButton) mParent.getTag(R.id.item_card_radio_button);

        }

        private void hideExtras() {
            mButtonMore.setVisibility(View.GONE);
        }

        private void initCreditCard() {
            // Masked digits are drawn as heavy asterisks and the first masked group is dropped
            String creditCardNumber = FourDigitCardFormatWatcher.formatToFourDigits(mCurrentCreditCard.getCardPan());
            creditCardNumber = creditCardNumber.replace("*", "✱");
            creditCardNumber = creditCardNumber.replaceFirst("✱✱✱✱", "");
            mTextNumber.setTypeface(FontUtils.getInstance().getRobotoMonoBoldTypeface());
            mTextNumber.setText(creditCardNumber);
            mTextNumber.setTextColor(Color.BLACK);
        }

        private void initCurrentCreditCard() {
            // Both branches set the check, because a recycled row may still carry the previous
            // row's state.
            if (mCurrentCreditCard.getId() == LoginUtils.getCurrentUserCreditCard()) {
                mCurrentSelectedCreditCard = mRadioButton;
                mCurrentSelectedCreditCard.setChecked(true);
            } else {
                mRadioButton.setChecked(false);
            }
        }

        private void initSelector(int position) {


            // Returning true consumes every touch, so the radio button never toggles itself. Its
            // check changes only through selectItemLocally or initCurrentCreditCard. A press on
            // the card that is already selected sends nothing.
            mRadioButton.setOnTouchListener((view, motionEvent) -> {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!isCardSelected(getItemId(position)))
                        selectItem(view, position);
                }
                return true;
            });
        }

        /**
         * Shows a progress dialog, then asks the server to make this card current. On success it
         * stores the returned id and closes through selectItemLocally. On failure it shows an
         * error and leaves the list open. Both the radio touch and the list item click call this
         * method, but only the touch path checks isCardSelected first.
         */
        public void selectItem(View view, int position) {
            final MoviltikProgressDialog dialog = new MoviltikProgressDialog(mContext);
            dialog.show();
            new TaskEditCard(getItem(position), getItemId(position))
                    .onSuccess(selectedCreditCard -> {
                        LoginUtils.saveCurrentUserCreditCard(selectedCreditCard.getId());
                        dialog.dismiss();
                        selectItemLocally(view, position);
                    })
                    .onFail((e) -> {
                        // Connectivity is checked only after the request fails, to choose between
                        // a no-connection message and a service-error message.
                        if (!NetworkUtils.isNetworkAvailable(getContext())) {
                            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_SE_REQUIERE_CONEXION_A_INTERNET_PARA_CAMBIAR_DE_TARJETA));
                        } else {
                            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_CHOOSE_CARD_WS_ERROR));
                        }

                        dialog.dismiss();
                    })
                    .execute();
        }

        private boolean isCardSelected(long id) {
            return LoginUtils.getCurrentUserCreditCard() == id;
        }

        private void initFonts() {
            Typeface tipeface = FontUtils.getInstance().getMontserratRegularTypeface();
            mTextNumber.setTypeface(tipeface);
        }


        public void setData(List<MoviltikCreditCard> creditCards) {
            mCreditCardList = creditCards;
            notifyDataSetChanged();
        }

        public void selectItemLocally(View view, int position) {
            if (mCurrentSelectedCreditCard != null) {
                mCurrentSelectedCreditCard.setChecked(false);
            }

            // On a list item click the view is the whole row, so the radio button is taken from
            // the tag stored by saveState.
            if (!(view instanceof RadioButton)) {
                view = (View) view.getTag(R.id.item_card_radio_button);
            }

            mCurrentSelectedCreditCard = (RadioButton) view;
            mCurrentSelectedCreditCard.setChecked(true);

            // This stores the same id that selectItem's success handler already saved.
            LoginUtils.saveCurrentUserCreditCard(getItemId(position));


            // Clearing the constructor's listener keeps this close from also reporting
            // RESULT_CANCELED.
            setOnDismissListener(null);
            dismissWithCode(Activity.RESULT_OK);

        }
    }

    protected void showSimpleErrorMessage(Exception e) {
        e.printStackTrace();
        DialogUtils.showDialog(getContext(), e.getLocalizedMessage());
    }

    /**
     * Used only for the automatic first-card selection. Unlike selectItem, it keeps the dialog
     * open and refreshes the list so that initCurrentCreditCard checks the newly stored card's
     * row.
     */
    private void selectCreditCard(final MoviltikCreditCard selectedCreditCard) {

        final MoviltikProgressDialog dialog = new MoviltikProgressDialog(mContext);
        dialog.show();
        new TaskEditCard(selectedCreditCard, (int) selectedCreditCard.getId())
                .onSuccess(creditCard -> {
                    LoginUtils.saveCurrentUserCreditCard(creditCard.getId());
                    mCreditCardAdapter.notifyDataSetChanged();
                    dialog.dismiss();
                })
                .onFail((e) -> {
                    if (!NetworkUtils.isNetworkAvailable(getContext())) {
                        DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_SE_REQUIERE_CONEXION_A_INTERNET_PARA_CAMBIAR_DE_TARJETA));
                    } else {
                        DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_CHOOSE_CARD_WS_ERROR));
                    }

                    dialog.dismiss();
                })
                .execute();

    }

    private void selectFirstCreditCard(List<MoviltikCreditCard> creditCards) {
        // When offline, it stores -1 instead of a card the server has not confirmed.
        if (!NetworkUtils.isNetworkAvailable(getContext())) {
            selectEmptyCreditCard();
        } else {
            Optional<MoviltikCreditCard> first = StreamSupport.stream(creditCards).findFirst();
            // An empty list falls through to -1 as well.
            first.ifPresentOrElse(creditCard -> selectCreditCard(creditCard), () -> selectEmptyCreditCard());
        }
    }

    private void selectEmptyCreditCard() {
        LoginUtils.saveCurrentUserCreditCard(-1L);
    }

    private boolean isThereAnySelectedCreditCard(List<MoviltikCreditCard> creditCards) {

        // -1 means no card is selected, so the method returns false without scanning the list.
        if (LoginUtils.getCurrentUserCreditCard() == -1L) {
            return false;
        }

        for (MoviltikCreditCard creditCard : creditCards) {
            if (creditCard.getId() == LoginUtils.getCurrentUserCreditCard()) {
                return true;
            }
        }
        return false;
    }

    private void initListView() {
        mListView.setAdapter(mCreditCardAdapter);
        // Unlike the radio touch path, a row click sends TaskEditCard even for the card that is
        // already current.
        mListView.setOnItemClickListener((parent, view, position, id) -> {
            mCreditCardAdapter.selectItem(view, position);
        });
    }

    private void initAdapter() {
        mCreditCardAdapter = new CreditCardAdapter();
    }

}
