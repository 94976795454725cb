package com.zenmeren.moviltik.custom.baseActivities;

import android.os.Bundle;

/**
 * The layout is set before initGraphicalElements runs, so subclasses can look up their views
 * there.
 */
public abstract class ToolbarBaseActivity extends MoviltikBaseActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //Bindeamos la vista a la actividad
        setContentView(getLayoutResource());

        //Iniciamos los controles del layout
        initGraphicalElements();
    }

    protected abstract int getLayoutResource();

    protected abstract void initGraphicalElements();

}
