package com.zenmeren.moviltik.utils.lambda.functionalInterfaces;

import java9.util.function.Function;

/**
 * Represents a single-argument {@link java9.util.function.Function<T, R>Function} that can be used as a
 * consumer by using method references.
 * T is the type expected to be consumed
 */
@java9.lang.FunctionalInterface
public interface FIFunctionToConsumer<T> extends Function<T, Void> {

    /**
     * Normal method specified by {@link Function#apply(Object)}.
     * Represents a {@link Function} that doesn't produce a result value:
     * it forwards to {@link #voidApply(Object)} and returns null.
     * This way, subclasses or subfunctions must specify their 'consumer' method references.
     * T is the generic type of the {@link Function}.
     */
    @Override
    default Void apply(T t) {
        // The consumer-style method does the work; apply only adapts it to the Function signature.
        voidApply(t);
        // null is the only value a Void can hold, so anything composed after this always receives
        // null.
        return null;
    }

    /**
     * The single abstract method, so a reference to any void method taking T fits here.
     */
    void voidApply(T t);
}
