/*
 * Lists the load-balancing groups in an injected adapter and reloads them through requestBoxNet
 * when the screen starts, on pull-to-refresh, after a delete, and whenever a started screen
 * returns RESULT_OK. Tapping a row's name opens that group's detail; tapping its delete icon opens
 * a confirm popup, and deleteBox is called only on confirm. The add button starts the devices
 * screen for a new group. Two loading indicators are used: the swipe spinner for list loads and a
 * popup HUD.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.di.component.DaggerDispatchGroupComponent;
import cn.com.soltetor.x_smartcharge.mvp.adapter.DispatchGroupAdapter;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchGroupContract;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBoxBean;
import cn.com.soltetor.x_smartcharge.mvp.presenter.DispatchGroupPresenter;
import cn.com.soltetor.x_smartcharge.mvp.ui.weiget.CustomConfirmPopupView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.List;

import javax.inject.Inject;

/**
 * 主机分组管理: the list of load-balancing groups. A row opens the group's detail, its delete icon
 * deletes the group after a confirm, and the add button makes a new group.
 */
public class DispatchGroupActivity extends BaseActivity<DispatchGroupPresenter> implements DispatchGroupContract.View, OnItemChildClickListener {
    /**
     * Injected by Dagger, so it already exists before initData sets it up.
     */
    @Inject
    DispatchGroupAdapter mAdapter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private LoadingPopupView mLoadingPopupView;

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDispatchGroupComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_dispatch_group;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        setTitle(R.string.dispatch_group_title);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The name opens the group, the delete icon (absent for group "0") deletes it.
        mAdapter.addChildClickViewIds(R.id.tv_device_name, R.id.iv_device_del);
        // Clicks on both child ids go to onItemChildClick, which tells them apart by the view id.
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // Pulling down calls the same request as the first load.
        swipeRefreshLayout.setOnRefreshListener(() -> mPresenter.requestBoxNet());
        mPresenter.requestBoxNet();
    }

    @OnClick({R.id.bt_add_group})
    void onClick(View view) {
        // A null group puts the devices screen in create mode; because this is an Activity, launch
        // starts it for a result.
        DispatchBoxGroupDeviceActivity.launch(this, null, getString(R.string.dispatch_group_add));
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DevicesBoxBean item = mAdapter.getItem(position);
        if (view.getId() == R.id.iv_device_del) {
            CustomConfirmPopupView confirmPopupView = new CustomConfirmPopupView(this);
            // The confirm text is built with the group's name filled into the string resource.
            confirmPopupView.setTitleContent(null, getString(R.string.dispatch_group_delete_confirm, item.groupName), null);
            confirmPopupView.setCancelText(getString(R.string.cancel));
            confirmPopupView.setConfirmText(getString(R.string.confirm));
            // deleteBox runs only when the user confirms; no cancel action is given.
            confirmPopupView.setListener(() -> mPresenter.deleteBox(item.id), null);
            new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(confirmPopupView).show();
        } else {
            // Any child click other than the delete icon opens the group detail.
            DispatchBoxGroupDetailActivity.launch(this, item);
        }
    }

    @Override
    public void bindView(List<DevicesBoxBean> boxList) {
        // Replaces the whole list with the server's groups.
        mAdapter.setNewInstance(boxList);
    }

    @Override
    public void deleteSuccess() {
        // A successful delete reloads the whole list instead of removing a single row.
        mPresenter.requestBoxNet();
    }

    @Override
    public void showLoadingHUD() {
        // The popup is kept so that hideLoadingHUD can dismiss it.
        mLoadingPopupView = (LoadingPopupView) new XPopup.Builder(this).asLoading(getString(R.string.loading)).show();
    }

    @Override
    public void hideLoadingHUD() {
        if (mLoadingPopupView != null) {
            mLoadingPopupView.dismiss();
            mLoadingPopupView = null;
        }
    }

    @Override
    public void showLoading() {
        // List loads use the swipe spinner, not the HUD popup.
        swipeRefreshLayout.setRefreshing(true);
    }

    @Override
    public void hideLoading() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void showMessage(String message) {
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

    /**
     * A new group made on the devices screen comes back as RESULT_OK and reloads the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so RESULT_OK from any screen started from here reloads
        // the list; the null check skips the reload when there is no presenter.
        if (resultCode == RESULT_OK && mPresenter != null) {
            mPresenter.requestBoxNet();
        }
    }
}
