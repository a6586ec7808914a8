package cn.com.soltetor.x_smartcharge.app.utils;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;

import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * The two steps every cpAm2 request of the presenters goes through.
 */
public class RxUtils {

    /**
     * Unwraps a BaseResult: its bizData when the server says success, else an error carrying the
     * server's msg. RxJava 2 refuses null, so a success without bizData emits an empty list in its
     * place (the callers take either a list or an Object).
     */
    @SuppressWarnings("unchecked")
    public static <T> ObservableTransformer<BaseResult<T>, T> handleResult() {
        return upstream -> upstream.flatMap(result -> {
            if (!result.isSuccess()) {
                return Observable.error(new RuntimeException(result.msg));
            }
            return Observable.just(result.bizData != null ? result.bizData : (T) new ArrayList<>());
        });
    }

    /**
     * Requests on the io thread and answers on the main thread; the view shows its loading state
     * from the subscription until the end, and the stream ends when the view's activity does.
     */
    public static <T> ObservableTransformer<T, T> applySchedulers(IView view) {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> view.showLoading())
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(view::hideLoading)
                .compose(RxLifecycleUtils.bindToLifecycle(view));
    }
}
