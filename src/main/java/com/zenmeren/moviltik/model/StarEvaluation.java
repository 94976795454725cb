/*
 * Rating record stamped with its creation time; the no-argument form marks a remind-later entry,
 * while the stars form stores the rating and clears that flag.
 */
package com.zenmeren.moviltik.model;

import java.util.Calendar;

import java9.util.Optional;

public class StarEvaluation extends BaseStarEvaluation {

    // <editor-fold desc="CONSTRUCTOR">
    public StarEvaluation() {
        super();
        setDate(Calendar.getInstance().getTime());
        setIsRemindLaterEvaluation(true);
    }

    public StarEvaluation(Integer stars) {
        this();
        setStars(stars);
        setIsRemindLaterEvaluation(false);
    }
    // </editor-fold>

    // <editor-fold desc="GETTERS AND SETTERS">
    @Override
    public Boolean getIsRemindLaterEvaluation() {
        // A null stored flag reads as false, so callers can unbox the result without a null check.
        return Optional.ofNullable(super.getIsRemindLaterEvaluation()).orElse(false);
    }
    // </editor-fold>
}
