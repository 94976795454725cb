/*
 * Callback for a press of an access button.
 */
package com.zenmeren.moviltik.appSections.identification.communicationInterfaces;

public interface IAccessButtonListener
{
    void buttonAccessPressed();
}
