/*
 * Shows the user's saved credit cards in a list, lets them choose the default card, and lets them
 * delete a card from a popup. On every resume the cards are fetched and one card is stored as
 * current. That is the card flagged default if there is one, otherwise the first card after the
 * server accepts it, otherwise -1. The cards are then handed to CreditCardAdapter. The current
 * card id kept by LoginUtils is shared state: each selection path writes it once TaskEditCard
 * succeeds, and the adapter reads it to decide which radio button is checked. Deletion runs from a
 * row's more button through CardPopupAdapter to tryToDeleteCreditCard, which reloads the list by
 * calling onResume.
 */
package com.zenmeren.moviltik.appSections.profile;

import android.graphics.Typeface;
import android.os.Bundle;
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

import androidx.appcompat.widget.ListPopupWindow;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.NetworkUtils;
import com.zenmeren.copayland.model.CreditCard;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.MoviltikProgressDialog;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseFragment;
import com.zenmeren.moviltik.custom.views.FourDigitCardFormatWatcher;
import com.zenmeren.moviltik.model.MoviltikCreditCard;
import com.zenmeren.moviltik.utils.DialogUtils;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MetricUtils;
import com.zenmeren.moviltik.utils.PaymentUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskDeleteCreditCard;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskEditCard;
import com.zenmeren.moviltik.webservices.newAsTasks.user.billing.TaskGetUserCreditCards;

import java.util.LinkedList;
import java.util.List;

import java9.util.Optional;
import java9.util.stream.StreamSupport;

public class BillingFragment extends MoviltikBaseFragment {


    private ListView mListView;
    private TextView mButtonNewCrediCard;
    private CreditCardAdapter mCreditCardAdapter;
    private TextView mTextNoCard;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without attaching it to the container, because the fragment
        // machinery adds the returned view itself.
        final View view = inflater.inflate(R.layout.fragment_chose_credit_card,container,false);

        // The order matters: the views must be found before they are used, and the adapter must
        // exist before initListView passes it to setAdapter.
        initComponents(view);
        initAdapter();
        initListView();
        initFonts();
        initTranslations();
        initButtons();

        return view;
    }

    private void initFonts() {

        final Typeface montserratRegularTypeface = FontUtils.getInstance().getMontserratRegularTypeface();

        mButtonNewCrediCard.setTypeface(montserratRegularTypeface);
    }

    private void initTranslations() {
        mButtonNewCrediCard.setText(I18nUtils.getTranslatedResource(R.string.TR_NUEVA_TARJETA).toUpperCase());
    }

    private void initButtons() {
            // The card is added in a separate activity. When this fragment resumes afterwards,
            // onResume reloads the list, so the new card shows up.
            mButtonNewCrediCard.setOnClickListener(view -> PaymentUtils.startAddCardActivity(getContext()));
    }

    @Override
    public void onResume() {
        super.onResume();
        // This reload runs on every resume and is also called directly after a deletion. It is the
        // single place where the list contents and the stored current card are rebuilt.
        new TaskGetUserCreditCards().onSuccess(creditCards -> {

            // isThereAnySelectedCreditCard already stores the default card's id as a side effect.
            // The fallback runs only when no card is flagged default. For an empty list, both this
            // fallback and the check below leave -1 stored.
            if(!isThereAnySelectedCreditCard(creditCards)) selectFirstCreditCard(creditCards);

            if(creditCards.isEmpty())
                mTextNoCard.setText(I18nUtils.getTranslatedResource(R.string.TR_SIN_TARJETAS));
            else
                mTextNoCard.setText("");

            // The adapter keeps this same list object rather than a copy, then redraws so every
            // radio button is rechecked against the id stored above.
            mCreditCardAdapter.setData(creditCards);

            if(creditCards.isEmpty()){
                LoginUtils.saveCurrentUserCreditCard(-1L);
            }

        }).onFail(throwable -> {
            // On failure the adapter keeps whatever list it showed before.
            DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_HA_OCURRIDO_UN_ERROR_AL_CARGAR_LAS_TARJETAS_DE_CREDITO));
        }).execute();
    }


    /**
     * Offline, no server call is tried and -1 is stored instead. Online with three cards and none
     * flagged default, the first card is sent to the server, and its id is stored only when that
     * call succeeds.
     */
    private void selectFirstCreditCard(List<MoviltikCreditCard> creditCards){

        if(!NetworkUtils.isNetworkAvailable(getContext())){
            selectEmptyCreditCard();
            return;
        }

        StreamSupport.stream(creditCards).findFirst().ifPresentOrElse(this::selectCreditCard,
                this::selectEmptyCreditCard);
    }

    /**
     * A progress dialog blocks the screen until either callback dismisses it. On failure the
     * stored id is left as it was.
     */
    private void selectCreditCard(MoviltikCreditCard moviltikCreditCard){
        MoviltikProgressDialog mProgressDialog = new MoviltikProgressDialog(getContext());
        mProgressDialog.show();
        new TaskEditCard(moviltikCreditCard,(int)moviltikCreditCard.getId()).onSuccess(creditCard -> {
            LoginUtils.saveCurrentUserCreditCard(creditCard.getId());
            mCreditCardAdapter.notifyDataSetChanged();
            mProgressDialog.dismiss();
        }).onFail(throwable -> {
            // The error text depends on connectivity at the moment of failure: a missing
            // connection gets its own message, any other failure gets the generic one.
            if(!NetworkUtils.isNetworkAvailable(getContext()))
                DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_SE_REQUIERE_CONEXION_A_INTERNET_PARA_CAMBIAR_DE_TARJETA));
            else
                DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_CHOOSE_CARD_WS_ERROR));

            mProgressDialog.dismiss();
        }).execute();
    }



    private void selectEmptyCreditCard() {
        LoginUtils.saveCurrentUserCreditCard(-1L);
    }

    /**
     * Returns whether at least one card is flagged default. If so, it also stores the first such
     * card's id as current, so calling it changes shared state.
     */
    private boolean isThereAnySelectedCreditCard(List<MoviltikCreditCard> creditCards){
        final Optional<MoviltikCreditCard> optMoviltikCreditCard = StreamSupport.stream(creditCards).filter(creditCard -> {
            return  creditCard.isDefault();
        }).findFirst();

        optMoviltikCreditCard.ifPresent(moviltikCreditCard -> LoginUtils.saveCurrentUserCreditCard(moviltikCreditCard.getId()));

        return optMoviltikCreditCard.isPresent();
    }

    private void initListView() {
        mListView.setAdapter(mCreditCardAdapter);

        // Tapping anywhere on a row makes that card the default. Unlike the radio button path,
        // this does not check whether the card is already current.
        mListView.setOnItemClickListener((adapterView, view, postition, l) -> {
            changeDefaultCreditCardTo((MoviltikCreditCard) mCreditCardAdapter.getItem(postition));
        });
    }

    private void changeDefaultCreditCardTo(MoviltikCreditCard moviltikCreditCard) {

        MoviltikProgressDialog mProgressDialog = new MoviltikProgressDialog(getContext());
        mProgressDialog.show();

        new TaskEditCard(moviltikCreditCard,moviltikCreditCard.getId()).onSuccess(creditCard -> {
            LoginUtils.saveCurrentUserCreditCard(creditCard.getId());
            mProgressDialog.dismiss();
            // Redrawing after the id is stored makes initCurrentCreditCard check the new card's
            // radio button and uncheck the old one.
            mCreditCardAdapter.notifyDataSetChanged();
        }).onFail(throwable -> {
            if(!NetworkUtils.isNetworkAvailable(getContext()))
                DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_SE_REQUIERE_CONEXION_A_INTERNET_PARA_CAMBIAR_DE_TARJETA));
            else
                DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_CHOOSE_CARD_WS_ERROR));

            mProgressDialog.dismiss();
        }).execute();
    }

    private void initAdapter() {
        mCreditCardAdapter = new CreditCardAdapter();
    }

    private void initComponents(View view) {
        mButtonNewCrediCard = (TextView) view.findViewById(R.id.billing_button_nueva_tarjeta);
        mTextNoCard = (TextView) view.findViewById(R.id.billing_text_nocard);
        mListView = (ListView) view.findViewById(R.id.billing_listview);
    }







    /**
     * Called from CardPopupAdapter. Nothing is deleted until the user confirms the dialog. On
     * success onResume reloads the list, which re-runs the default-card selection against the
     * remaining cards.
     */
    void tryToDeleteCreditCard(long creditCardId) {
        DialogUtils.showDialogWithAceptCancelButton(getContext(), I18nUtils.getTranslatedResource(R.string.TR_BORRAR), I18nUtils.getTranslatedResource(R.string.TR_CONFIRMACION_BORRADO_TARJETA), (dialogInterface, i) -> {
            showLoadingDialog();
            new TaskDeleteCreditCard(creditCardId).onSuccess(aVoid -> {
                onResume();
                dismissLoadingDialog();
            }).onFail(this::showSimpleErrorDialog).execute();
        });
    }






    /**
     * Backs the one-row popup holding the delete action for a single card. getCount is 1 and
     * getItem is null, so only the view matters.
     */
    private class CardPopupAdapter extends BaseAdapter {


        private RelativeLayout mParent;
        private final MoviltikCreditCard mCreditCard;

        private TextView mButtonDelete;

        private ListPopupWindow mPopupWindow;

        CardPopupAdapter(MoviltikCreditCard creditCard, ListPopupWindow listPopupWindow) {
            mCreditCard = creditCard;
            mPopupWindow = listPopupWindow;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            if(view == null)
                view = LayoutInflater.from(getContext()).inflate(R.layout.popup_card,viewGroup,false);

            // The views are looked up again inside the row returned here, since getView may be
            // handed a recycled view.
            mParent = (RelativeLayout) view;

            initComponents();
            initFonts();
            initTranslations();
            initButtons();

            return mParent;
        }

        private void initButtons() {
            mButtonDelete.setOnClickListener(view -> {
                // The popup closes as soon as the confirmation dialog opens. The actual deletion
                // happens later, in that dialog's callback.
                tryToDeleteCreditCard(mCreditCard.getId());
                mPopupWindow.dismiss();
            });
        }

        private void initTranslations() {
            mButtonDelete.setText(I18nUtils.getTranslatedResource(R.string.TR_ELIMINAR));
        }

        private void initComponents() {
            mButtonDelete = (TextView) mParent.findViewById(R.id.popup_card_button_eliminar);
        }

        private void initFonts() {

            final Typeface montserratRegularTypeface = FontUtils.getInstance().getMontserratRegularTypeface();

            mButtonDelete.setTypeface(montserratRegularTypeface);
        }

        @Override
        public int getCount() {
            return 1;
        }

        @Override
        public Object getItem(int i) {
            return null;
        }

        @Override
        public long getItemId(int i) {
            return 0;
        }
    }

    /**
     * Fills one row per card. The fields below are scratch state overwritten on each getView call,
     * so a listener that runs later must copy what it needs into locals.
     */
    private class CreditCardAdapter extends BaseAdapter {

        /**
         * Starts empty, so the list shows no rows until the first successful load calls setData.
         */
        private List<MoviltikCreditCard> mCreditCardList = new LinkedList<>();


        private RelativeLayout mParent;
        private TextView mTextNumber;
        private RadioButton mRadioButton;
        private ImageView mButtonMore;
        private View mAnchor;

        private MoviltikCreditCard mCurrentCreditCard;


        CreditCardAdapter() {}


        @Override
        public int getCount() {
            return mCreditCardList.size();
        }

        /**
         * Declared as CreditCard, so callers cast to MoviltikCreditCard to reach getId.
         */
        @Override
        public CreditCard getItem(int i) {
            return mCreditCardList.get(i);
        }

        @Override
        public long getItemId(int i) {
            return ((MoviltikCreditCard)getItem(i)).getId();
        }


        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {

            if(view == null){
                // A view passed in for reuse is kept, and only missing rows are inflated from
                // item_card.
                view = LayoutInflater.from(getContext()).inflate(R.layout.item_card,viewGroup, false);
            }

            mParent = (RelativeLayout) view;

            mCurrentCreditCard = (MoviltikCreditCard) getItem(i);

            // initComponents must run first because every later step uses the views it finds.
            // initFonts runs after initCreditCard, so the number ends up in the Montserrat
            // typeface rather than the mono one set there.
            initComponents();
            initCreditCard();
            initFonts();
            initSelector(i);
            initCurrentCreditCard();
            initButtonMore();

            return mParent;
        }

        private void initButtonMore() {
            // Copied to finals because the fields will hold another row's values by the time the
            // click happens.
            final View anchor = mAnchor;
            final MoviltikCreditCard currentCreditCard = mCurrentCreditCard;

            mButtonMore.setOnClickListener(view -> {

                final ListPopupWindow listPopupWindow = new ListPopupWindow(getContext());
                listPopupWindow.setAdapter(new CardPopupAdapter(currentCreditCard,listPopupWindow));
                listPopupWindow.setAnchorView(anchor);
                // The popup is 257dp wide and shifted 230dp to the left of the row's anchor view.
                listPopupWindow.setWidth(MetricUtils.dpToPixel(257));
                listPopupWindow.setModal(true);
                listPopupWindow.setHorizontalOffset(MetricUtils.dpToPixel(-230));
                listPopupWindow.show();
            });
        }

        /**
         * Example: if formatting gave "**** **** **** 1234", the replace would give four groups
         * using the star glyph. replaceFirst then drops the first group, leaving " ✱✱✱✱ ✱✱✱✱
         * 1234".
         */
        private void initCreditCard() {
            String number = mCurrentCreditCard.getCardPan();
            number = FourDigitCardFormatWatcher.formatToFourDigits(number);
            number = number.replace("*", "✱");
            number = number.replaceFirst("✱✱✱✱", "");
            mTextNumber.setTypeface(FontUtils.getInstance().getRobotoMonoBoldTypeface());
            mTextNumber.setText(number);
        }

        /**
         * Remembers the radio button that was checked last, so selectLocally can uncheck it.
         * Because rows are recycled, it may belong to a row that now shows another card.
         */
        private RadioButton mCurrentSelectedCreditCard;
        private void initCurrentCreditCard() {
            // Checks the radio button only when this row's card id equals the stored current id,
            // so a stored -1 checks none of them.
            if(mCurrentCreditCard.getId() == LoginUtils.getCurrentUserCreditCard()){
                mCurrentSelectedCreditCard = mRadioButton;
                mRadioButton.setChecked(true);
            } else if(mRadioButton != null){
                mRadioButton.setChecked(false);
            }
        }

        private void initSelector(int position) {
            // The listener returns true for every touch, so the radio button never toggles itself.
            // Its checked state changes only through selectLocally or a redraw. A server call
            // starts only on ACTION_DOWN, and only for a card that is not already current.
            mRadioButton.setOnTouchListener((view, motionEvent) -> {
                if(motionEvent.getAction() == MotionEvent.ACTION_DOWN){
                    if(!isCardSelected(getItemId(position))) {

                        MoviltikProgressDialog mProgressDialog = new MoviltikProgressDialog(getContext());
                        mProgressDialog.show();

                        new TaskEditCard(getItem(position),getItemId(position)).onSuccess(creditCard -> {
                            LoginUtils.saveCurrentUserCreditCard(creditCard.getId());
                            mProgressDialog.dismiss();
                            // view is the touched radio button itself, which selectLocally casts
                            // back to RadioButton.
                            selectLocally(view, position);
                        }).onFail(throwable -> {
                            if(!NetworkUtils.isNetworkAvailable(getContext()))
                                DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_SE_REQUIERE_CONEXION_A_INTERNET_PARA_CAMBIAR_DE_TARJETA));
                            else
                                DialogUtils.showDialog(getContext(), I18nUtils.getTranslatedResource(R.string.TR_CHOOSE_CARD_WS_ERROR));

                            mProgressDialog.dismiss();
                        }).execute();

                    }
                }
                return true;
            });
        }

        /**
         * Unchecks the previously remembered button, checks the touched one and stores the id
         * again. There is no full redraw here.
         */
        private void selectLocally(View view, int position) {
            if (mCurrentSelectedCreditCard != null)
                mCurrentSelectedCreditCard.setChecked(false);

            mCurrentSelectedCreditCard = (RadioButton) view;
            mCurrentSelectedCreditCard.setChecked(true);
            LoginUtils.saveCurrentUserCreditCard(getItemId(position));
        }

        private boolean isCardSelected(long itemId) {
            return LoginUtils.getCurrentUserCreditCard() == itemId;
        }

        private void initFonts() {

            final Typeface montserratRegularTypeface = FontUtils.getInstance().getMontserratRegularTypeface();

            mTextNumber.setTypeface(montserratRegularTypeface);
        }

        private void initComponents() {
            mTextNumber = (TextView) mParent.findViewById(R.id.item_card_text_card_num);
            mRadioButton = (RadioButton) mParent.findViewById(R.id.item_card_radio_button);
            mButtonMore = (ImageView) mParent.findViewById(R.id.item_card_button_more);
            mAnchor = mParent.findViewById(R.id.item_card_place_anchor);
        }


        /**
         * The list reference is taken as given, so removeFromList and addCreditCard below change
         * the caller's list too.
         */
        public void setData(List<MoviltikCreditCard> creditCardList) {
            mCreditCardList = creditCardList;
            notifyDataSetChanged();
        }

        /**
         * Uses the list's remove, so it relies on MoviltikCreditCard equality, then redraws.
         */
        public void removeFromList(MoviltikCreditCard creditCard){
            mCreditCardList.remove(creditCard);
            notifyDataSetChanged();
        }

        public void addCreditCard(MoviltikCreditCard creditCard) {
            mCreditCardList.add(creditCard);
            notifyDataSetChanged();
        }
    }
}
