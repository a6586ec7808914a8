/*
 * Lets the user choose how a charge is limited and how it is paid, then sends the start request.
 * initView builds one row per payment name from the intent. Tapping the Stripe row fetches keys
 * for Constant.connectorIdPk, sets up a Stripe customer and payment session, and opens method
 * selection; the session callback stores paymethodId and customerId. Click handlers set setting,
 * the chosen time and paymentStr. bt_start turns these into settingValue and paymentValue, refuses
 * missing input, and calls startCharging, which posts them as JSON and opens StartChargingActivity
 * on success.
 */
package cn.com.soltetor.chargecore.ui.activity.Station;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.com.gt.evc.x_smartcharge.R;
import cn.com.soltetor.chargecore.base.BaseActivity;
import cn.com.soltetor.chargecore.bean.request.StartBean;
import cn.com.soltetor.chargecore.bean.response.ResStripeInfo;
import cn.com.soltetor.chargecore.global.Constant;
import cn.com.soltetor.chargecore.http.RequestCallback;
import cn.com.soltetor.chargecore.http.Result;
import cn.com.soltetor.chargecore.http.RetrofitUtils;
import cn.com.soltetor.chargecore.ui.activity.charge.StartChargingActivity;
import cn.com.soltetor.chargecore.utils.ProjectUtils;
import cn.com.soltetor.chargecore.utils.StringUtils;
import cn.com.soltetor.chargecore.utils.ToastUtils;
import cn.com.soltetor.chargecore.weight.ExampleEphemeralKeyProvider;

import com.google.gson.Gson;
import com.maning.mndialoglibrary.MProgressDialog;
import com.stripe.android.CustomerSession;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentSession;
import com.stripe.android.PaymentSessionConfig;
import com.stripe.android.PaymentSessionData;
import com.stripe.android.Stripe;
import com.stripe.android.model.PaymentMethod;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class GunSetActivity extends BaseActivity {
    /**
     * Hour and minute chosen in the time picker. Both stay 0 until a time is picked, which
     * bt_start treats as no time set.
     */
    private int hour;
    private int minutes;
    private int second;
    /**
     * Id of the Stripe payment method picked in the session. Tapping the charging card row empties
     * it, and bt_start then refuses a Stripe charge.
     */
    private String paymethodId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cc_gun_set);
        ButterKnife.bind(this);
        initView();

    }

    @BindView(R.id.ll_add_payment)
    LinearLayout ll_add_payment;
    @BindView(R.id.tv_charge_card)
    TextView tv_charge_card;
    /**
     * Replaced in initView by the intent's list.
     */
    private ArrayList<String> payment = new ArrayList<>();
    /**
     * Payment mode sent to the server. It starts as ChargingCard and switches to Stripe when the
     * Stripe row is tapped.
     */
    private String paymentStr = "ChargingCard";
    private String connectorIdPk;
    private TextView tvpayment;
    private ImageView iv;
    /**
     * Limit mode, one of QuickStart, Time or Energy. The radio buttons set it, and bt_start reads
     * it to choose how settingValue is computed.
     */
    private String setting = "QuickStart";
    private PaymentSession paymentSession;
    private Stripe stripe;
    @BindView(R.id.ic_check)
    ImageView ic_check;
    @BindView(R.id.et_energy)
    EditText et_energy;
    private String ephemeralKey;
    private String customerId;
    /**
     * Seconds for Time, the entered number for Energy, and 0 for QuickStart.
     */
    private int settingValue = 0;
    /**
     * Empty for ChargingCard and the Stripe paymethodId otherwise.
     */
    private String paymentValue;
    MProgressDialog mProgressDialog;
    @BindView(R.id.tv_time)
    TextView tv_time;
    @BindView(R.id.ll_energy_set)
    LinearLayout ll_energy_set;
    @BindView(R.id.ll_time_set)
    LinearLayout ll_time_set;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results without data are ignored. Others go to the Stripe session, which needs
        // paymentSession to have been created by a tap on the Stripe row.
        if (data != null) {
            paymentSession.handlePaymentData(requestCode, resultCode, data);
        }
    }

    private void initView() {
        // The list comes from GunDetailActivity's "payment" extra, and its order decides the row
        // order.
        payment = getIntent().getStringArrayListExtra("payment");
        connectorIdPk = getIntent().getStringExtra("connectorIdPk");
        for (int i = 0; i < payment.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_cc_set_payment, null);
            LinearLayout layout = view.findViewById(R.id.ll_set_payment);
            // These fields point at the Stripe row (without one, at the last row). Both the Stripe
            // callbacks and the charging card case restyle that row.
            if (payment.get(i).equals("Stripe") || !payment.contains("Stripe")) {
                tvpayment = layout.findViewById(R.id.tv_payment);
                iv = layout.findViewById(R.id.iv);
            }
            if (payment.get(i).equals("Stripe")) {
                layout.findViewById(R.id.ll_set_payment).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The Stripe setup is rebuilt on every tap: the keys are fetched again and
                        // a new PaymentSession replaces the old one.
                        if (mProgressDialog == null) {
                            mProgressDialog = ProjectUtils.dialog(mProgressDialog, GunSetActivity.this);
                        }
                        mProgressDialog.show();
                        paymentStr = "Stripe";
                        PaymentSessionConfig config = new PaymentSessionConfig();
                        RetrofitUtils.createService1().getStripeInfo(Constant.connectorIdPk).enqueue(new RequestCallback<ResStripeInfo>(GunSetActivity.this, null, mProgressDialog) {
                            @Override
                            public void onSuccess(Context context1, ResStripeInfo resStripeInfo) {

                                String ephemeralKey = resStripeInfo.getData().getEphemeralKey();
                                String stripePublishableKey = resStripeInfo.getData().getStripePublishableKey();
                                // The publishable key and the ephemeral key both come from the
                                // server. The SDK is configured and the customer session started
                                // before the PaymentSession is built from them.
                                PaymentConfiguration.init(GunSetActivity.this, stripePublishableKey);
                                CustomerSession.initCustomerSession(GunSetActivity.this, new ExampleEphemeralKeyProvider(ephemeralKey));

                                paymentSession = new PaymentSession(GunSetActivity.this, config);
                                paymentSession.init(new PaymentSession.PaymentSessionListener() {
                                    @Override
                                    public void onCommunicatingStateChanged(boolean isCommunicating) {
                                        tvpayment.setTextColor(getColor(R.color.main_cc));
                                        iv.setVisibility(View.VISIBLE);
                                        tv_charge_card.setTextColor(getColor(R.color.namecolor));
                                        ic_check.setVisibility(View.GONE);
                                    }

                                    @Override
                                    public void onError(int errorCode, String errorMessage) {
                                    }

                                    @Override
                                    public void onPaymentSessionDataChanged(PaymentSessionData data) {
                                        // A null method leaves the earlier paymethodId and
                                        // customerId in place.
                                        final PaymentMethod paymentMethod = data.getPaymentMethod();
                                        if (paymentMethod != null) {
                                            paymethodId = paymentMethod.id;
                                            customerId = paymentMethod.customerId;
                                        }
                                    }
                                });
                                // Opens the method picker with an empty preselected id.
                                paymentSession.presentPaymentMethodSelection("");

                            }
                        });

                    }
                });

            }
            ((TextView) layout.findViewById(R.id.tv_payment)).setText(getString(R.string.gun14));
            ll_add_payment.addView(layout);
        }

    }

    @OnClick({R.id.iv_title_back, R.id.rb_time, R.id.rb_energy, R.id.ll_payment,R.id.tv_time,R.id.rb_quick,R.id.bt_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_title_back:
                finish();
                break;

            case R.id.ll_payment:
                // Switching to the card clears customerId and paymethodId, so Stripe needs a method
                // chosen again.
                paymentStr = "ChargingCard";
                customerId = "";
                paymethodId = "";
                tv_charge_card.setTextColor(getColor(R.color.main_cc));
                ic_check.setVisibility(View.VISIBLE);
                // tvpayment and iv are set only by initView's loop, so this branch needs at least
                // one payment row to exist.
                tvpayment.setTextColor(getColor(R.color.namecolor));
                iv.setVisibility(View.GONE);
                break;
            case R.id.rb_quick:
                setting = "QuickStart";
                ll_energy_set.setVisibility(View.GONE);
                ll_time_set.setVisibility(View.GONE);
                break;
            case R.id.rb_time:
                setting = "Time";
                ll_energy_set.setVisibility(View.GONE);
                ll_time_set.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_time:
                // The picker starts at 00:00 in 24-hour mode. It only updates hour, minutes and
                // the label; settingValue is computed later by bt_start.
                new TimePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, new TimePickerDialog.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        hour = hourOfDay;
                        minutes = minute;
                        // The label uses the raw numbers, so hour 1 and minute 5 give "1h5m".
                        tv_time.setText(hour + "h" + minute + "m");
                    }
                    //需要设置的是，小时：0-23，分钟：0-59 是否是24小时制
                }, 0, 0, true).show();
                break;
            case R.id.rb_energy:
                setting = "Energy";
                ll_energy_set.setVisibility(View.VISIBLE);
                ll_time_set.setVisibility(View.GONE);
                break;
            case R.id.bt_start:
                if (setting.equals("QuickStart")){
                    settingValue = 0;
                }else if (setting.equals("Time")){
                    // A time of 00:00 is treated as no time chosen.
                    if (hour == 0 && minutes == 0){
                        ToastUtils.showToast(this,getString(R.string.gun15));
                        return;
                    }else {
                        // Converted to seconds: 1h30m gives 3600 + 1800 = 5400.
                        settingValue = (hour * 60 * 60) + (minutes * 60);
                    }
                }else if (setting.equals("Energy")){
                    if (StringUtils.isEmpty(et_energy.getText().toString().trim())){
                        ToastUtils.showToast(this,getString(R.string.gun16));
                        return;
                    }else {
                        // Energy is sent as the whole number typed, after trimming.
                        settingValue = Integer.valueOf(et_energy.getText().toString().trim());
                    }
                }
                if (paymentStr.equals("ChargingCard")){
                    paymentValue = "";
                }else if(paymentStr.equals("Stripe")){
                    // Without a method picked in the Stripe session, the start is refused with a
                    // message.
                    if (StringUtils.isEmpty(paymethodId)){
                        ToastUtils.showToast(this,getString(R.string.charge_18));
                        return;
                    }
                    paymentValue = paymethodId;
                }
                startCharging();
                break;
        }
    }

    /**
     * Builds a StartBean from the fields bt_start has just set, serialises it with Gson and posts
     * it as JSON. customerId is whatever the Stripe session last reported, or empty after the card
     * row was chosen.
     */
    private void startCharging() {
        if (mProgressDialog == null) {
            mProgressDialog = ProjectUtils.dialog(mProgressDialog, this);
        }
        mProgressDialog.show();
        StartBean startBean = new StartBean();
        startBean.setCustomerId(customerId);
        startBean.setConnectorIdPk(connectorIdPk);
        startBean.setPaymentValue(paymentValue);
        startBean.setPayment(paymentStr);
        startBean.setSettingValue(settingValue);
        startBean.setSetting(setting);
        String postdata = new Gson().toJson(startBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), postdata);
        if (mProgressDialog == null) {
            mProgressDialog = ProjectUtils.dialog(mProgressDialog, this);
        }
        RetrofitUtils.createService1().start(requestBody).enqueue(new RequestCallback<Result>(this, null, mProgressDialog) {
            @Override
            public void onSuccess(Context context, Result result) {
                // On success StartChargingActivity opens with no extras, and this screen is not
                // finished.
                Intent intent = new Intent(context, StartChargingActivity.class);
                startActivity(intent);
            }
        });
    }
}
