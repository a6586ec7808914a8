/*
 * Shows a column chart of per-record energy for one box group over a date range, which starts as
 * the last 30 days. initData reads the group bean from the intent, sets the default range, builds
 * one shared date picker and sends the first request. Each pick that passes the order checks
 * changes one bound and sends the request again. The isStartTime flag, set by onClick before the
 * picker opens, tells the shared callback which bound to change. The presenter answers through
 * bindData, which turns each record into a category label and one value for each of CT1, CT2 and
 * CT3.
 */
package cn.com.soltetor.x_smartcharge.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import cn.com.agree.weiget.AAChartCoreLib.AAChartCreator.AAChartModel;
import cn.com.agree.weiget.AAChartCoreLib.AAChartCreator.AAChartView;
import cn.com.agree.weiget.AAChartCoreLib.AAChartCreator.AASeriesElement;
import cn.com.agree.weiget.AAChartCoreLib.AAOptionsModel.AAScrollablePlotArea;
import cn.com.soltetor.x_smartcharge.R;
import cn.com.soltetor.x_smartcharge.app.utils.TimeUtils;
import cn.com.soltetor.x_smartcharge.di.component.DaggerDispatchBoxGroupCountComponent;
import cn.com.soltetor.x_smartcharge.mvp.contract.DispatchBoxGroupCountContract;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DevicesBoxBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DispatchBoxStatisticsBean;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.DispatchBoxStatisticsEntityBean;
import cn.com.soltetor.x_smartcharge.mvp.presenter.DispatchBoxGroupCountPresenter;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.hjq.toast.ToastUtils;
import com.jaeger.library.StatusBarUtil;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 *
 * 历史构成记录
 */
public class DispatchBoxGroupCountActivity extends BaseActivity<DispatchBoxGroupCountPresenter> implements DispatchBoxGroupCountContract.View  {
    public TextView tv_start;
    public TextView tv_stop;
    private TimePickerView pvTime;
    /**
     * Set by onClick just before pvTime opens; true means the next pick replaces startDate, false
     * means it replaces endDate.
     */
    private boolean isStartTime;
    /**
     * Current bounds of the range; getDefaultDate sets both before any other method reads them,
     * and a pick replaces one only after it passes the order checks.
     */
    private Date startDate;
    private Date endDate;
    /**
     * Group whose statistics are shown; its id keys every request, so it must be non-null when
     * getDefaultRequest runs.
     */
    private DevicesBoxBean groupBean;
    AAChartView aaChartView;
    /**
     * Starts this screen for one group; the bean goes in under the key "groupBean", which initData
     * reads back with getSerializableExtra.
     */
    public static void launch(Context context, DevicesBoxBean bean) {
        Intent intent = new Intent(context, DispatchBoxGroupCountActivity.class);
        intent.putExtra("groupBean",bean);
        context.startActivity(intent);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        // Builds the Dagger component for this view and injects it, which is how mPresenter gets
        // set through the members injector.
        DaggerDispatchBoxGroupCountComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(Bundle savedInstanceState) {
        return R.layout.activity_dispatch_box_group_count;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        groupBean = (DevicesBoxBean) getIntent().getSerializableExtra("groupBean");
        setTitle(R.string.dispatch_box_statistics);
        StatusBarUtil.setColorNoTranslucent(this, getColor(R.color.mine_bg));
        View title = findViewById(R.id.title);
        title.setBackgroundColor(this.getResources().getColor(R.color.mine_bg));
        tv_start = findViewById(R.id.tv_start_time);
        tv_stop = findViewById(R.id.tv_stop_time);
        aaChartView = findViewById(R.id.AAChartView);
        aaChartView.setIsClearBackgroundColor(false);
        // Order matters: getDefaultDate needs tv_start and tv_stop found above, and both
        // getDefaultRequest and the picker callback read the startDate and endDate it sets.
        getDefaultDate();
        initTimerPicker();
        getDefaultRequest();
    }

    @OnClick({R.id.tv_stop_time_main, R.id.tv_start_time_main})
    void onClick(View view) {
        // Both labels share one picker; the flag set here decides which bound the picked date
        // replaces in onTimeSelect.
        if (view.getId() == R.id.tv_start_time_main) {
            isStartTime = true;
            pvTime.show();
        }
        if (view.getId() == R.id.tv_stop_time_main) {
            isStartTime = false;
            pvTime.show();
        }
    }

    private void initTimerPicker() {
        // The setType flags show the year, month and day columns and hide hour, minute and second,
        // so each pick is a whole day.
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The new start is compared with the current end at day precision. A start after
                // the end, or on the same day, is refused with a toast, and the range, the label
                // and the chart stay as they were.
                if (isStartTime) {
                    long start = TimeUtils.getDateToStringWithHHmmZero(date.getTime());
                    long stop = TimeUtils.getDateToStringWithHHmmZero(endDate.getTime());
                    if (start > stop) {
                        ToastUtils.show(getString(R.string.dispatch_box_stop_no_date));
                        return;
                    }
                    if (start == stop) {
                        ToastUtils.show(getString(R.string.dispatch_box_stop_equal_date));
                        return;
                    }
                    // Stored through changeTime2StartTime, while the label shows only the year,
                    // month and day of the pick.
                    startDate = TimeUtils.changeTime2StartTime(date);
                    tv_start.setText(TimeUtils.getTimeYMD(date));
                } else {
                    // Mirror of the start branch: with a start on day 10, an end on day 11 is
                    // kept, while an end on day 10 or day 9 is refused.
                    long start = TimeUtils.getDateToStringWithHHmmZero(startDate.getTime());
                    long stop = TimeUtils.getDateToStringWithHHmmZero(date.getTime());
                    if (start > stop) {
                        ToastUtils.show(getString(R.string.dispatch_box_stop_no_date));
                        return;
                    }
                    if (start == stop) {
                        ToastUtils.show(getString(R.string.dispatch_box_stop_equal_date));
                        return;
                    }
                    // Stored through changeTime2EndTime, the counterpart of the
                    // changeTime2StartTime call used for the start bound.
                    endDate = TimeUtils.changeTime2EndTime(date);
                    tv_stop.setText(TimeUtils.getTimeYMD(date));
                }
                // Reached only when the pick passed both checks; the chart is reloaded for the new
                // range.
                getDefaultRequest();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .build();
    }

    /**
     * Sends the range as two strings: each bound goes through getDateToStringWithHHmmZero and then
     * loses its last three decimal digits, so a value of 1700000000000 is sent as "1700000000".
     */
    private void getDefaultRequest() {
        long start = TimeUtils.getDateToStringWithHHmmZero(startDate.getTime());
        long stop = TimeUtils.getDateToStringWithHHmmZero(endDate.getTime());
        String startstr = Long.toString(start).substring(0, Long.toString(start).length() - 3);
        String stopstr = Long.toString(stop).substring(0, Long.toString(stop).length() - 3);
        mPresenter.requestDevicesList(groupBean.id, startstr, stopstr);
    }

    /**
     * endDate is the current moment and startDate is that moment 30 days earlier, with
     * Calendar.add crossing month ends; both labels then show their day as yyyy-MM-dd.
     */
    private void getDefaultDate() {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date());
        endDate = calendar.getTime();
        calendar.add(Calendar.DAY_OF_MONTH, -30);
        startDate = calendar.getTime();
        String start = sdf.format(startDate);
        String stop = sdf.format(endDate);
        tv_start.setText(start);
        tv_stop.setText(stop);
    }

    @Override
    public void showLoading() {

    }


    /**
     * A null message fails in checkNotNull before it can reach the snackbar.
     */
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
    public void hideLoading() {

    }

    @Override
    public void killMyself() {
        finish();
    }

    /**
     * A success report from the presenter closes this screen.
     */
    @Override
    public void onSuccess() {
        finish();
    }

    /**
     * Each record adds its recordDate as a category and one value to each of the three series, so
     * all four arrays keep the same length and stay aligned by index.
     */
    @Override
    public void bindData(List<DispatchBoxStatisticsBean> data) {
        List<String> listTime=new ArrayList<>();
        List<Float> listCt1=new ArrayList<>();
        List<Float> listCt2=new ArrayList<>();
        List<Float> listCt3=new ArrayList<>();
        for (DispatchBoxStatisticsBean dispatchBoxStatisticsBean : data) {
            listTime.add(dispatchBoxStatisticsBean.recordDate);
            DispatchBoxStatisticsEntityBean ct1;
            DispatchBoxStatisticsEntityBean ct2;
            DispatchBoxStatisticsEntityBean ct3;
            // A record with no, one or two entries is padded with 0 for the missing CTs, so each
            // series keeps one value per record. Entries are matched to CT1, CT2 and CT3 by list
            // position; entries past the third are left out.
            if(dispatchBoxStatisticsBean.recordEntity.size()==1){
                ct1=dispatchBoxStatisticsBean.recordEntity.get(0);
                listCt1.add(ct1.totalPowerEnergy);
                listCt2.add(0f);
                listCt3.add(0f);
            } else if(dispatchBoxStatisticsBean.recordEntity.size()==2){
                ct1=dispatchBoxStatisticsBean.recordEntity.get(0);
                ct2=dispatchBoxStatisticsBean.recordEntity.get(1);
                listCt1.add(ct1.totalPowerEnergy);
                listCt2.add(ct2.totalPowerEnergy);
                listCt3.add(0f);
            }else if(dispatchBoxStatisticsBean.recordEntity.size()>=3){
                ct1=dispatchBoxStatisticsBean.recordEntity.get(0);
                ct2=dispatchBoxStatisticsBean.recordEntity.get(1);
                ct3=dispatchBoxStatisticsBean.recordEntity.get(2);
                listCt1.add(ct1.totalPowerEnergy);
                listCt2.add(ct2.totalPowerEnergy);
                listCt3.add(ct3.totalPowerEnergy);
            } else {
                listCt1.add(0f);
                listCt2.add(0f);
                listCt3.add(0f);
            }
        }
        String[] categories = listTime.toArray(new String[0]);
        Float[] ct1Data = listCt1.toArray(new Float[0]);
        Float[] ct2Data = listCt2.toArray(new Float[0]);
        Float[] ct3Data = listCt3.toArray(new Float[0]);
        // One block for each full ten records, at 800 per block, gives the plot's minimum width:
        // 25 records give 2 blocks and 1600, and fewer than 10 give 0.
        int blocks = data.size() / 10;
        int cartWidth = 800;
        int width = cartWidth * blocks;
        // colorsTheme is applied in series order, so CT1, CT2 and CT3 take the first, second and
        // third colour; the tooltip adds a kWh suffix and scrolling starts at the left edge.
        AAChartModel aaChartModel = new AAChartModel()
                .chartType("column")
                .title("")
                .subtitle("")
                .borderRadius(8f)
                .backgroundColor("#FFFFFF")
                .colorsTheme(new String[]{"#0000FF", "#FFFF00", "#008000"})
                .yAxisTitle("") //设置 Y 轴图例名称
                .tooltipValueSuffix("kWh")
                .scrollablePlotArea(new AAScrollablePlotArea()
                    .minWidth(width)
                    .scrollPositionX(0.f)
                )
                .categories(categories)
                .dataLabelsEnabled(false)
                .yAxisGridLineWidth(0f)
                .series(new AASeriesElement[] {
                        new AASeriesElement().name("CT1").data(ct1Data),
                        new AASeriesElement().name("CT2").data(ct2Data),
                        new AASeriesElement().name("CT3").data(ct3Data)}
                );
        aaChartView.aa_drawChartWithChartModel(aaChartModel);
    }

    @Override
    public void showNetErrorView() {

    }

    @Override
    public void onRefresh() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
        }
    }
}
