package com.zenmeren.commons;

/**
 * What an application tells about itself and the callbacks it gets about its context.
 */
public interface IApplicationContextListener {

    void onApplicationContextLoadError();

    void onApplicationContextLoadFinished();

    void onApplicationContextSaveError();

    void onApplicationContextSaveFinished();

    boolean isApplicationInForeground();

    String getApplicationVersion();
}
