package com.zenmeren.moviltik.utils.lambda;

import java9.util.function.Predicate;

/*
Extended version of {@link Predicate<T>} that supports logical inversion with the {@link AdvPredicate#not()} method.
 */
@java9.lang.FunctionalInterface
public interface AdvPredicate<T> extends Predicate<T> {
    /**
     * Returns the logical inversion of this predicate, i.e. a {@link Predicate} that returns true on the inputs this
     * does not and vice versa.
     * @return the logical inversion of this predicate
     */
    default AdvPredicate<T> not() {
        // Each call runs this predicate's test and flips the result, so later changes to its state
        // still apply.
        return t -> !test(t);
    }
}
