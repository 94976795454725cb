/*
 * Consumer that ignores its argument and calls run(); noop accepts any value and does nothing.
 */
package com.zenmeren.moviltik.utils.lambda.functionalInterfaces;

import java9.util.function.Consumer;

@FunctionalInterface
public interface FIParameterlessConsumer extends Consumer<Object>, Runnable {
    @Override
    default void accept(Object t) {
        run();
    }

    static <T> void noop(T it) {

    }
}
