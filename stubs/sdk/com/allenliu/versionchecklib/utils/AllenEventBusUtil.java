// Stand-in for versionchecklib's AllenEventBusUtil: the app sends 98 when the user confirms its
// own update dialog, and the stand-in then starts the pending update's download.
package com.allenliu.versionchecklib.utils;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;

public class AllenEventBusUtil {

    public static void sendEventBus(int code) {
        if (code == 98 && DownloadBuilder.current != null) {
            DownloadBuilder.current.download();
        }
    }
}
