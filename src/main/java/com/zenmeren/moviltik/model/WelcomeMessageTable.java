/*
 * Stores the last constructed instance statically; getCurrent() returns null until a table is
 * built.
 */
package com.zenmeren.moviltik.model;

public class WelcomeMessageTable extends BaseWelcomeMessageTable
{

    private static WelcomeMessageTable CURRENT;
    public static WelcomeMessageTable getCurrent(){return CURRENT;}

    public WelcomeMessageTable()
    {
        super();
        CURRENT = this;
    }


}
