/*
 * Lists the devices of one box group and keeps the list current by asking the presenter again
 * every 15 seconds while the screen is visible. initData sends no request; the first request here
 * is the first poll, 15 seconds after onResume, or a reload after a RESULT_OK. Each row has an
 * unbind icon that asks for confirmation before the presenter deletes the entry. The title's more
 * icon opens a menu that leads to the group's device screen or its statistics screen. The handler
 * and task fields are shared by the lifecycle methods, and the popup field is shared by the menu
 * code.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.di.component.DaggerDispatchBoxGroupDetailComponent;
import cn.com.soltetor.x_smartcharge.mvp.adapter.DispatchBoxGroupDetailAdapter;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupDetailContract;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBoxBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DispatchBoxDetailBean;
import cn.com.soltetor.x_smartcharge.mvp.presenter.DispatchBoxGroupDetailPresenter;
import cn.com.soltetor.x_smartcharge.mvp.ui.weiget.CustomConfirmPopupView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.example.zhouwei.library.CustomPopWindow;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;

import java.util.List;

import javax.inject.Inject;

/**
 *
 * 构成分组详情
 */
public class DispatchBoxGroupDetailActivity extends BaseActivity<DispatchBoxGroupDetailPresenter> implements DispatchBoxGroupDetailContract.View, OnItemChildClickListener {
    /**
     * Dagger injects an adapter here, but initData replaces it with a new one; the new one gets
     * the click listener and is the one set on the RecyclerView.
     */
    @Inject
    public DispatchBoxGroupDetailAdapter mAdapter;

    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.root_view)
    LinearLayout mRootView;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_title_more)
    ImageView rlTitleEdit;

    /**
     * Group being shown, read from the intent; its id keys each poll, reload and delete, and the
     * bean itself is passed to both menu targets.
     */
    private DevicesBoxBean groupBean;
    private CustomPopWindow mCustomPopWindow;
    /**
     * Handler on the looper of the thread that creates the activity; task holds the self-reposting
     * poll so that stopTask can remove it.
     */
    private Handler handler = new Handler();
    private Runnable task;
    /**
     * Poll interval in milliseconds: 15 * 1000 = 15000, which is 15 seconds.
     */
    private int delay = 15 * 1000;
    /**
     * Puts the group under "groupBean" and its groupName under "title"; initData reads both back
     * and uses the name as the screen title.
     */
    public static void launch(Context context,DevicesBoxBean bean) {
        Intent intent = new Intent(context, DispatchBoxGroupDetailActivity.class);
        intent.putExtra("groupBean",bean);
        intent.putExtra("title", bean.groupName);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDispatchBoxGroupDetailComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_dispatch_box_group_detail;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        Intent intent=getIntent();
        groupBean= (DevicesBoxBean) intent.getSerializableExtra("groupBean");
        setTitle(intent.getStringExtra("title"));
        StatusBarUtil.setColorNoTranslucent(this, getColor(R.color.mine_bg));
        View title = findViewById(R.id.title);
        title.setBackgroundColor(this.getResources().getColor(R.color.mine_bg));
        // Pull-to-refresh is turned off, so the list is reloaded only by the poll and by returned
        // results.
        swipeRefreshLayout.setRefreshing(false);
        swipeRefreshLayout.setEnabled(false);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setBackgroundColor(getColor(R.color.mine_bg));
        // Child clicks are enabled only for R.id.iv_unbind, and they reach this activity's
        // onItemChildClick.
        mAdapter=new DispatchBoxGroupDetailAdapter();
        mAdapter.addChildClickViewIds(R.id.iv_unbind);
        mAdapter.setOnItemChildClickListener(this);
    }

    /**
     * Any earlier task is removed first, so repeated onResume calls keep only one chain. The
     * runnable requests the list, skipping the request while mPresenter is null, and then posts
     * itself again, so it runs every delay ms until stopTask removes it.
     */
    private void startTask() {
        stopTask();
        task = new Runnable() {
            @Override
            public void run() {
                if (mPresenter != null) {
                    mPresenter.requestDevicesList(groupBean.id);
                }
                handler.postDelayed(this, delay);
            }
        };
        handler.postDelayed(task, delay);
    }

    /**
     * Removes the pending run and clears the field; it does nothing when no task exists.
     */
    private void stopTask() {
        if (task != null) {
            handler.removeCallbacks(task);
            task = null;
        }
    }

    /**
     * Polling starts on every resume and stops in onStop, so the screen sends no polls while it is
     * not visible.
     */
    @Override
    protected void onResume() {
        super.onResume();
        startTask();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopTask();
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopTask();
    }

    /**
     * Both loading callbacks only keep the spinner off, in line with the disabled swipe layout.
     */
    @Override
    public void showLoading() {
        swipeRefreshLayout.setRefreshing(false);

    }

    @Override
    public void onRestrat() {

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
     * Replaces the adapter's list with data, and for a null or empty list also sets an empty view
     * with the no-record text. The adapter is set on the RecyclerView on each call.
     */
    @Override
    public void bindData(List<DispatchBoxDetailBean> data) {
        mAdapter.setNewInstance(data);

        if (data == null || data.isEmpty()) {
            View emptyView = getLayoutInflater().inflate(R.layout.empty_data, mRootView, false);
            TextView tvMessage = emptyView.findViewById(R.id.tv_message);
            tvMessage.setText(R.string.sorry_no_record);
            mAdapter.setEmptyView(emptyView);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Sets the network error layout as the adapter's empty view.
     */
    @Override
    public void showNetErrorView() {
        View netErrorView = ArmsUtils.inflate(this, R.layout.item_net_error_view);
        mAdapter.setEmptyView(netErrorView);
    }

    /**
     * A RESULT_OK from a launched screen reloads the list at once instead of waiting for the next
     * poll.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if (mPresenter != null) {
                mPresenter.requestDevicesList(groupBean.id);
            }
        }
    }
    @OnClick({R.id.iv_title_more})
    public void onClick(View v){
        if(v.getId() == R.id.iv_title_more){
            showAlertView(v);
        }
    }

    /**
     * The clicked row's bean goes to the delete dialog, with 0 passed as the position.
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DispatchBoxDetailBean item = (DispatchBoxDetailBean) adapter.getItem(position);
        if (view.getId() == R.id.iv_unbind) {
            deleteIdCard(item, 0);
        }
    }

    /**
     *  删除
     * @param position
     */
    private void deleteIdCard(DispatchBoxDetailBean dispatchBoxDetailBean, int position) {
        CustomConfirmPopupView customConfirmPopupView = new CustomConfirmPopupView(this);
        customConfirmPopupView.setTitleContent(null, getString(R.string.delete_confirm), null);
        customConfirmPopupView.setCancelText(getString(R.string.cancel));
        customConfirmPopupView.setConfirmText(getString(R.string.confirm));
        // Confirm asks the presenter to delete by the row's id, and cancel only dismisses. With
        // isDestroyOnDismiss the popup is destroyed when it closes, so each call builds a new one.
        customConfirmPopupView.setListener(() -> {
            if (mPresenter != null) {
                mPresenter.deleteICCard(dispatchBoxDetailBean.id,position);
            }
        }, () -> {
            customConfirmPopupView.dismiss();
        });
        new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(customConfirmPopupView).show();
    }

    /**
     * handleLogic wires the menu before the window is built; mCustomPopWindow is assigned from
     * what showAsDropDown returns, and the window opens below the anchor, shifted 20 to the right.
     */
    private void showAlertView(View v) {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_menu, null);
        handleLogic(view);
        //创建并显示popWindow
        mCustomPopWindow = new CustomPopWindow.PopupWindowBuilder(this)
                .enableBackgroundDark(true) //弹出popWindow时，背景是否变暗
                .setBgDarkAlpha(0.7f) // 控制亮度
                .setAnimationStyle(R.style.CustomPopWindowStyle)
                .setView(view)
                .setFocusable(true)//是否获取焦点
                .create()
                .showAsDropDown(v, 20, 0);
    }

    /**
     * Each menu choice first closes the popup, then opens the device screen (menu1, titled with
     * R.string.dispatch_box_mdf_device) or the statistics screen (menu2) for the same group.
     */
    private void handleLogic(View contentView) {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCustomPopWindow != null) {
                    mCustomPopWindow.dissmiss();
                }
                switch (v.getId()) {
                    case R.id.menu1:
                        DispatchBoxGroupDeviceActivity.launch(DispatchBoxGroupDetailActivity.this, groupBean, getString(R.string.dispatch_box_mdf_device));
                        break;
                    case R.id.menu2:
                        DispatchBoxGroupCountActivity.launch(DispatchBoxGroupDetailActivity.this, groupBean);
                        break;
                }
            }
        };
        //处理popWindow 显示内容
        contentView.findViewById(R.id.menu1).setOnClickListener(listener);
        contentView.findViewById(R.id.menu2).setOnClickListener(listener);
    }
}
