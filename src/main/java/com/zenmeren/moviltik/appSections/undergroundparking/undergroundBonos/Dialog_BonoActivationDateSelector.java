/*
 * Wraps a material date picker so a caller can limit the selectable days, show it, and receive the
 * chosen day as a Date. Calls chain: withArgs installs a RangeLimiter built from the stored
 * bounds, onResult stores the consumer, and show initializes and displays the picker. The consumer
 * is only read when a day is picked, so it can be set any time before that.
 */
package com.zenmeren.moviltik.appSections.undergroundparking.undergroundBonos;

import android.app.FragmentManager;
import android.os.Parcel;

import com.zenmeren.moviltik.utils.TimeUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;
import com.wdullaer.materialdatetimepicker.date.DateRangeLimiter;

import java.util.Calendar;
import java.util.Date;

import java9.util.Optional;
import java9.util.function.Consumer;
import java9.util.stream.Stream;

public class Dialog_BonoActivationDateSelector {

    private FragmentManager mFragmentManager;
    private final DatePickerDialog mDatePickerDialog;
    private Consumer<Date> mDateConsumer;
    private Date mFromDate;
    private Date mDateLimit;

    public Dialog_BonoActivationDateSelector(FragmentManager fragmentManager){
        mFragmentManager = fragmentManager;
        mDatePickerDialog = new DatePickerDialog();
    }

    public Dialog_BonoActivationDateSelector withArgs(Date dateLimit){
        mDateLimit = dateLimit;
        mDatePickerDialog.setDateRangeLimiter(new RangeLimiter());
        return this;
    }

    public Dialog_BonoActivationDateSelector withArgs(Date dateLimit, Date from){
        // The start bound must be stored before delegating, because the RangeLimiter created there
        // reads mFromDate in its field initializers when it is constructed.
        mFromDate = from;
        return withArgs(dateLimit);
    }

    public Dialog_BonoActivationDateSelector onResult(int requestCode, Consumer<Date> consumer){
        mDateConsumer = consumer;
        return this;
    }

    public void show() {
        // Date's constructor takes years counted from 1900, hence year - 1900, and the picker's
        // month is already zero-based like Date's. If no consumer was set, the picked day is
        // dropped.
        mDatePickerDialog.initialize((view, year, monthOfYear, dayOfMonth) -> Optional.ofNullable(mDateConsumer).ifPresent(c -> c.accept(new Date(year - 1900, monthOfYear, dayOfMonth))), Calendar.getInstance());
        mDatePickerDialog.show(mFragmentManager, "");
    }

    class RangeLimiter implements DateRangeLimiter {

        /**
         * Both bounds are captured once, when the limiter is created. A missing bound falls back
         * to the current moment.
         */
        Calendar mMinDate = Optional.ofNullable(mFromDate).map(TimeUtils::toCalendar).orElse(Calendar.getInstance());
        Calendar mMaxDate = Optional.ofNullable(mDateLimit).map(TimeUtils::toCalendar).orElse(Calendar.getInstance());

        @Override
        public int getMinYear() {
            return mMinDate.get(Calendar.YEAR);
        }

        @Override
        public int getMaxYear() {
            return mMaxDate.get(Calendar.YEAR);
        }

        @Override
        public Calendar getStartDate() {
            return mMinDate;
        }

        @Override
        public Calendar getEndDate() {
            return mMaxDate;
        }

        @Override
        public boolean isOutOfRange(int year, int month, int day) {
            // A day counts as in range only when it is strictly after the start and strictly
            // before the end. Wrapping the single calendar in a stream makes the filters yield an
            // empty or non-empty result, which is mapped to true or false.
            return Stream.of(TimeUtils.createCalendar(year,month,day))
                    .filter(e -> e.after(mMinDate))
                    .filter(e -> e.before(mMaxDate))
                    .findAny()
                    .map(it -> false)
                    .orElse(true);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public Calendar setToNearestDate(Calendar day) {
            return day;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
        }
    }
}
