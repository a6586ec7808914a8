/*
 * Shows the details of one charging connector and lets the user go on to start a charge. onCreate
 * binds the views. initView then reads the connectorIdPk extra, creates the price adapter and
 * wires pull-to-refresh, and initData fetches the connector detail. The success callback fills the
 * shared price list and payment list, the labels, the connector-type icon, the status badge and
 * one payment row per method. A refresh empties those lists and the payment container before
 * fetching again. The start button relies on status and canStartChargingStatus set by that
 * callback, and hands connectorIdPk and the payment names to GunSetActivity.
 */
package cn.com.soltetor.chargecore.ui.activity.Station;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gt.evc.x_smartcharge.R;
import cn.com.soltetor.chargecore.adapter.GunDetailAdapter;
import cn.com.soltetor.chargecore.base.BaseActivity;
import cn.com.soltetor.chargecore.bean.response.PriceList;
import cn.com.soltetor.chargecore.bean.response.ResConnectorDetail;
import cn.com.soltetor.chargecore.global.Constant;
import cn.com.soltetor.chargecore.http.RequestCallback;
import cn.com.soltetor.chargecore.http.RetrofitUtils;
import cn.com.soltetor.chargecore.utils.ProjectUtils;
import cn.com.soltetor.chargecore.utils.ToastUtils;

import com.maning.mndialoglibrary.MProgressDialog;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class GunDetailActivity extends BaseActivity {
    @BindView(R.id.tv_name)
    TextView tv_name;

    @BindView(R.id.tv_type)
    TextView tv_type;
    @BindView(R.id.iv_type)
    ImageView iv_type;
    @BindView(R.id.tv_status)
    TextView tv_status;
    /**
     * Price rows for gunDetailAdapter. The adapter is built with this list object, and the refresh
     * and the detail callback change it in place without ever reassigning the field.
     */
    private List<PriceList> list = new ArrayList<>();
    /**
     * Key of the connector shown, read from the launching intent. It is used for the detail
     * request and passed on to GunSetActivity and Constant.connectorIdPk.
     */
    private String connectorIdPk;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private GunDetailAdapter gunDetailAdapter;
    @BindView(R.id.tv_power)
    TextView tv_power;
    MProgressDialog mProgressDialog;
    /**
     * Payment method names from the last detail response, forwarded to GunSetActivity as the
     * "payment" extra.
     */
    private ArrayList<String> payment = new ArrayList<>();
    @BindView(R.id.ll_payment)
    LinearLayout ll_payment;
    @BindView(R.id.ptr)
    PtrClassicFrameLayout ptr;
    @BindView(R.id.ll_scroll)
    ScrollView ll_scroll;
    /**
     * Both start empty, so the start button is refused until a detail response has set them.
     */
    private String status ="";
    private String canStartChargingStatus = "";
    private SharedPreferences sharedPreferences;
    /**
     * Set from each detail response and also written to the "userinfo" preferences under the key
     * "currency".
     */
    private String currency;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cc_gun_detail);
        ButterKnife.bind(this);
        // initView must run before initData, because it reads connectorIdPk and creates the
        // adapter and preferences that the request and its callback use.
        initView();
        initData();

    }

    @OnClick({R.id.iv_title_back, R.id.bt_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;
            case R.id.bt_start:
                // Starting is allowed only when the connector's last reported status equals the
                // status the server says can start charging; before a detail arrives there is none.
                if (!status.isEmpty() && status.equals(canStartChargingStatus)){
                    // Stored globally as well as in the extra, because GunSetActivity's Stripe
                    // info request reads Constant.connectorIdPk.
                    Constant.connectorIdPk = connectorIdPk;
                    Intent intent1 = new Intent(this, GunSetActivity.class);
                    intent1.putStringArrayListExtra("payment",payment);

                    intent1.putExtra("connectorIdPk", connectorIdPk);
                    startActivity(intent1);
                    // This screen closes, so going back from GunSetActivity does not return here.
                    finish();
                }else {
                    ToastUtils.showToast(this,getResources().getString(R.string.gun10));
                }
                break;
        }
    }

    private void initView() {
        // Opened here because the detail callback saves the currency into these preferences.
        sharedPreferences = getSharedPreferences("userinfo", MODE_PRIVATE);
        connectorIdPk = getIntent().getStringExtra("connectorIdPk");
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        gunDetailAdapter = new GunDetailAdapter(this, list, currency);
        recyclerView.setAdapter(gunDetailAdapter);
        ptr.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts a refresh only when the inner ScrollView cannot scroll up any
                // further, that is, when it is at its top; otherwise the gesture scrolls the
                // content.
                if (ll_scroll.canScrollVertically(-1)) {
                    return false;
                } else {
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, content, header);
                }
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clearing the lists and removing the payment rows first keeps the callback's
                // addAll and addView from duplicating entries.
                list.clear();
                payment.clear();
                ll_payment.removeAllViews();
                initData();
                // refreshComplete runs as soon as the request is queued, not when its response
                // arrives; the progress dialog covers the wait.
                ptr.refreshComplete();
            }
        });
    }

    private void initData() {
        // The dialog is created once, reused across refreshes, and handed to RequestCallback along
        // with this activity.
        if (mProgressDialog == null) {
            mProgressDialog = ProjectUtils.dialog(mProgressDialog, this);
        }
        mProgressDialog.show();
        RetrofitUtils.createService1().connectorDetail(connectorIdPk).enqueue(new RequestCallback<ResConnectorDetail>(this, null, mProgressDialog) {
            @Override
            public void onSuccess(Context context, final ResConnectorDetail resConnectorDetail) {
                // Rows are appended, so on a refresh the list must already have been cleared, as
                // onRefreshBegin does.
                list.addAll(resConnectorDetail.getData().getPriceList());
                currency = resConnectorDetail.getData().getCurrency();
                // commit writes the value synchronously on the calling thread.
                sharedPreferences.edit().putString("currency", currency).commit();
                gunDetailAdapter.notifyDataSetChanged();

                payment.addAll(resConnectorDetail.getData().getPayment());
                tv_name.setText(resConnectorDetail.getData().getName());
                tv_type.setText(resConnectorDetail.getData().getType());
                tv_power.setText(resConnectorDetail.getData().getPower() + "kW");
                // These two values drive the start button check in onViewClicked.
                status = resConnectorDetail.getData().getStatus();
                canStartChargingStatus = resConnectorDetail.getData().getCanStartChargingStatus();
                // The connector type picks the icon. A type outside these five leaves whatever
                // image was there before.
                if (resConnectorDetail.getData().getType().equals("Type1")) {
                    iv_type.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_cc_type1));
                } else if (resConnectorDetail.getData().getType().equals("Type2")) {
                    iv_type.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_cc_type2));
                } else if (resConnectorDetail.getData().getType().equals("CCS1")) {
                    iv_type.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_cc_ccs1));
                } else if (resConnectorDetail.getData().getType().equals("CCS2")) {
                    iv_type.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_cc_ccs2));
                } else if (resConnectorDetail.getData().getType().equals("CHAdeMO")) {
                    iv_type.setImageDrawable(context.getResources().getDrawable(R.mipmap.ic_cc_chademo));
                }

                // Statuses fall into four badge styles: available-like, faulted-like, offline and
                // in-use-like. Any other status keeps the previous colour and background, but its
                // text is still shown.
                if (resConnectorDetail.getData().getStatus().equals("Available") | resConnectorDetail.getData().getStatus().equals("Idle") | resConnectorDetail.getData().getStatus().equals("Finishing")) {
                    tv_status.setTextColor(context.getColor(R.color.main_cc));
                    tv_status.setBackground(context.getResources().getDrawable(R.drawable.shape_cc_available));
                } else if (resConnectorDetail.getData().getStatus().equals("Faulted") | resConnectorDetail.getData().getStatus().equals("Unavailable")) {
                    tv_status.setTextColor(context.getColor(R.color.charge_red));
                    tv_status.setBackground(context.getResources().getDrawable(R.drawable.shape_cc_faulted));
                } else if (resConnectorDetail.getData().getStatus().equals("Offline")) {
                    tv_status.setTextColor(context.getColor(R.color.emailcolor));
                    tv_status.setBackground(context.getResources().getDrawable(R.drawable.shape_cc_offline));
                } else if (resConnectorDetail.getData().getStatus().equals("Charging") | resConnectorDetail.getData().getStatus().equals("Reserved") | resConnectorDetail.getData().getStatus().equals("Preparing")) {
                    tv_status.setTextColor(context.getColor(R.color.blue));
                    tv_status.setBackground(context.getResources().getDrawable(R.drawable.shape_cc_charging));
                }
                tv_status.setText(resConnectorDetail.getData().getStatus());

                // One row is inflated per payment method. Stripe gets the gun14 text in the
                // charging style, Charging Card gets the available style with the layout's own
                // text, and any other name gets the plain layout.
                for (int i = 0; i < resConnectorDetail.getData().getPayment().size(); i++) {
                    // Inflated with a null parent, so the row's root layout parameters from XML
                    // are not applied, and addView supplies default ones.
                    View view = LayoutInflater.from(context).inflate(R.layout.item_cc_payment, null);
                    LinearLayout layout = view.findViewById(R.id.ll_payment);

                    TextView textView = layout.findViewById(R.id.tv_payment);

                    if (resConnectorDetail.getData().getPayment().get(i).equals("Stripe")) {
                        textView.setText(context.getString(R.string.gun14));
                        textView.setTextColor(context.getResources().getColor(R.color.blue));
                        textView.setBackground(context.getDrawable(R.drawable.shape_cc_charging));
                    } else if (resConnectorDetail.getData().getPayment().get(i).equals("Charging Card")) {
                        textView.setTextColor(context.getResources().getColor(R.color.main_cc));
                        textView.setBackground(context.getDrawable(R.drawable.shape_cc_available));
                    }
                    ll_payment.addView(layout);
                }


            }
        });
    }
}
