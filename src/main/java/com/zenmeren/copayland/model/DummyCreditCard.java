/*
 * A CreditCard prefilled with fixed sample details and no user id or hash, so fillJSONData sends
 * it as raw card fields.
 */
package com.zenmeren.copayland.model;

public class DummyCreditCard extends CreditCard {

    public DummyCreditCard(){
        super("Sample Holder","4548812049400004","12","20","285");
    }
}
