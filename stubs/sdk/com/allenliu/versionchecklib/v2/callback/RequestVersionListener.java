// Stand-in for versionchecklib's RequestVersionListener: turns the version reply into the
// UIData of the update, or hears the failure.
package com.allenliu.versionchecklib.v2.callback;

import com.allenliu.versionchecklib.v2.builder.UIData;

public interface RequestVersionListener {
    UIData onRequestVersionSuccess(String result);

    void onRequestVersionFailure(String message);
}
