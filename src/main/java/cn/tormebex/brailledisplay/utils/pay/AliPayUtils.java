package cn.tormebex.brailledisplay.utils.pay;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

/**
 * Stand-in for the Alipay checkout: no payment SDK is in the build, so every order is reported
 * back as not paid.
 */
public class AliPayUtils {

    private AliPlayInterface aliPlayInterface;

    public interface AliPlayInterface {
        void success(String orderInfo, HashMap<String, String> result);

        void fail();

        void operateCancel();

        void notInstall();

        void ensureing();

        void requestRepeat();
    }

    public AliPayUtils(Context context, AliPlayInterface aliPlayInterface) {
        this.aliPlayInterface = aliPlayInterface;
    }

    /** Hands the signed order to the checkout; here it always ends unpaid. */
    public void aliPayGood(Activity activity, String orderInfo) {
        aliPlayInterface.fail();
    }
}
