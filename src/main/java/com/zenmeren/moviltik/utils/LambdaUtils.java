/*
 * Merges several callbacks into one that runs them in argument order; an exception from one
 * callback stops the rest.
 */
package com.zenmeren.moviltik.utils;

import java9.util.function.Consumer;

public class LambdaUtils {

	@SafeVarargs
	public static <Q> Consumer<Q> combine(Consumer<Q>... consumers) {
		return input -> {
			for (Consumer<Q> consumer : consumers) {
				consumer.accept(input);
			}
		};
	}

	public static Runnable combine(Runnable... runnables) {
		return () -> {
			for (Runnable runnable : runnables) {
				runnable.run();
			}
		};
	}
}
