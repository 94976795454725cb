/*
 * Declares no members; every field and behaviour comes from BaseWelcomeMessage.
 */
package com.zenmeren.moviltik.model;

public class WelcomeMessage extends BaseWelcomeMessage
{

}
