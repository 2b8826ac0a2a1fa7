package cn.tormebex.brailledisplay.base;

import android.content.Context;

/**
 * Base of the models: each model keeps the context it was made with.
 */
public class BaseModel {

    protected Context mContext;

    public BaseModel(Context context) {
        this.mContext = context;
    }
}
