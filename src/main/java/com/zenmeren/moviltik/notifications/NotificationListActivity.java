/*
 * Shows the logged-in user's notifications in a list and fetches them again on create, on resume
 * and after a notification is handled. requestData runs TaskGetUserNotifications, whose success
 * handlers store the result, pass it to the adapter and toggle the empty-list message. The inner
 * adapter sorts the list by date, newest first, with read items pushed behind unread ones; read
 * state comes from UserNotificationReadTable. Each row's layout depends on its own read state and
 * on the read state of the row after it. Tapping a row hands the notification to
 * MoviltikNotificationManager and reloads the list from the local table.
 */
package com.zenmeren.moviltik.notifications;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.custom.baseActivities.MoviltikBaseActivity;
import com.zenmeren.moviltik.model.UserNotification;
import com.zenmeren.moviltik.model.UserNotificationReadTable;
import com.zenmeren.moviltik.model.UserNotificationTable;
import com.zenmeren.moviltik.utils.FontUtils;
import com.zenmeren.moviltik.utils.LoginUtils;
import com.zenmeren.moviltik.utils.MoviltikDatabaseUtils;
import com.zenmeren.moviltik.webservices.newAsTasks.notifications.TaskGetUserNotifications;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class NotificationListActivity extends MoviltikBaseActivity {

    private TextView mTextNoNotifications;
    private ListView mListView;

    private TextView mTextToolbarTitle;

    private Toolbar mToolbar;

    private NotificationListAdapter mAdapter;


    //  LIFECYCLE
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_list);
        // The order matters: views must be looked up before the toolbar, fonts and translations
        // use them. The adapter must exist before initListView attaches it, and before requestData
        // binds mAdapter::reloadData, which would throw on a null adapter.
        initComponents();
        initToolbar();
        initFonts();
        initTranslations();
        initAdapter();
        initListView();
        requestData();
    }

    @Override
    protected void manageNotification(UserNotification userNotification) {
        // After the base handling, the list is fetched again so the handled notification shows its
        // new read state.
        super.manageNotification(userNotification);

        //REFRESH THE LIST TO MARK READ/UNREAD THE MARKED NOTIFICATION
        requestData();

    }

    @Override
    public void onResume() {
        super.onResume();
        requestData();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Routing the home arrow through onBackPressed gives it the same finish and slide-out
            // animation as the system back button.
            this.onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
        // The animation is set right after finish so it applies to this activity's exit.
        this.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right );

    }

    //  ACTIONS

    private class NotificationListAdapter extends BaseAdapter {

        /**
         * The list is replaced wholesale by reloadData, which keeps the caller's list object after
         * sorting it in place.
         */
        private List<UserNotification> mNotificationList = new LinkedList<>();
        /**
         * mParent and the text views are scratch state that hold only the row most recently built
         * by getView; the init helpers read them, so they must run after inflation.
         */
        private View mParent;
        private TextView mTextDate;
        private TextView mTextInfo;
        private ImageView mBackground;

        public NotificationListAdapter() {
            super();
        }

        @Override
        public int getCount() {
            return mNotificationList.size();
        }

        @Override
        public Object getItem(int position) {
            // A position past the end returns null instead of throwing, which getView relies on
            // when it looks up the successor of the last row.
            if (position >= mNotificationList.size()) {
                return null;
            }

            return mNotificationList.get(position);
        }

        @Override
        public long getItemId(int position) {

            return mNotificationList.get(position).getOid();
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // convertView is ignored, so every call inflates a fresh row.
            UserNotification notification = (UserNotification) getItem(position);

            //WE NEED IT TO CHECK IF IS THE LAST SEEN ELEMENT
            UserNotification notificationNext = (UserNotification) getItem(position + 1);

            //CHECK IF NOTIFICATION IS SEEN OR NOT
            if (isNotificationRead(notification)) {
                // A read item whose successor is unread or missing gets the "seen_last" layout,
                // because isNotificationRead returns false for null. Example with [unread, read,
                // read]: row 1 has a read successor and gets item_notification_seen; row 2 has a
                // null successor and gets item_notification_seen_last.
                if (!isNotificationRead(notificationNext)) {
                    mParent = LayoutInflater.from(NotificationListActivity.this).inflate(R.layout.item_notification_seen_last, parent, false);
                } else {
                    mParent = LayoutInflater.from(NotificationListActivity.this).inflate(R.layout.item_notification_seen, parent, false);
                }
            } else {
                mParent = LayoutInflater.from(NotificationListActivity.this).inflate(R.layout.item_notification_unseen, parent, false);
            }

            initComponents();
            initFonts();
            initData(notification);
            initButtons(notification);

            return mParent;
        }

        public void reloadData(List<UserNotification> dataList) {
            // Sorting happens here, so every caller gets unread-first, newest-first order.
            mNotificationList = orderNotificationList(dataList);
            notifyDataSetChanged();
        }

        private void initButtons(UserNotification notification) {

            mParent.setOnClickListener((view) -> {
                MoviltikNotificationManager.newInstance().manageNotification(NotificationListActivity.this, notification, false);

                //REFRESH THE LIST TO MARK READ/UNREAD THE MARKED NOTIFICATION
                mAdapter.reloadData(orderNotificationList(UserNotificationTable.getCurrent().findAll()));
            });
        }

        private void initData(UserNotification notification) {
            // findViewById returns null when the inflated layout has no date view, and the date is
            // then skipped; the info view has no such check.
            if (null != mTextDate)
                mTextDate.setText(new SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault()).format(notification.getDate()));

            mTextInfo.setText(notification.getMessage());

        }

        private void initFonts() {
            Typeface montserratRegular = FontUtils.getInstance().getMontserratRegularTypeface();
            if (null != mTextDate)
                mTextDate.setTypeface(montserratRegular);

            mTextInfo.setTypeface(montserratRegular);

        }

        private void initComponents() {

            mTextDate = mParent.findViewById(R.id.notification_text_date);
            mTextInfo = mParent.findViewById(R.id.notification_text_info);

        }

        private boolean isNotificationRead(UserNotification notification) {
            if (null == notification) {
                return false;
            }

            // A notification counts as read exactly when UserNotificationReadTable has a row whose
            // user notification id equals its oid.
            return null != UserNotificationReadTable.getCurrent().findOneWithColumn(UserNotificationReadTable.getCurrent().columnUserNotificationId, notification.getOid());
        }
    }


    private void initListView() {
        mListView.setAdapter(mAdapter);
    }

    private void initAdapter() {
        mAdapter = new NotificationListAdapter();
    }

    private void requestData() {

        //REQUEST THE NOTIFICATIONS WITH THE WEBSERVICE ONLY IF THE USER IS SIGNED IN
        if (LoginUtils.isUserLogged()) {
            // Each success handler receives the fetched notifications: one writes them to the
            // local database, one gives them to the adapter, and one sets the empty message.
            new TaskGetUserNotifications()
                    .onSuccess(MoviltikDatabaseUtils::overrideNotifications, mAdapter::reloadData, this::showNoMessagesIfThereIsNoNotifications)
                    .onFail(this::showSimpleErrorMessage)
                    .execute();
        }
    }

    private void showNoMessagesIfThereIsNoNotifications(List<UserNotification> userNotifications) {
        // INVISIBLE hides the message but keeps its layout space, unlike GONE.
        if (userNotifications.isEmpty()) {
            mTextNoNotifications.setVisibility(View.VISIBLE);
        } else {
            mTextNoNotifications.setVisibility(View.INVISIBLE);
        }
    }

    private void initTranslations() {
        mTextToolbarTitle.setText(I18nUtils.getTranslatedResource(R.string.TR_HISTORIAL_DE_NOTIFICACIONES));
        mTextNoNotifications.setText(I18nUtils.getTranslatedResource(R.string.TR_NO_TIENE_NINGUNA_NOTIFICACION));
    }

    private void initFonts() {
        Typeface gothamRoundedMedium = FontUtils.getInstance().getGothamRoundedMediumTypeface();
        mTextToolbarTitle.setTypeface(gothamRoundedMedium);
    }

    private void initToolbar() {
        setSupportActionBar(mToolbar);
        // The built-in title is hidden because the toolbar shows mTextToolbarTitle instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeAsUpIndicator(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    //  OTHERS

    private void initComponents() {
        mTextNoNotifications = findViewById(R.id.notifications_text_no_tienes_notificaciones);
        mTextToolbarTitle = findViewById(R.id.toolbar_text_title);
        mListView = findViewById(R.id.notifications_list_listview);
        mToolbar = findViewById(R.id.notifications_list_toolbar);
    }

    /**
     * Sort notifications by date in decreasing order
     */
    private List<UserNotification> orderNotificationList(List<UserNotification> notifications) {
        // The comparator compares o2 against o1, which sorts newest first. A read item's date is
        // moved ten years back before the comparison, so read items fall behind unread ones unless
        // their dates are more than ten years apart. Example: an unread item from yesterday and a
        // read item from today become yesterday versus today minus ten years, so the unread item
        // comes first. Each comparison queries the read table twice.
        Collections.sort(notifications, (o1, o2) -> {
            Calendar firstDate = Calendar.getInstance();
            firstDate.setTime(o2.getDate());
            if (UserNotificationReadTable.getCurrent().findOneWithColumn(UserNotificationReadTable.getCurrent().columnUserNotificationId, o2.getOid()) != null) {
                firstDate.add(Calendar.YEAR, -10);
            }

            Calendar secondDate = Calendar.getInstance();
            secondDate.setTime(o1.getDate());
            if (UserNotificationReadTable.getCurrent().findOneWithColumn(UserNotificationReadTable.getCurrent().columnUserNotificationId, o1.getOid()) != null) {
                secondDate.add(Calendar.YEAR, -10);
            }

            return firstDate.compareTo(secondDate);
        });
        // The list passed in is sorted in place and the same object is returned.
        return notifications;
    }

}
