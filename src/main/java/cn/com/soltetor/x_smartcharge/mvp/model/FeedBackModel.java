package cn.com.soltetor.x_smartcharge.mvp.model;

import android.app.Application;
import android.net.Uri;

import cn.com.soltetor.x_smartcharge.app.utils.TokenHelper;
import cn.com.soltetor.x_smartcharge.mvp.contract.FeedBackContract;
import cn.com.soltetor.x_smartcharge.mvp.model.api.UserService;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.PileBean;

import com.jess.arms.di.scope.ActivityScope;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import io.reactivex.Observable;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okio.Okio;

/**
 * @des 意见反馈
 */
@ActivityScope
public class FeedBackModel extends BaseModel implements FeedBackContract.Model {

    @Inject
    Application mApplication;

    @Inject
    public FeedBackModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        this.mApplication = null;
    }

    /**
     * Sends the feedback for the device deviceId: the text as the query "description", and a
     * multipart body of the text followed by one file part per picture, in the grid's order (a
     * multipart body can't be empty). The pictures are read when the request is subscribed to.
     */
    @Override
    public Observable<BaseResult<String>> postFeedBack(String content, String deviceId, List<LocalMedia> selectList) {
        String token = TokenHelper.getToken(mApplication);
        UserService service = mRepositoryManager.obtainRetrofitService(UserService.class);
        return Observable.fromCallable(() -> {
            MultipartBody.Builder body = new MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("description", content);
            for (LocalMedia media : selectList) {
                String mimeType = media.getMimeType() != null ? media.getMimeType() : "image/*";
                body.addFormDataPart("files", Uri.parse(media.getPath()).getLastPathSegment(),
                        RequestBody.create(MediaType.parse(mimeType), read(media.getPath())));
            }
            return body.build().parts();
        }).flatMap(parts -> service.postFeedBackQuestion(token, deviceId, content, parts));
    }

    @Override
    public Observable<BaseResult<List<PileBean>>> getHelpAndFeedbackDevice() {
        return mRepositoryManager.obtainRetrofitService(UserService.class)
                .getHelpAndFeedbackDevice(TokenHelper.getToken(mApplication));
    }

    /**
     * The bytes of a picture at a content:// URI (as the picker gives) or a file path.
     */
    private byte[] read(String path) throws IOException {
        try (InputStream in = PictureMimeType.isContent(path)
                ? mApplication.getContentResolver().openInputStream(Uri.parse(path))
                : new FileInputStream(path)) {
            return Okio.buffer(Okio.source(in)).readByteArray();
        }
    }
}
