/*
 * Help image row whose only constructor calls the base constructor.
 */
package com.zenmeren.moviltik.model;

public class HelpImage extends BaseHelpImage{

    public HelpImage(){
        super();

    }


}
