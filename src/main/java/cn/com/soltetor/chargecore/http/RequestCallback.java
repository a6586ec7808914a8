/*
 * Base Retrofit callback that shows a toast for each failure and ends any pull-to-refresh or
 * progress-dialog UI on both the success and failure paths. onResponse treats a missing body as a
 * failure by passing a NullPointerException to onFailure; otherwise it hands the body to the
 * subclass's onSuccess. The constructor used decides which of ptr and mProgressDialog are set, and
 * whichever is left null is skipped.
 */
package cn.com.soltetor.chargecore.http;

import android.content.Context;

import cn.com.gt.evc.x_smartcharge.R;
import cn.com.soltetor.chargecore.utils.LogUtils;
import cn.com.soltetor.chargecore.utils.StringUtils;
import cn.com.soltetor.chargecore.utils.ToastUtils;

import com.google.gson.JsonParseException;
import com.maning.mndialoglibrary.MProgressDialog;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class   RequestCallback<T> implements Callback<T> {

    private final String TAG = "RequestCallback";
    private Context context;
    public PtrFrameLayout ptr;
    private MProgressDialog mProgressDialog;


    public RequestCallback(Context context,MProgressDialog mProgressDialog) {
        this.context = context;
        this.mProgressDialog = mProgressDialog;
    }

    public RequestCallback(Context context,PtrFrameLayout ptr) {
        this.ptr = ptr;
        this.context = context;
    }

    public RequestCallback(Context context) {
        this.context = context;
    }

    public RequestCallback(Context context,PtrFrameLayout ptr ,MProgressDialog mProgressDialog) {
        this.context = context;
        this.ptr = ptr;
        this.mProgressDialog = mProgressDialog;

    }

    /**
     * 网络错误和操作失败
     *
     * @param call
     * @param t
     */
    @Override
    public void onFailure(Call<T> call, Throwable t) {
        LogUtils.e(TAG, t.toString());
        // An ApiException with an empty getMsg falls back to the generic problem string; otherwise
        // its own message is shown.
        if (t instanceof ApiException) {
            ApiException e = (ApiException) t;
            if (StringUtils.isEmpty(e.getMsg())){
                ToastUtils.showToast(context, context.getString(R.string.problem));
            }else {
                ToastUtils.showToast(context, e.getMsg());
            }
        } else if (t instanceof SocketTimeoutException) {
            ToastUtils.showToast(context, context.getString(R.string.problem));
        } else if (t instanceof ConnectException) {
            // Only refused connections and unknown hosts map to the network_problem text; every
            // other type, including timeouts and parse errors, shows the generic problem text.
            ToastUtils.showToast(context, context.getString(R.string.network_problem));
        } else if (t instanceof UnknownHostException) {
            ToastUtils.showToast(context, context.getString(R.string.network_problem));
        } else if (t instanceof NullPointerException) {
            ToastUtils.showToast(context, context.getString(R.string.problem));
        } else if (t instanceof JsonParseException || t instanceof JSONException || t instanceof ParseException) {
            ToastUtils.showToast(context, context.getString(R.string.problem));
        } else {
            ToastUtils.showToast(context, context.getString(R.string.problem));
        }
        // Runs after the toast on every failure path, including the null-body case that onResponse
        // routes here.
        if (ptr != null) {
            ptr.refreshComplete();
        }
        if (mProgressDialog != null){
            mProgressDialog.dismiss();
        }
    }

    /**
     * 数据请求成功
     *
     * @param call
     * @param response
     */
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // The UI is released before the body check, so for a null body onFailure then calls
        // dismiss and refreshComplete a second time.
        if (mProgressDialog != null){
            mProgressDialog.dismiss();
        }
        if (ptr != null) {
            ptr.refreshComplete();
        }
        // Retrofit leaves body() null for non-2xx responses, so HTTP error statuses also arrive in
        // onFailure as a NullPointerException and show the generic problem message.
        if (response.body() == null) {
            onFailure(call, new NullPointerException());
        } else {
            onSuccess(context, response.body());
        }
    }

    /**
     * 请求成功 并且 返回数据不为空
     *
     * @param context
     * @param bean
     */
    public abstract void onSuccess(Context context, T bean);

}
