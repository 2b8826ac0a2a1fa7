// Stand-in for AllenVersionChecker (versionchecklib is not served by any registry): the entry
// point that starts a version request.
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;

public class AllenVersionChecker {

    private static final AllenVersionChecker instance = new AllenVersionChecker();

    public static AllenVersionChecker getInstance() {
        return instance;
    }

    public DownloadBuilder requestVersion() {
        return new DownloadBuilder();
    }
}
