package cn.tormebex.brailledisplay.utils.pay;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.HashMap;
import java.util.Map;

/**
 * Alipay checkout: hands the signed order to the Alipay SDK off the main thread and calls back on
 * the main thread as the checkout's result status asks.
 */
public class AliPayUtils {

    private AliPlayInterface aliPlayInterface;
    private Handler handler = new Handler(Looper.getMainLooper());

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

    /** Hands the signed order to the checkout, which blocks until the user leaves it. */
    public void aliPayGood(final Activity activity, final String orderInfo) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        payResult(orderInfo, new HashMap<>(result));
                    }
                });
            }
        }).start();
    }

    /** Calls back by the checkout's resultStatus. */
    private void payResult(String orderInfo, HashMap<String, String> result) {
        switch (String.valueOf(result.get("resultStatus"))) {
            case "9000"://支付成功
                aliPlayInterface.success(orderInfo, result);
                break;
            case "8000"://正在处理中
            case "6004"://支付结果未知
                aliPlayInterface.ensureing();
                break;
            case "5000"://重复请求
                aliPlayInterface.requestRepeat();
                break;
            case "6001"://用户中途取消
                aliPlayInterface.operateCancel();
                break;
            default://4000 订单支付失败，6002 网络连接出错，其它
                aliPlayInterface.fail();
                break;
        }
    }
}
