/*
 * App info record whose payment service id reads as empty, never null.
 */
package com.zenmeren.moviltik.model;

public class AppInfo extends BaseAppInfo {

    @Override
    public String getPaymentServiceId() {
        String res = super.getPaymentServiceId();
        return res!= null?res:"";
    }
}
