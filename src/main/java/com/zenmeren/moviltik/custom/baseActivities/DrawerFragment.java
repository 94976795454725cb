/*
 * Gives drawer screens a common base: it inflates the layout named by getLayoutResource, runs the
 * Bundle-only onCreateView hook for subclasses, and resolves findViewById against that inflated
 * layout. Requests to swap this fragment go to the IFragmentController set through
 * setFragmentController when there is one, otherwise to the host activity if it is a
 * MoviltikDrawerActivity, and are dropped silently when neither exists. clearDrawing and
 * reloadToolbar always go to the controller, so it must be set before they are called.
 */
package com.zenmeren.moviltik.custom.baseActivities;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenmeren.moviltik.appDrawer.MoviltikDrawerActivity;
import com.zenmeren.moviltik.custom.toolbars.ToolbarOptions;
import com.zenmeren.moviltik.model.UserNotification;

import java9.util.Optional;

public abstract class DrawerFragment extends MoviltikBaseFragment {
    private IFragmentController mFragmentController;
    private View mLayout;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated before the hook runs, so subclasses can call findViewById inside
        // onCreateView(Bundle).
        mLayout = inflater.inflate(getLayoutResource(), container, false);
        onCreateView(savedInstanceState);
        return mLayout;
    }

    protected void onCreateView(Bundle savedInstanceState){

    }

    @Override
    public <T extends View> T findViewById(int id) {
        // Only valid after onCreateView has stored mLayout.
        return mLayout.findViewById(id);
    }

    public abstract int getLayoutResource();
    public abstract ToolbarOptions getToolbarOptions();

    public void setFragmentController(IFragmentController iFragmentController) {
        this.mFragmentController = iFragmentController;
    }

    /**
     * Lets the controller and the drawer activity, which share no interface here, be called in the
     * same way.
     */
    private interface ReplaceCurrentFragmentFunction {
        void replace(int idToolbar, Bundle bundle, boolean addToBackBackStack);
    }

    public void replaceMeWithFragment(final int idToolbar, final Bundle bundle, final boolean addToBackBackStack) {
        // The controller wins over the activity, and the activity route is tried only when no
        // controller was set.
        Optional.ofNullable(mFragmentController)
                .map(controller -> (ReplaceCurrentFragmentFunction) controller::replaceCurrentFragment)
                .or(() -> Optional.ofNullable(getActivity())
                        .filter(activity -> MoviltikDrawerActivity.class.isInstance(activity))
                        .map(MoviltikDrawerActivity.class::cast)
                        .map(activity -> (ReplaceCurrentFragmentFunction) activity::replaceCurrentFragment))
                .ifPresent(controller -> controller.replace(idToolbar, bundle, addToBackBackStack));
    }

    public void replaceMeWithFragment(final int idFragment, final Bundle bundle) {
        replaceMeWithFragment(idFragment, bundle, false);
    }

    public void replaceMeWithFragment(final int idFragment) {
        replaceMeWithFragment(idFragment, null);
    }

    public void manageNotification(final UserNotification userNotification) {}

    public void onReplaced(){

    }

    public void clearDrawing() {
        // Needs setFragmentController to have been called first.
        mFragmentController.clearDrawing();
    }

    public void reloadToolbar() {
        mFragmentController.reloadToolbar();
    }
}
