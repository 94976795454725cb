package com.zenmeren.commons.webservice;

/**
 * A web service known by its id (used in logs and cache keys) and the URL it posts to.
 */
public abstract class BaseService {

    protected String id;
    private String mServiceUrl;

    public BaseService(String id) {
        this.id = id;
    }

    public String getServiceUrl() {
        return mServiceUrl;
    }

    public void setServiceUrl(String serviceUrl) {
        mServiceUrl = serviceUrl;
    }
}
