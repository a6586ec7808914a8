/*
 * The Model starts an upgrade for a device id and an int packet id, and fetches its status as a
 * FirmwareGradeStatusBean. The View stores the returned string id, shows the status or reports an
 * error.
 */
package cn.com.soltetor.x_smartcharge.mvp.contract;

import cn.com.soltetor.x_smartcharge.mvp.model.entity.BaseResult;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.FirmwareGradeStatusBean;

import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;

import io.reactivex.Observable;

public interface FirmwareUpDatingContract {

  interface Model extends IModel {

    Observable<BaseResult<String>> upDating(String id, int packetId);

    Observable<BaseResult<FirmwareGradeStatusBean>> upFirmwareGradeStatus(String id);
  }

  interface View extends IView {

    void saveProcessId(String processId);

    void upGradeStatus(FirmwareGradeStatusBean bean);

    void changStatusError(int pid, boolean supportBLE, int state);
  }
}
