/*
 * Table holder for star evaluations that records ratings and decides when to prompt for one, based
 * on the most recent evaluation ordered by date. Its static helpers go through the instance
 * registered by the last constructor call, so one must have been created first.
 */
package com.zenmeren.moviltik.model;

import com.zenmeren.mdf.criteria.Criteria;

import java.util.concurrent.TimeUnit;

public class StarEvaluationTable extends BaseStarEvaluationTable {

    private static StarEvaluationTable CURRENT;

    // <editor-fold desc="CONSTRUCTOR">
    public StarEvaluationTable() {
        super();
        CURRENT = this;
    }
    // </editor-fold>

    // <editor-fold desc="METHODS">

    /**
     * Get the current singleton instance
     *
     * @return StarEvaluationTable
     */
    public static StarEvaluationTable getCurrent() {
        return CURRENT;
    }

    public static void saveNow(Integer stars) {
        new StarEvaluation(stars).save();
    }

    public static void saveForLater() {
        new StarEvaluation().save();
    }

    public static StarEvaluation getLastEvaluation() {

        Criteria criteria = new Criteria(StarEvaluationTable.getCurrent());
        criteria.addOrderBy(StarEvaluationTable.getCurrent().columnDate, false);
        return StarEvaluationTable.getCurrent().findOneWithCriteria(criteria);
    }

    public static boolean shouldShowRateDialog() {
        StarEvaluation starEvaluation = getLastEvaluation();

        if (starEvaluation == null) return true;

        // A remind-later entry brings the dialog back only after more than 15 days; an entry that
        // holds stars never does.
        if (starEvaluation.getIsRemindLaterEvaluation()) {
            long now = System.currentTimeMillis();
            // Example: an entry made 16 days ago has an age above 15 days in milliseconds, so this
            // returns true.
            return now - starEvaluation.getDate().getTime() > TimeUnit.DAYS.toMillis(15);

        }
        return false;
    }

    // </editor-fold>

}
