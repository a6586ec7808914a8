/*
 * Builds the feedback form and sends it through the presenter. initData turns the list into a
 * four-column picture grid over selectList, whose add action starts the system content picker.
 * Each picked picture's URI and MIME type are appended to selectList. Tapping the charger row asks
 * the presenter for the user's chargers, which come back through showSuccessView as a pick list
 * that sets deviceId. Sending needs both a chosen charger and non-blank text, and passes the text,
 * the id and the picture list to the presenter.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.di.component.DaggerFeedBackComponent;
import cn.com.soltetor.x_smartcharge.mvp.adapter.GridImageAdapter;
import cn.com.soltetor.x_smartcharge.mvp.contract.FeedBackContract;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.PileBean;
import cn.com.soltetor.x_smartcharge.mvp.presenter.FeedBackPresenter;

import com.hjq.toast.ToastUtils;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.ArrayList;
import java.util.List;

/**
 * 意见反馈: choose one of the user's chargers, describe the problem, add up to four pictures (each
 * from the platform's content picker) and send it all.
 */
public class FeedBackActivity extends BaseActivity<FeedBackPresenter> implements FeedBackContract.View {

    /**
     * Ties the picker's answer to onActivityResult; results carrying any other request code are
     * ignored there.
     */
    private static final int REQUEST_PICTURE = 1;

    @BindView(R.id.tv_devices_name)
    TextView mDevicesName;
    @BindView(R.id.et_content)
    EditText mEtContent;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * Handed to the grid adapter in initData and sent to the presenter with the feedback.
     * onActivityResult only ever appends to it.
     */
    private final List<LocalMedia> selectList = new ArrayList<>();
    private GridImageAdapter mAdapter;
    /**
     * The chosen charger's id, part of the request path; null until one is chosen.
     */
    private String deviceId;
    /**
     * Set by showLoading and cleared by hideLoading. showLoading opens a new popup only while this
     * is null.
     */
    private LoadingPopupView progressDialog;

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_feed_back;
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerFeedBackComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.help_and_feedback);
        // this::choosePicture is the grid's add action, so the picker is opened from the adapter.
        mAdapter = new GridImageAdapter(this, this::choosePicture);
        mAdapter.setList(selectList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(mAdapter);
        // Called once by hand so the send button starts disabled for the empty field; the
        // text-change binding fires only on later edits.
        onEtTextChange();
    }

    private void choosePicture() {
        // ACTION_GET_CONTENT with an image type and the openable category asks for one image that
        // can be opened as a stream; the answer returns to onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT)
                .setType("image/*")
                .addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, another request code, or a result without a URI adds nothing.
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // Stores the URI's string as the path together with the resolver's MIME type, which is
            // null when the provider does not report one.
            selectList.add(new LocalMedia(uri.toString(), 0, PictureMimeType.ofImage(), getContentResolver().getType(uri)));
            // Redraws the grid so the new picture appears.
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * The send button works only while there is text.
     */
    @OnTextChanged(R.id.et_content)
    void onEtTextChange() {
        // The text is trimmed, so a field holding only spaces keeps the button disabled.
        findViewById(R.id.btn_ok).setEnabled(!TextUtils.isEmpty(mEtContent.getText().toString().trim()));
    }

    @OnClick({R.id.rl_choose_device, R.id.btn_ok})
    void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rl_choose_device:
                // The answer arrives in showSuccessView.
                mPresenter.getHelpAndFeedbackDevice();
                break;
            case R.id.btn_ok:
                String content = mEtContent.getText().toString().trim();
                // The charger is checked first. With no charger, the toast shows even when the
                // text is empty. With a charger but blank text, nothing happens.
                if (deviceId == null) {
                    ToastUtils.show(R.string.choose_charger_first);
                } else if (!content.isEmpty()) {
                    mPresenter.postFeedBack(content, deviceId, selectList);
                }
                break;
        }
    }

    /**
     * Offers the user's chargers; the one picked is shown and the feedback is about it.
     */
    @Override
    public void showSuccessView(List<PileBean> data) {
        String[] names = new String[data.size()];
        for (int i = 0; i < names.length; i++) {
            PileBean pile = data.get(i);
            // For example, an empty pileName with serial "A1" shows "A1", while a pileName of
            // "Garage" shows "Garage".
            names[i] = TextUtils.isEmpty(pile.pileName) ? pile.chargePointSerialNumber : pile.pileName;
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.choose_charger)
                .setItems(names, (dialog, which) -> {
                    deviceId = data.get(which).id;
                    mDevicesName.setText(names[which]);
                })
                .show();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showLoading() {
        // A second call while a popup is held opens nothing new.
        if (progressDialog == null) {
            progressDialog = (LoadingPopupView) new XPopup.Builder(this)
                    .asLoading(getString(R.string.loading))
                    .show();
        }
    }

    @Override
    public void hideLoading() {
        if (progressDialog != null && progressDialog.isShow()) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here instead of reaching the snackbar.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }
}
