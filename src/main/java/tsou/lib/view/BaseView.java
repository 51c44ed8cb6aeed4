/*
 * Subclasses create their layout in initView, which must assign mContainer, and fill it in
 * onDataAttached; attachData turns any exception from that step into an unchecked one.
 */
package tsou.lib.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import tsou.lib.base.TsouBean;
import tsou.lib.bean.AsyncResult;
import tsou.lib.common.Async;

/**
 * A part of the home screen: initView builds mContainer on construction, and onDataAttached fills
 * it once the home screen has its data.
 */
public abstract class BaseView {

    protected Context mContext;
    protected View mContainer;
    protected Async mCommonAsyncTask;

    public BaseView(Context context) {
        mContext = context;
        mCommonAsyncTask = new Async(context);
        // Runs inside this constructor, before the subclass's field initializers, so initView must
        // not rely on them; mContext and mCommonAsyncTask are already set.
        initView();
    }

    /**
     * With a non-null root the layout is attached to it and the root is returned; with null the
     * new view comes back unattached.
     */
    protected View inflate(int layout, ViewGroup root) {
        return LayoutInflater.from(mContext).inflate(layout, root);
    }

    public View getContainer() {
        return mContainer;
    }

    public void attachData(AsyncResult<? extends TsouBean> result) {
        try {
            onDataAttached(result);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    protected abstract void initView();

    protected abstract void onDataAttached(AsyncResult<? extends TsouBean> result) throws Exception;
}
