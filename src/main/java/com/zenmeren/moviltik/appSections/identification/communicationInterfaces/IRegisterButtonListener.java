/*
 * Callback for a press of a register button.
 */
package com.zenmeren.moviltik.appSections.identification.communicationInterfaces;

public interface IRegisterButtonListener
{
    void buttonRegisterPressed();
}
