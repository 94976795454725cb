/*
 * Callback signalling that a fragment does not fit.
 */
package com.zenmeren.moviltik.appSections.identification.communicationInterfaces;

public interface IFragmentFitListener
{
    void fragmentDoesNotFit();
}
