/*
 * STAND-IN for RxPermissions (com.tbruyelle.rxpermissions2), an outside library no registry serves:
 * only the constructor this app calls. The screens that would request permissions are absent.
 */
package com.tbruyelle.rxpermissions2;

import androidx.fragment.app.FragmentActivity;

public class RxPermissions {

    public RxPermissions(FragmentActivity activity) {
    }
}
