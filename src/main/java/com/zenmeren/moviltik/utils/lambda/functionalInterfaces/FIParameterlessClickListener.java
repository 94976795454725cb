/*
 * Click listener that ignores the clicked view and calls its own run(); andThen chains two such
 * listeners, running this one first.
 */
package com.zenmeren.moviltik.utils.lambda.functionalInterfaces;

import android.view.View;

public interface FIParameterlessClickListener extends View.OnClickListener, Runnable {
    @Override
    default void onClick(View v) {
        run();
    }

    default FIParameterlessClickListener andThen(FIParameterlessClickListener next) {
        return () -> {
            run();
            next.run();
        };
    }
}
