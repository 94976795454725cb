/*
 * Builds runtime permission requests for one Activity or Fragment host and routes the system's
 * answers back to them. Each request from newPermissionRequest gets the next request code,
 * starting at 0, and stays in a list for the life of this object. request() either runs the
 * already-granted callbacks at once or asks the system through the host. The host must then
 * forward its onRequestPermissionsResult here, which passes the result to every request, and only
 * the request whose code matches acts on it.
 */
package com.zenmeren.moviltik.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.PermissionChecker;
import androidx.fragment.app.Fragment;

import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import java9.util.stream.StreamSupport;

public class PermissionsUtils {
    /**
     * Requests are never removed, so each one keeps answering to its own code no matter how many
     * are created.
     */
    private final LinkedList<PermissionRequest> mCurrentPermissionRequests;
    private int mPermissionCounter = 0;
    private Activity mActivity;
    private Fragment mFragment;

    public PermissionsUtils(Activity activity) {
        mActivity = activity;
        mCurrentPermissionRequests = new LinkedList<>();
    }

    public PermissionsUtils(Fragment fragment) {
        mFragment = fragment;
        mCurrentPermissionRequests = new LinkedList<>();
    }

    public PermissionRequest newPermissionRequest() {
        PermissionRequest request = new PermissionRequest(mPermissionCounter++);
        mCurrentPermissionRequests.add(request);
        return request;
    }

    public void onRequestPermissionsResult(int requestCode,
                                           String permissions[],
                                           int[] grantResults) {
        // Iterates over a copy, so a callback that creates a new request while running does not
        // change the list being walked.
        for(PermissionRequest request : new LinkedList<>(mCurrentPermissionRequests)) {
            request.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    public boolean arePermissionsGranted(String... perms) {
        // An empty argument list yields true. A fragment host must be attached, because its
        // context is used for the check.
        return StreamSupport.stream(Arrays.asList(perms)).allMatch(pName ->
                PermissionChecker.checkSelfPermission(
                        mActivity != null ? mActivity : mFragment.getContext(), pName
                ) == PermissionChecker.PERMISSION_GRANTED);
    }

    public class PermissionRequest {
        private final int mPermissionCode;
        private String[] mPermissions;
        private List<Runnable> mCodeListIfAlreadyGranted;
        private List<Runnable> mCodeListOnPermissionsGranted;
        private List<Runnable> mCodeListOnPermissionsDenied;

        public PermissionRequest(int permissionCode) {
            this.mPermissionCode = permissionCode;
        }

        public PermissionRequest permissionsToRequest(String... permissions) {
            this.mPermissions = permissions;
            return this;
        }

        public PermissionRequest ifAlreadyGranted(Runnable... code) {
            // Arrays.asList is fixed-size, so it is copied into a LinkedList that later calls can
            // append to. Repeated calls add to the callbacks rather than replacing them; the same
            // holds for the granted and denied lists below.
            if(mCodeListIfAlreadyGranted == null)
                mCodeListIfAlreadyGranted = new LinkedList<>(Arrays.asList(code));
            else
                Collections.addAll(mCodeListIfAlreadyGranted, code);

            return this;
        }

        public PermissionRequest onPermissionsGranted(Runnable... code) {
            if(mCodeListOnPermissionsGranted == null)
                mCodeListOnPermissionsGranted = new LinkedList<>(Arrays.asList(code));
            else
                Collections.addAll(mCodeListOnPermissionsGranted, code);

            return this;
        }

        public PermissionRequest onPermissionsDenied(Runnable... code) {
            if(mCodeListOnPermissionsDenied == null)
                mCodeListOnPermissionsDenied = new LinkedList<>(Arrays.asList(code));
            else
                Collections.addAll(mCodeListOnPermissionsDenied, code);

            return this;
        }

        public void request() {
            // Without a prior call to permissionsToRequest this does nothing, and no callback
            // runs.
            if(mPermissions == null) return;

            // When every permission is already held, only the ifAlreadyGranted callbacks run. The
            // onPermissionsGranted callbacks run only after a system prompt.
            if(alreadyHaveAllPermissions()) {
                if(mCodeListIfAlreadyGranted == null) return;
                for(Runnable code : mCodeListIfAlreadyGranted) {
                    code.run();
                }
            } else {
                // The answer arrives later through the host's result method, not as a return value
                // of this call.
                if(mActivity != null) {
                    ActivityCompat.requestPermissions(mActivity,
                            mPermissions,
                            mPermissionCode);
                }
                if(mFragment != null) {
                    mFragment.requestPermissions(mPermissions,
                            mPermissionCode);
                }
            }
        }

        private boolean alreadyHaveAllPermissions() {
            // An empty permission array passes every check and so counts as all granted.
            for(String permission : mPermissions) {
                if(mActivity != null) {
                    if(PermissionChecker.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED)
                        return false;
                }

                if(mFragment != null) {
                    if(PermissionChecker.checkSelfPermission(mFragment.getContext(), permission) != PackageManager.PERMISSION_GRANTED)
                        return false;
                }
            }

            return true;
        }

        public void onRequestPermissionsResult(int requestCode,
                                               String permissions[],
                                               int[] grantResults) {
            // Example: permissions [CAMERA, RECORD_AUDIO] with results [granted, denied] reach
            // i=1. The denied callbacks run once, and the method returns without running the
            // granted ones.
            if (requestCode == mPermissionCode) {
                for(int i = 0; i < permissions.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        if(mCodeListOnPermissionsDenied != null) {
                            for(Runnable code : mCodeListOnPermissionsDenied) {
                                code.run();
                            }
                        }
                        return;
                    }
                }
                // An empty result array runs neither list.
                if(permissions.length > 0 && mCodeListOnPermissionsGranted != null) {
                    for(Runnable code : mCodeListOnPermissionsGranted) {
                        code.run();
                    }
                }
            }
        }
    }
}
