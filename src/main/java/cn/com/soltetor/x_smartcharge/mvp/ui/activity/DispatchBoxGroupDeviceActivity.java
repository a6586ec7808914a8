/*
 * Lets the user choose the chargers of a load-balancing group and name the group. The first
 * bindData seeds selectedIds from the server's isDispatch flags; after that, only the user's ticks
 * change it, and every reload copies it back onto the rows. Renaming a charger goes to the
 * presenter, and onRefresh reloads the list. Submitting collects the ticked rows together with
 * groupName; on success the activity finishes with RESULT_OK, which makes a caller that used
 * startActivityForResult reload.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.di.component.DaggerDispatchBoxGroupDeviceComponent;
import cn.com.soltetor.x_smartcharge.mvp.adapter.DispatchBoxGroupDeviceAdapter;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupDeviceContract;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBoxBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DispatchBoxListBean;
import cn.com.soltetor.x_smartcharge.mvp.presenter.DispatchBoxGroupDevicePresenter;
import cn.com.soltetor.x_smartcharge.mvp.ui.weiget.ChangeDeviceGroupNamePop;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 分组设备: picks the chargers of a new group (groupBean null) or of an existing one, names the
 * group, renames chargers, and submits; a submitted group comes back to the caller as RESULT_OK.
 */
public class DispatchBoxGroupDeviceActivity extends BaseActivity<DispatchBoxGroupDevicePresenter> implements DispatchBoxGroupDeviceContract.View, OnItemChildClickListener {
    /**
     * Request code that launch uses; DispatchGroupActivity's onActivityResult checks only the
     * result code, not this value.
     */
    public static final int REQUEST_CODE = 100;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_group_name)
    TextView tvGroupName;

    private DispatchBoxGroupDeviceAdapter mAdapter;
    /**
     * Null when a new group is being made; otherwise it gives the name to start with and the id to
     * submit.
     */
    private DevicesBoxBean groupBean;
    /**
     * Null for a new group until the user enters one; submit will not send while it is empty.
     */
    private String groupName;
    /**
     * The chosen chargers' ids: from the server's isDispatch at the first load, then the user's
     * choice, kept across reloads.
     */
    private Set<String> selectedIds;
    /**
     * Non-null only while a loading popup is on screen, which stops showLoading from stacking a
     * second one.
     */
    private LoadingPopupView mLoadingPopupView;

    /**
     * From an activity it starts for a result, so the caller reloads on RESULT_OK.
     */
    public static void launch(Context context, DevicesBoxBean groupBean, String title) {
        Intent intent = new Intent(context, DispatchBoxGroupDeviceActivity.class);
        intent.putExtra("groupBean", groupBean);
        intent.putExtra("title", title);
        // A plain Context cannot receive a result, so in that case the screen is started without a
        // request code.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_CODE);
        } else {
            context.startActivity(intent);
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        DaggerDispatchBoxGroupDeviceComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_dispatch_box_group_device;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The group is passed as a Serializable extra; a missing extra gives null, and the screen
        // then runs in create mode.
        groupBean = (DevicesBoxBean) getIntent().getSerializableExtra("groupBean");
        setTitle(getIntent().getStringExtra("title"));
        if (groupBean != null) {
            groupName = groupBean.groupName;
        }
        // For a new group the name is still null here, so the field starts out empty.
        tvGroupName.setText(groupName);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new DispatchBoxGroupDeviceAdapter();
        // The name renames the charger, the check icon selects it.
        mAdapter.addChildClickViewIds(R.id.tv_group_device, R.id.selected_imageview);
        mAdapter.setOnItemChildClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        // The first load goes through onRefresh, which picks the request that fits the mode.
        onRefresh();
    }

    @OnClick({R.id.tv_group_name, R.id.bt_submit})
    void onClick(View view) {
        if (view.getId() == R.id.tv_group_name) {
            // The name changes only on this screen and is sent to the server on the next submit.
            showNamePop(groupName, getString(R.string.dispatch_group_name), name -> {
                groupName = name;
                tvGroupName.setText(name);
            });
        } else if (TextUtils.isEmpty(groupName)) {
            // A group needs a name before it is submitted.
            onClick(tvGroupName);
        } else {
            // cps is built from the selected flags of the adapter's current rows, not from
            // selectedIds. For example, rows A, B and C with A and C ticked give cps = [A, C].
            List<String> cps = new ArrayList<>();
            for (DispatchBoxListBean bean : mAdapter.getData()) {
                if (bean.selected) {
                    cps.add(bean.id);
                }
            }
            Map<String, Object> params = new HashMap<>();
            // Only an existing group puts its id in the params; a new group's params hold just
            // groupName and cps.
            if (groupBean != null) {
                params.put("id", groupBean.id);
            }
            params.put("groupName", groupName);
            params.put("cps", cps);
            mPresenter.submitDevicesGroup(params);
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        DispatchBoxListBean item = mAdapter.getItem(position);
        if (view.getId() == R.id.selected_imageview) {
            // The row's flag and selectedIds are changed together, so the choice survives the
            // reload that follows a rename.
            item.selected = !item.selected;
            if (item.selected) {
                selectedIds.add(item.id);
            } else {
                selectedIds.remove(item.id);
            }
            // Only the tapped row is redrawn.
            mAdapter.notifyItemChanged(position);
        } else {
            // The new name goes to the presenter together with the charger's id, and the row
            // itself is not changed here.
            showNamePop(item.pileName, getString(R.string.dispatch_group_device_name),
                    name -> mPresenter.modifDeviceName(item.id, name));
        }
    }

    /**
     * Builds the name dialog used for both the group name and the charger names; the empty-name
     * toast text is handed to the dialog.
     */
    private void showNamePop(String name, String title, ChangeDeviceGroupNamePop.onChangeUserNameListener listener) {
        ChangeDeviceGroupNamePop pop = new ChangeDeviceGroupNamePop(this);
        pop.setDeviceName(name);
        pop.setViewTitle(title);
        pop.setViewsTitle(getString(R.string.dispatch_group_name_label));
        pop.setToast(getString(R.string.dispatch_group_name_empty));
        pop.setListener(listener);
        // isDestroyOnDismiss throws the popup away when it closes, so every call builds a fresh
        // one.
        new XPopup.Builder(this).isDestroyOnDismiss(true).asCustom(pop).show();
    }

    @Override
    public void bindData(List<DispatchBoxListBean> list) {
        // Runs only on the first load. For example, if the server returns A with isDispatch 1 and
        // B with 0, the set becomes {A}; if the user then ticks B, it becomes {A, B}, and a later
        // reload keeps B ticked even though the server still reports 0.
        if (selectedIds == null) {
            selectedIds = new HashSet<>();
            for (DispatchBoxListBean bean : list) {
                if (bean.isDispatch == 1) {
                    selectedIds.add(bean.id);
                }
            }
        }
        // Overwrites whatever selected value the server's rows came with, so the rows follow
        // selectedIds.
        for (DispatchBoxListBean bean : list) {
            bean.selected = selectedIds.contains(bean.id);
        }
        // setNewInstance replaces the adapter's list with this one instead of merging it into the
        // old rows.
        mAdapter.setNewInstance(list);
    }

    @Override
    public void showNetErrorView() {
        // The adapter shows this view only while its list is empty.
        mAdapter.setEmptyView(ArmsUtils.inflate(this, R.layout.item_net_error_view));
    }

    @Override
    public void onSuccess() {
        // The result is set before finish, so it reaches the caller.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Loads the chargers again, after a rename.
     */
    @Override
    public void onRefresh() {
        // A new group asks for the full charger list; an existing group asks with its id.
        if (groupBean == null) {
            mPresenter.requestDevicesList();
        } else {
            mPresenter.requestDevicesListForModif(groupBean.id);
        }
    }

    @Override
    public void showLoading() {
        // A popup that is already showing is kept, not stacked on.
        if (mLoadingPopupView == null) {
            mLoadingPopupView = (LoadingPopupView) new XPopup.Builder(this).asLoading(getString(R.string.loading)).show();
        }
    }

    @Override
    public void hideLoading() {
        if (mLoadingPopupView != null) {
            mLoadingPopupView.dismiss();
            // Cleared so that the next showLoading builds a new popup.
            mLoadingPopupView = null;
        }
    }

    @Override
    public void showMessage(String message) {
        // A null message throws here before anything is shown.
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
