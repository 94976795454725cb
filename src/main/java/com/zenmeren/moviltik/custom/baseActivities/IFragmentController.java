/*
 * Lets a DrawerFragment ask its host to swap fragments, clear drawing and reload the toolbar, and
 * is Serializable.
 */
package com.zenmeren.moviltik.custom.baseActivities;

import android.app.Activity;
import android.os.Bundle;

import java.io.Serializable;

public interface IFragmentController extends Serializable {
    void replaceCurrentFragment(final int idFragment, final Bundle args, boolean addToBackStack);

    void clearDrawing();

    void reloadToolbar();

    Activity getActivity();
}
