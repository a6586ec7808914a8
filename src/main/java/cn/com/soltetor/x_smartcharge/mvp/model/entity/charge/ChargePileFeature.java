/*
 * Keeps a pile's configuration as a concurrent key-to-value map that two kinds of reply fill in
 * place. A vendor reply adds or overwrites every pair it lists. A GetConfiguration reply does the
 * same and then drops the keys the pile reports as unknown. genGetConfigurationReq builds a
 * request for a single key, chosen by its index into KEYS.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity.charge;

import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataPullAllConfigurationConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.GetConfigurationConfOuterClass.GetConfigurationConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.GetConfigurationReqOuterClass.GetConfigurationReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.KeyValue;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * A pile's configuration (key -> value), read all at once with the vendor's DataPullAllConfiguration or key by key
 * with GetConfiguration (index 0..11, one key each).
 */
public class ChargePileFeature {
    static final String[] KEYS = {
            "HeartbeatInterval", "ConnectionTimeOut", "MeterValueSampleInterval", "MeterValuesSampledData",
            "NumberOfConnectors", "LocalAuthorizeOffline", "LocalPreAuthorize", "AuthorizeRemoteTxRequests",
            "StopTransactionOnEVSideDisconnect", "ChargeProfileMaxStackLevel", "ChargingScheduleMaxPeriods",
            "MaxChargingProfilesInstalled"
    };
    private final Map<String, String> configuration = new ConcurrentHashMap<>();

    public void parserFormVendorDefineMessage(DataPullAllConfigurationConf conf) {
        for (KeyValue item : conf.getConfigurationKeyList())
            configuration.put(item.getKey(), item.getValue());
    }

    public void parserFromGetConfigurationConf(GetConfigurationConf conf) {
        for (KeyValue item : conf.getConfigurationKeyList())
            configuration.put(item.getKey(), item.getValue());
        // Unknown keys are removed after the puts, so a key that appears in both lists ends up
        // absent.
        for (String key : conf.getUnknownKeyList())
            configuration.remove(key);
    }

    /**
     * An index outside KEYS' bounds throws ArrayIndexOutOfBoundsException; for example, 4 asks
     * only for NumberOfConnectors.
     */
    public GetConfigurationReq genGetConfigurationReq(int index) {
        return GetConfigurationReq.newBuilder().addKey(KEYS[index]).build();
    }
}
