/*
 * Declares a single setter through which a host receives a PermissionsUtils listener.
 */
package com.zenmeren.moviltik.utils;

public interface RequestableContext {
    void setPermissionResultListener(PermissionsUtils listener);
}
