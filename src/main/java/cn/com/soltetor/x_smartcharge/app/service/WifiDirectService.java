/*
 * Runs an Android service that finds charge points on the local network over UDP and keeps one
 * background worker thread per device, each exchanging protobuf-encoded OCPP messages over TCP.
 * Discovery broadcasts a probe, and each "ip,name" reply starts a worker registered in the static
 * mBackWorkers map under that name; a later BootNotification moves the worker under the serial
 * number the device reports. Each worker reconnects in a loop, unwraps framed or raw bytes, splits
 * them into messages and dispatches each one by data case to a handler through reflection,
 * queueing any reply. Outgoing traffic from the EventBus subscribers and from the handlers passes
 * through sendMessage, which finds the worker by client id and appends to its bounded queue. The
 * worker drains that queue after each read or read timeout and resends requests that get no
 * answer. The shared flags local_searching and mExitThreadLoop gate searching and stop the worker
 * loops.
 */
package cn.com.soltetor.x_smartcharge.app.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import cn.com.soltetor.x_smartcharge.app.utils.ChargePileUtil;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.charge.AuthorizationItem;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.charge.ChargePile;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.charge.Connector;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.charge.ScheduleProfile;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.AuthorizeConfOuterClass.AuthorizeConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.BootNotificationConfOuterClass.BootNotificationConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.BootNotificationReqOuterClass.BootNotificationReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.ChangeConfigurationConfOuterClass.ChangeConfigurationConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.ClearChargingProfileReqOuterClass.ClearChargingProfileReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferConfOuterClass.DataTransferConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataContinueConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataFirmwareUpgradeConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataFirmwareUpgradeInfoConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataPullAllAuthorizationCacheConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataPullAllAuthorizationCacheReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataPullAllChargeProfileConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataPullAllChargeProfileReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataPullAllConfigurationReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataScanApPointConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataTransferReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataVendorStatusConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataVendorStatusReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DiagnosticsStatusNotificationConfOuterClass.DiagnosticsStatusNotificationConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.FirmwareStatusNotificationConfOuterClass.FirmwareStatusNotificationConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.FirmwareStatusNotificationReqOuterClass.FirmwareStatusNotificationReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.GetConfigurationConfOuterClass.GetConfigurationConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.HeartbeatConfOuterClass.HeartbeatConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.MeterValuesConfOuterClass.MeterValuesConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.MeterValuesReqOuterClass.MeterValuesReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.OcppMessageOuterClass.OcppMessage;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.OcppMessageOuterClass.OcppMessage.Builder;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.RemoteStartTransactionReqOuterClass.RemoteStartTransactionReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.RemoteStopTransactionReqOuterClass.RemoteStopTransactionReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.SetChargingProfileConfOuterClass.SetChargingProfileConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.SetChargingProfileReqOuterClass.SetChargingProfileReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.StartTransactionConfOuterClass.StartTransactionConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.StartTransactionReqOuterClass.StartTransactionReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.StatusNotificationConfOuterClass.StatusNotificationConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.StatusNotificationReqOuterClass.StatusNotificationReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.StopTransactionConfOuterClass.StopTransactionConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.TriggerMessageReqOuterClass.TriggerMessageReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.AuthorizationData;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.AuthorizationStatus;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.ChargingProfile;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.IdTagInfo;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.IdToken;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.Measurand;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.MeterValue;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.ReadingContext;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.SampledValue;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.WireFormat;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.InterfaceAddress;
import java.net.NetworkInterface;
import java.net.Socket;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

public class WifiDirectService extends Service {
    public static final String CONFIG_TAG = "ConfigTag_WifiService";
    public static final String TAG = "WifiDirectService";
    /**
     * Maps a client id (the discovery name at first, then the reported serial number) to its
     * worker; sendMessage routes by this key. Shown lookups lock on the map itself, because
     * discovery, worker threads and subscribers all touch it.
     */
    public static Map<String, DeviceBackgroundWorker> mBackWorkers = new HashMap<>();
    /**
     * Maps a device IP to the id the worker is currently registered under; doBootNotificationReq
     * reads it to find the old key when it moves a worker to a new serial.
     */
    public static ConcurrentHashMap<String, String> mIP2SN = new ConcurrentHashMap<>();
    /**
     * Set as the vendor id on every outgoing DataTransferReq; doDataTransferReq answers an
     * incoming DataTransfer only when the vendor id contains this text.
     */
    final String VENDOR_ID = "smartchargepile.x-cheng.com";
    /**
     * Progress of syncAllChargePileScheduleProfileToDevice: the index of the profile being queued
     * and tallies of accepted, rejected and unsupported SetChargingProfile replies, which
     * doSetChargingProfileConf increments.
     */
    int mRefreshScheduleProfileIndex;
    int mRefreshScheduleProfileAccept;
    int mRefreshScheduleProfileRejected;
    int mRefreshScheduleProfileNotSupport;
    // 将workers放入专门的ThreadGroup中执行
    ThreadGroup threadGroup = new ThreadGroup("Background-CPs");
    /**
     * Static counter that gives each worker thread a distinct name, DeviceWorker_0, DeviceWorker_1
     * and so on, which shows up in every worker log line.
     */
    static int thread_id = 0;
    /**
     * True while a UDP search runs; doSearchDevice and localResearch return at once while it is
     * set, so only one search runs at a time.
     */
    public static boolean local_searching=false;
    /**
     * Service-wide stop flag read by every worker loop; onDestroy and stopAndClean set it, and
     * doSearchDevice clears it so the newly started workers can run.
     */
    boolean mExitThreadLoop = false;
    private final IBinder mBinder = new LocalBinder();
    /**
     * One per device: owns the TCP socket, the receive buffers and the outgoing queue, and runs on
     * its own thread until exit or mExitThreadLoop is set.
     */
    public class DeviceBackgroundWorker implements Runnable {
        /**
         * Raw bytes read from the socket; bytes left from a partly received frame or message stay
         * at the front and the next read appends after them.
         */
        private byte[] mReadBuffer = new byte[4096];//接收的数据
        /**
         * In framed mode, receives the payloads of valid frames joined end to end, so messages
         * split across frames are parsed as one byte stream.
         */
        private byte[] mReadBuffer_trip = new byte[4096];
        private java.io.OutputStream mOut;
        public ChargePile getChargePile() {
            return chargePile;
        }
        private Socket mSocket;//Socket连接
        private InputStream mIn;
        ChargePile chargePile;
        /**
         * Outgoing messages, capacity 1024. The head is the message in flight: replies leave once
         * sent, requests stay until answered or sent three times.
         */
        BlockingQueue<OcppMessage> ocppRequests = new LinkedBlockingQueue<>(1024);
        String ip = "10.10.100.254";
        /**
         * Set to stop this worker alone; localResearch and stopAndClean set it on every worker
         * before clearing the map, and run sets it when no BootNotification ever comes.
         */
        boolean exit = false;
        boolean mSocketPipeBroken = false;
        /**
         * Selects framed mode for reads and writes; run also switches it on as soon as it sees one
         * valid frame header with a sane length.
         */
        boolean is_usr_wifi=false;
        /**
         * Time of the last connect or the last fully consumed read; the read timeout handler
         * measures silence from here to choose a reconnect, a heartbeat or a quiet round.
         */
        long readTimestamp = new Date().getTime();
        long sendTimestamp = System.currentTimeMillis();
        long resendCount = 0;
        /**
         * Counts BootNotification triggers sent while no charge pile is known; run gives up on the
         * device once it passes 3.
         */
        long bootCount = 0;
        /**
         * The last message written; compared with the queue head to detect a resend, and cleared
         * when a received message carries the same message id.
         */
        OcppMessage lastSend = null;

        /**
         * The flag comes from the discovery reply (or is true for addDevice) and sets the framing
         * used for writes from the start.
         */
        DeviceBackgroundWorker(boolean is_usr_wifi){
            this.is_usr_wifi=is_usr_wifi;
        }
        /**
         * Sends the queue head once and returns true only if it was removed, so the caller's
         * do-while keeps sending while replies drain and stops at the first request that must wait
         * for an answer.
         */
        boolean doProcessQueueMessage(OcppMessage request) throws IOException, InterruptedException {
            boolean deQueue;
            // Time since the previous write; used both for the 2000 ms resend spacing and the 250
            // ms pause between writes.
            long elapsedMs = new Date().getTime() - sendTimestamp;
            // The Conf cases below are replies the app sends to the device; they need no answer,
            // so they leave the queue now and the next message may follow at once.
            switch (request.getDataCase()) {
                case AUTHORIZECONF:
                case BOOTNOTIFICATIONCONF:
                case CANCELRESERVATIONCONF:
                case CHANGEAVAILABILITYCONF:
                case CHANGECONFIGURATIONCONF:
                case CLEARCACHECONF:
                case CLEARCHARGINGPROFILECONF:
                case DATATRANSFERCONF:
                case DIAGNOSTICSSTATUSNOTIFICATIONCONF:
                case FIRMWARESTATUSNOTIFICATIONCONF:
                case GETCOMPOSITESCHEDULECONF:
                case GETCONFIGURATIONCONF:
                case GETDIAGNOSTICSCONF:
                case GETLOCALLISTVERSIONCONF:
                case HEARTBEATCONF:
                case METERVALUESCONF:
                case REMOTESTARTTRANSACTIONCONF:
                case REMOTESTOPTRANSACTIONCONF:
                case RESERVENOWCONF:
                case RESETCONF:
                case SENDLOCALLISTCONF:
                case SETCHARGINGPROFILECONF:
                case STARTTRANSACTIONCONF:
                case STATUSNOTIFICATIONCONF:
                case STOPTRANSACTIONCONF:
                case TRIGGERMESSAGECONF:
                case UNLOCKCONNECTORCONF:
                case UPDATEFIRMWARECONF:
                    ocppRequests.poll();
                    deQueue = true;
                    break;
                // Any other case is a request awaiting an answer. A new head resets the resend
                // count; the same head is resent only after 2000 ms, otherwise nothing is sent
                // this round.
                default:
                    if (lastSend == null || !lastSend.equals(request))
                        resendCount = 0;
                    else {
                        if (elapsedMs < 2000)
                            return false;
                    }
                    deQueue = false;
                    break;
            }
            // Sleeps a fixed 250 ms when the previous write was less than 250 ms ago, so
            // back-to-back messages are spaced at least that far apart.
            if (elapsedMs < 250)
                Thread.sleep(250);
            byte[] content = request.toByteArray();
            // Frame layout: three fixed header bytes, a two-byte big-endian length equal to
            // payload plus 2, the bytes 0x61 and 0x00, the payload, then a checksum byte.
            if (is_usr_wifi) {
                byte[] send = new byte[content.length + 8];
                send[0] = (byte) 0xaa;
                send[1] = (byte) 0xfd;
                send[2] = (byte) 0x55;
                // Example: a 10-byte payload makes an 18-byte frame; bytes 3 and 4 hold 0x00 and
                // 0x0C (12), and the payload occupies bytes 7 through 16.
                send[3] = (byte) ((content.length + 2) >> 8);
                send[4] = (byte) ((content.length + 2) & 0xff);
                send[5] = (byte) 0x61;
                send[6] = (byte) 0x0;
                System.arraycopy(content, 0, send, 7, content.length);
                // The checksum is the low byte of 0x61 plus every payload byte taken unsigned; the
                // 0x00 byte adds nothing. It lands in the last byte, index 17 in the 10-byte
                // example.
                int sum = 0x61;
                for (int i = 0; i < content.length; ++i)
                    sum += (content[i] & 0xff);
                send[content.length + 7] = (byte) (sum & 0xff);
                mOut.write(send);
            } else {
                mOut.write(content);
            }
            // The log shows "-" for a reply and the current resend count for a request.
            Log.v(TAG, String.format("sendMessage(%s):(%s) >>%s", deQueue ? "-" : resendCount, ip, request.toString()));
            // Records when and what was sent, so the next call can tell a resend from a new head
            // and keep the spacing.
            sendTimestamp = System.currentTimeMillis();
            lastSend = request;
            // Because the count is compared before it increments (0, 1, then 2), a request is
            // written at most three times before it is removed unanswered.
            if (!deQueue && resendCount++ > 1) {    //超过两次未发送到来则移除该消息
                ocppRequests.poll();
                resendCount = 0;
                Log.d(TAG, "消息发生超时移除，移除后的队列size为： " + ocppRequests.size());
            }
            return deQueue;
        }

        /**
         * Two lowercase hex digits per byte, with a zero added for values below 16; for example
         * {0x0a, 0xff} gives "0aff".
         */
        public String bytes2hex(byte[] bytes) {
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                String item = Integer.toHexString(b & 0xff);
                if (item.length() == 1)
                    item = "0" + item;
                hex.append(item);
            }
            return hex.toString();
        }

        /**
         * Log prefix: the charge point serial once a BootNotification has created the pile,
         * otherwise an empty string.
         */
        private String tagPrefix() {
            return chargePile != null ? chargePile.getChargePointSerialNumber() : "";
        }

        private void heartbeat() {

        }

        /**
         * Target of every doMethod slot that has no handler; a null builder tells run to send
         * nothing back.
         */
        public Builder doDefault(OcppMessage message) {
            return null;
        }

        /**
         * Accepts every id tag without checking it.
         */
        public Builder doAuthorizeReq(OcppMessage message) {
            AuthorizeConf conf = AuthorizeConf.newBuilder()
                    .setIdTagInfo(IdTagInfo.newBuilder()
                            .setAuthorizationStatus(AuthorizationStatus.ACCEPTED))
                    .build();
            return OcppMessage.newBuilder()
                    .setMessageId(message.getMessageId())
                    .setAuthorizeConf(conf);
        }

        /**
         * Answers with status ACCEPTED, the current time in seconds and interval 0, and creates
         * the local pile (connectors 0 and 1) on the first boot or refreshes its identity fields
         * later.
         */
        public Builder doBootNotificationReq(OcppMessage message) {
            BootNotificationConf.Builder conf = BootNotificationConf.newBuilder();
            conf.setCurrentTime(System.currentTimeMillis() / 1000).setInterval(0)
                    .setStatus(BootNotificationConf.RegistrationStatus.ACCEPTED);
            BootNotificationConf reply = conf.build();
            BootNotificationReq req = message.getBootNotificationReq();
            if (chargePile == null) {
                List<Connector> list = new ArrayList<Connector>();
                list.add(new Connector(0));
                list.add(new Connector(1));
                chargePile = new ChargePile(req.getChargePointModel(), req.getChargePointSerialNumber(), req.getChargePointVendor(), req.getFirmwareVersion());
                chargePile.setConnectors(list);
                chargePile.setLocalArea(true);
            } else {
                chargePile.setChargePointModel(req.getChargePointModel());
                chargePile.setChargePointSerialNumber(req.getChargePointSerialNumber());
                chargePile.setChargePointVendor(req.getChargePointVendor());
                chargePile.setFirmwareVersion(req.getFirmwareVersion());

            }
            Log.w("?????", "doBootNotificationReq: "+ message.toString());
            // The old key comes from the IP map, which discovery filled with the name the device
            // announced.
            String oldSn = mIP2SN.get(ip), newSn = req.getChargePointSerialNumber();
            // The worker is moved only if the new serial is not a key yet. If it already is, for
            // instance because the discovered name equals the serial, the map stays as it is and
            // no OnConnected event is posted.
            synchronized (mBackWorkers) {
                // 仅当该序列号尚未登记时，才把当前worker从旧序列号迁移到新序列号下
                if (!mBackWorkers.containsKey(newSn)) {
                    mBackWorkers.put(newSn, this);    //新加
                    mBackWorkers.remove(oldSn);
                    mIP2SN.put(ip, newSn);
                    EventBus.getDefault().post(chargePile.getChargePointSerialNumber(), "OnConnected");
                }
            }
            Log.i(TAG, Thread.currentThread().getName() + "+" + tagPrefix() + ": Connected to ChargePoint+ successful!");
            return OcppMessage.newBuilder()
                .setMessageId(message.getMessageId())
                .setBootNotificationConf(reply);
        }

        /**
         * This and the other handlers that only return null consume replies from the device;
         * nothing is sent back for them.
         */
        public Builder doCancelReservationConf(OcppMessage message) {
            return null;
        }

        public Builder doChangeAvailabilityConf(OcppMessage message) {
            return null;
        }

        /**
         * A rejected change makes the app pull the whole configuration again to resync;
         * REBOOT_REQUIRED only marks the pile as needing a reset. Other statuses change nothing.
         */
        public Builder doChangeConfigurationConf(OcppMessage message) {
            ChangeConfigurationConf req = message.getChangeConfigurationConf();
            switch (req.getStatus()) {
                case REJECTED:
                    if (chargePile != null)
                        pullAllConfiguration(chargePile.getChargePointSerialNumber());
                    break;
                case REBOOT_REQUIRED:
                    if (chargePile != null)
                        chargePile.setNeedReset(true);
                    break;
            }
            return null;
        }

        public Builder doClearCacheConf(OcppMessage message) {
            return null;
        }

        public Builder doClearChargingProfileConf(OcppMessage message) {
            return null;
        }

        /**
         * Handles the device's answers to the app's own DataTransfer requests. Nothing happens
         * before a BootNotification has created the pile.
         */
        public Builder doDataTransferConf(OcppMessage message) {
            String clientId = message.getClientId();
            if (chargePile == null)
                return null;
            DataTransferConf req = message.getDataTransferConf();
            switch (req.getDataCase()) {
                // The full configuration arrived, so the step-by-step GetConfiguration chain is
                // finished: its index resets to 0 and its flag clears.
                case DATAPULLALLCONFIGURATIONCONF:
                    if (req.getStatus() == DataTransferConf.DataTransferStatus.ACCEPTED) {
                        chargePile.getFeature().parserFormVendorDefineMessage(req.getDataPullAllConfigurationConf());
                        chargePile.setFeatureUpdateIndex(0);
                        chargePile.setFeatureNeedUpdate(false);
                        EventBus.getDefault().post(chargePile.getChargePointSerialNumber(), "ConfigurationFeatureUpdate");
                    }
                    break;
                case DATAPULLALLCHARGEPROFILECONF:
                    if (req.getStatus() == DataTransferConf.DataTransferStatus.ACCEPTED) {
                        DataPullAllChargeProfileConf conf = message.getDataTransferConf().getDataPullAllChargeProfileConf();
                        // Fragment 0 starts a fresh pull, so stored profiles are dropped before
                        // the new ones are merged.
                        if (conf.getFrag() == 0)
                            chargePile.getScheduleProfiles().clear();
                        for (ChargingProfile item : conf.getProfileList())
                            if (item != null)
                                chargePile.updateScheduleProfile(new ScheduleProfile(item));
                        // Fragments chain until the device reports an end fragment of 7. Example:
                        // a reply with endFrag 3 requests fragment 4; a reply with endFrag 7 ends
                        // the pull and posts ChargeProfileUpdate.
                        if (conf.getEndFrag() < 7)
                            pullAllDefaultChargeProfile(clientId, conf.getEndFrag() + 1);
                        else {
                            chargePile.setProfileNeedUpdate(false);
                            EventBus.getDefault().post(chargePile.getChargePointSerialNumber(), "ChargeProfileUpdate");
                        }
                    }
                    break;
                case DATAPULLALLAUTHORIZATIONCACHECONF:
                    if (req.getStatus() == DataTransferConf.DataTransferStatus.ACCEPTED) {
                        DataPullAllAuthorizationCacheConf conf = message.getDataTransferConf().getDataPullAllAuthorizationCacheConf();
                        if (conf.getFrag() == 0)
                            chargePile.getAuthorizationItems().clear();
                        for (AuthorizationData item : conf.getListList()) {
                            // Entries are keyed by id token text; if its first byte is 0x0a, the
                            // first two characters are removed to form the key. Fragments chain
                            // the same way until endFrag reaches 2039.
                            if (item != null)
                                chargePile.getAuthorizationItems().put(item.getIdToken().getIdToken().getBytes()[0] == 0x0a ? item.getIdToken().getIdToken().substring(2) : item.getIdToken().getIdToken(), new AuthorizationItem(item));
                        }
                        if (conf.getEndFrag() < 2039)
                            pullAllAuthorizationCache(clientId, conf.getEndFrag() + 1);
                        else
                            EventBus.getDefault().post(chargePile.getChargePointSerialNumber(), "AuthorizationDataUpdate");
                    }
                    break;
                // Posted whatever its status; the subscriber inspects the status itself.
                case DATASWITCHWORKMODECONF:
                    EventBus.getDefault().post(req, "SwitchWifiMode");
                    break;
                case DATASCANAPPOINTCONF:
                    if (req.getStatus() == DataTransferConf.DataTransferStatus.ACCEPTED) {
                        DataScanApPointConf conf = message.getDataTransferConf().getDataScanApPointConf();
                        EventBus.getDefault().post(conf, "UpdateScanSSID");
                    }
                    break;
            }
            return null;
        }

        /**
         * Answers DataTransfer requests from the device, keyed by the request's string message id.
         * The reply always carries the incoming message id and a status.
         */
        public Builder doDataTransferReq(OcppMessage message) {
            // Stays UNKNOWN_VENDOR_ID when the pile is not known yet or the vendor id does not
            // match, and also when a firmware fragment request is not served.
            DataTransferConf.DataTransferStatus status = DataTransferConf.DataTransferStatus.UNKNOWN_VENDOR_ID;
            DataTransferConf.Builder conf = DataTransferConf.newBuilder();
            DataTransferReq req = message.getDataTransferReq();
            String clientId = message.getClientId();
            if (chargePile != null && req.getVendorId().contains(VENDOR_ID)) {
                // Vendor status updates connector 1 only and refreshes the UI.
                if (req.getMessageId().equals("DataVendorStatusReq")) {
                    DataVendorStatusReq item = req.getDataVendorStatusReq();
                    DataVendorStatusConf.Builder c = DataVendorStatusConf.newBuilder();
                    if (chargePile != null) {
                        chargePile.getConnector(1).updateFromDataVendorStatusReq(item);
                        EventBus.getDefault().post(clientId, "OnRefresh");
                    }
                    conf.setDataVendorStatusConf(c.build());
                    status = DataTransferConf.DataTransferStatus.ACCEPTED;
                } else if (req.getMessageId().equals("DataFirmwareUpgradeInfoReq")) {
                    DataFirmwareUpgradeInfoConf.Builder c = DataFirmwareUpgradeInfoConf.newBuilder();
                    c.setVersion(ChargePileUtil.getFirmwareFile().version);
                    c.setCrc((int) (ChargePileUtil.getFirmwareFile().crc & 0xffffffff));
                    c.setLen(ChargePileUtil.getFirmwareFile().len);
                    c.setFragLen(ChargePileUtil.getFirmwareFile().frag_len);
                    c.setFragNum(ChargePileUtil.getFirmwareFile().frag_num);
                    status = DataTransferConf.DataTransferStatus.ACCEPTED;
                    // check version
                    if (req.getDataFirmwareUpgradeInfoReq().hasVersion()) {
                        // When the device names a version that differs from the file, version and
                        // CRC are sent as 0 with REJECTED, so it will not start fetching
                        // fragments.
                        if (ChargePileUtil.getFirmwareFile().version != req.getDataFirmwareUpgradeInfoReq().getVersion()) {
                            c.setVersion(0).setCrc(0);
                            status = DataTransferConf.DataTransferStatus.REJECTED;
                        }
                    }
                    conf.setDataFirmwareUpgradeInfoConf(c);
                } else if (req.getMessageId().equals("DataFirmwareUpgradeReq")) {
                    // Serves one fragment only when the version matches and the fragment id is
                    // below the fragment count; otherwise the reply has no fragment and keeps the
                    // initial status.
                    DataFirmwareUpgradeConf.Builder c = DataFirmwareUpgradeConf.newBuilder();
                    if (req.getDataFirmwareUpgradeReq().getVersion() == ChargePileUtil.getFirmwareFile().version &&
                            req.getDataFirmwareUpgradeReq().getFragId() < ChargePileUtil.getFirmwareFile().frag_num) {
                        int id = req.getDataFirmwareUpgradeReq().getFragId();
                        int len = ChargePileUtil.getFirmwareFile().len;
                        int frag_len = ChargePileUtil.getFirmwareFile().frag_len;
                        byte[] frag = new byte[frag_len];
                        // The last fragment is padded with 0xFF. Example: len 1000, frag_len 512,
                        // id 1 gives s 512 and e 1024; bytes 512 to 999 come from the file and 24
                        // bytes of 0xFF follow.
                        int s = id * frag_len, e = (id + 1) * frag_len;
                        for (int index = s; index < e; ++index) {
                            if (index < len)
                                frag[index - s] = ChargePileUtil.getFirmwareFile().bin[index];
                            else
                                frag[index - s] = (byte) 0xFF;
                        }
                        c.setFragId(id);
                        // The CRC covers the padded fragment exactly as sent, not just the file
                        // bytes.
                        c.setCrc((int) (ChargePileUtil.getCrc32(frag) & 0xffffffff));
                        c.setData(ByteString.copyFrom(frag));
                        conf.setDataFirmwareUpgradeConf(c);
                        status = DataTransferConf.DataTransferStatus.ACCEPTED;
                        // Stores the fragment id served last in the shared firmware file object,
                        // so the Downloading subscriber can read progress.
                        ChargePileUtil.getFirmwareFile().cur_frag_id = id;
                        EventBus.getDefault().post(message.getClientId(), "Downloading");
                    }
                } else if (req.getMessageId().equals("DataContinueReq")) {
                    // A DataContinueReq is acknowledged with an empty continue conf after the
                    // event is posted.
                    EventBus.getDefault().post(chargePile.getChargePointSerialNumber(), "DataContinueUpdated");
                    conf.setDataContinueConf(DataContinueConf.newBuilder());
                    status = DataTransferConf.DataTransferStatus.ACCEPTED;
                } else
                    status = DataTransferConf.DataTransferStatus.UNKNOWN_MESSAGE_ID;
            }
            // Any other message id under the right vendor gets UNKNOWN_MESSAGE_ID.
            conf.setStatus(status);
            return OcppMessage.newBuilder()
                    .setMessageId(message.getMessageId())
                    .setDataTransferConf(conf);
        }

        /**
         * Acknowledges with an empty conf; the reported status is not read.
         */
        public Builder doDiagnosticsStatusNotificationReq(OcppMessage message) {
            DiagnosticsStatusNotificationConf.Builder conf = DiagnosticsStatusNotificationConf.newBuilder();
            return OcppMessage.newBuilder()
                .setMessageId(message.getMessageId())
                .setDiagnosticsStatusNotificationConf(conf);
        }

        /**
         * Groups firmware states into three events: still downloading, downloaded or installing,
         * and finished (success or failure). Every status is acknowledged with an empty conf.
         */
        public Builder doFirmwareStatusNotificationReq(OcppMessage message) {
            FirmwareStatusNotificationReq req = message.getFirmwareStatusNotificationReq();
            switch (req.getStatus()) {
                case IDLE:
                case DOWNLOADING:
                    EventBus.getDefault().post(message.getClientId(), "Downloading");
                    break;
                case DOWNLOADED:
                case INSTALLING:
                    EventBus.getDefault().post(message.getClientId(), "DownloadedOverWithInstall");
                    break;
                case DOWNLOAD_FAILED:
                case INSTALLED:
                case INSTALLATIONFAILED:
                    EventBus.getDefault().post(message.getClientId(), "DownloadedOver");
                    break;
            }
            FirmwareStatusNotificationConf.Builder conf = FirmwareStatusNotificationConf.newBuilder();
            return OcppMessage.newBuilder()
                .setMessageId(message.getMessageId())
                .setFirmwareStatusNotificationConf(conf);
        }

        public Builder doGetCompositeScheduleConf(OcppMessage message) {
            return null;
        }

        /**
         * Drives a chain of GetConfiguration requests: each reply is parsed, and while the pile's
         * need-update flag is set the next index is requested, up to index 11.
         */
        public Builder doGetConfigurationConf(OcppMessage message) {
            GetConfigurationConf req = message.getGetConfigurationConf();
            String clientId = message.getClientId();
            if (chargePile != null) {
                Log.i(TAG, "doGetConfigurationConf: index->"+chargePile.getFeatureUpdateIndex());
                chargePile.getFeature().parserFromGetConfigurationConf(req);
                // Example: after a getChargeConfiguration at index 0, replies advance the index 1,
                // 2 and so on; the reply that arrives at index 11 ends the chain and resets the
                // index to 0.
                if (chargePile.getFeatureUpdateIndex() >= 11) {
                    chargePile.setFeatureNeedUpdate(false);
                    chargePile.setFeatureUpdateIndex(0);
                } else if (chargePile.isFeatureNeedUpdate()) {
                    chargePile.setFeatureUpdateIndex(chargePile.getFeatureUpdateIndex() + 1);
                    // Queued through the service's sendMessage, so it reaches this worker only if
                    // the client id is registered in mBackWorkers.
                    sendMessage(OcppMessage.newBuilder()
                            .setMessageId(ChargePile.genMessageID())
                            .setClientId(clientId)
                            .setGetConfigurationReq(chargePile.getFeature().genGetConfigurationReq(chargePile.getFeatureUpdateIndex()))
                            .build());
                }
            }
            return null;
        }

        public Builder doGetDiagnosticsConf(OcppMessage message) {
            return null;
        }

        public Builder doGetLocalListVersionConf(OcppMessage message) {
            return null;
        }

        /**
         * Answers with the current time in whole seconds.
         */
        public Builder doHeartbeatReq(OcppMessage message) {
            HeartbeatConf.Builder conf = HeartbeatConf.newBuilder();
            return OcppMessage.newBuilder()
                .setMessageId(message.getMessageId())
                .setHeartbeatConf(conf.setCurrentTime(System.currentTimeMillis() / 1000));
        }

        /**
         * Copies readings onto the addressed connector. The conf is sent even when the pile or
         * connector is unknown, so the device gets its answer either way.
         */
        public Builder doMeterValuesReq(OcppMessage message) {
            MeterValuesReq req = message.getMeterValuesReq();
            String clientId = message.getClientId();
            if (chargePile != null) {
                Connector connector = chargePile.getConnector(req.getConnectorId());
                if (connector != null) {
                    // The transaction id is taken from meter values too, so a connector learns it
                    // even when the transaction began before this connection.
                    if (req.hasTransactionId())
                        connector.setTransactionID(req.getTransactionId());
                    for (MeterValue item : req.getMeterValueList()) {
                        // Reset for each MeterValue; a sample whose format is not RAW keeps the
                        // value of the previous sample in the same MeterValue, or 0.0.
                        double val = 0.0;
                        connector.setTimestamp(item.getTimestamp());
                        for (SampledValue value : item.getSampledValueList()) {
                            // Optional fields fall back to RAW, periodic sample, active import
                            // energy register and outlet when a sample does not set them.
                            SampledValue.ValueFormat format = SampledValue.ValueFormat.RAW;
                            ReadingContext context = ReadingContext.SAMPLEpPERIODIC;
                            Measurand measurand = Measurand.ENERGYpACTIVEpIMPORTpREGISTER;
                            SampledValue.Location location = SampledValue.Location.OUTLET;
                            String data = value.getValue();
                            if (value.hasFormat())
                                format = value.getFormat();
                            if (value.hasContext())
                                context = value.getContext();
                            if (value.hasMeasurand())
                                measurand = value.getMeasurand();
                            if (value.hasLocation())
                                location = value.getLocation();
                            // Only RAW text is parsed. Text that is not a number makes parseDouble
                            // throw, which the reflective call hands to run as
                            // InvocationTargetException, so this message gets no conf.
                            switch (format) {
                                case RAW:
                                    val = Double.parseDouble(data);
                                    break;
                            }
                            switch (measurand) {
                                case ENERGYpACTIVEpIMPORTpREGISTER:  // 用户电量度量值（起始，结束和中途）
                                    // Energy register samples split three ways by context:
                                    // transaction begin, transaction end, or the running register
                                    // for anything else.
                                    if (context == ReadingContext.TRANSACTIONpBEGIN)
                                        connector.setEnergyActiveStartTransactionValue(val);
                                    else if (context == ReadingContext.TRANSACTIONpEND)
                                        connector.setEnergyActiveEndTransactionValue(val);
                                    else
                                        connector.setEnergyActiveImportRegister(val);
                                    break;
                                case ENERGYpACTIVEpIMPORTpINTERVAL:  // 用户电量区间度量值
                                    // Interval energy keeps periodic samples apart from clock,
                                    // interruption and other samples; other contexts are ignored.
                                    switch (context) {
                                        case INTERRUPTIONpBEGIN:
                                        case INTERRUPTIONpEND:
                                        case OTHER:
                                        case SAMPLEpCLOCK:
                                            connector.setEnergyActiveImportIntervalSample(val);
                                            break;
                                        case SAMPLEpPERIODIC:
                                            connector.setEnergyActiveImportIntervalPeriodic(val);
                                            break;
                                    }
                                    break;
                                case CURRENTpIMPORT:  // 用户电流度量值
                                    connector.setCurrentImport(val);
                                    break;
                                case CURRENTpOFFERED:  // 桩当前可供电流
                                    connector.setCurrentOffered(val);
                                    break;
                                case VOLTAGE:  // 电压度量值
                                    connector.setVoltage(val);
                                    break;
                                case FREQUENCY:  // 频率度量值
                                    connector.setFrequency(val);
                                    break;
                                case TEMPERATURE:  // 温度度量值
                                    // Every location listed writes the same connector temperature,
                                    // so a later sample in the message overwrites an earlier one.
                                    switch (location) {
                                        case BODY:
                                        case INLET:
                                        case OUTLET:
                                        case CABLE:
                                        case EV:
                                            connector.setTemperature(val);
                                            break;
                                    }
                                    break;
                            }
                        }
                    }
                }
                // Posted once per message, after all samples have been applied.
                EventBus.getDefault().post(clientId, "OnRefresh");
            }
            return OcppMessage.newBuilder()
                .setMessageId(message.getMessageId())
                .setMeterValuesConf(MeterValuesConf.newBuilder());
        }

        public Builder doRemoteStartTransactionConf(OcppMessage message) {
            return null;
        }

        public Builder doRemoteStopTransactionConf(OcppMessage message) {
            return null;
        }

        public Builder doReserveNowConf(OcppMessage message) {
            return null;
        }

        public Builder doResetConf(OcppMessage message) {
            return null;
        }

        public Builder doSendLocalListConf(OcppMessage message) {
            return null;
        }

        /**
         * Only tallies the result for the profile sync started by
         * syncAllChargePileScheduleProfileToDevice; there is no reply.
         */
        public Builder doSetChargingProfileConf(OcppMessage message) {
            SetChargingProfileConf req = message.getSetChargingProfileConf();
            switch (req.getStatus()) {
                case ACCEPTED:
                    ++mRefreshScheduleProfileAccept;
                    break;
                case REJECTED:
                    ++mRefreshScheduleProfileRejected;
                    break;
                case NOTSUPPORTED:
                    ++mRefreshScheduleProfileNotSupport;
                    break;
            }
            return null;
        }

        /**
         * Accepts every start, assigns a new transaction id and records the meter start on the
         * connector. Unlike the other Req handlers it reads chargePile without a null check, so it
         * expects a BootNotification first.
         */
        public Builder doStartTransactionReq(OcppMessage message) {
            StartTransactionConf.Builder conf = StartTransactionConf.newBuilder();
            StartTransactionReq req = message.getStartTransactionReq();
            chargePile.setCurrentConnectorId(req.getConnectorId());
            Connector connector = chargePile.getConnector(req.getConnectorId());
            if (connector != null)
                connector.setEnergyActiveStartTransactionValue(req.getMeterStart());
            // A mismatch with the id tag the app last used for a remote start is only logged; the
            // start is still accepted.
            String idToken = req.getIdTag().getIdToken();
            if (!idToken.equals(chargePile.getCurrentValidIdTag()))
                Log.w(TAG, "doStartTransactionReq: unpredict idTag "+idToken);
            // nextInt(Integer.MAX_VALUE) yields 0 to MAX_VALUE minus 1, so the loop only repeats
            // on 0 and the id is always positive.
            Random rand = new Random();
            int transactionId;
            do
                transactionId = rand.nextInt(Integer.MAX_VALUE);
            while (transactionId <= 0);
            if (connector != null)
                connector.setTransactionID(transactionId);
            // Unlike the other handlers, this refresh event carries the id tag rather than the
            // client id.
            EventBus.getDefault().post(idToken, "OnRefresh");
            IdTagInfo.Builder info = IdTagInfo.newBuilder();
            info.setAuthorizationStatus(AuthorizationStatus.ACCEPTED);
            conf.setIdTagInfo(info).setTransactionId(transactionId);
            return OcppMessage.newBuilder()
                    .setMessageId(message.getMessageId())
                    .setStartTransactionConf(conf);
        }

        /**
         * Stores the reported status on the pile as a whole, not per connector, and refreshes the
         * UI.
         */
        public Builder doStatusNotificationReq(OcppMessage message) {
            StatusNotificationReq req = message.getStatusNotificationReq();
            String clientId = message.getClientId();
            if (chargePile != null) {
                chargePile.setStatus(req.getStatus());
                EventBus.getDefault().post(clientId, "OnRefresh");
            }
            return OcppMessage.newBuilder()
                    .setMessageId(message.getMessageId())
                    .setStatusNotificationConf(StatusNotificationConf.newBuilder());
        }

        /**
         * Acknowledges a stop with an empty conf; the final meter value and the transaction id are
         * not read here.
         */
        public Builder doStopTransactionReq(OcppMessage message) {
            StopTransactionConf.Builder conf = StopTransactionConf.newBuilder();
            return OcppMessage.newBuilder()
                .setMessageId(message.getMessageId())
                .setStopTransactionConf(conf);
        }

        public Builder doTriggerMessageConf(OcppMessage message) {
            return null;
        }

        public Builder doUnlockConnectorConf(OcppMessage message) {
            return null;
        }

        public Builder doUpdateFirmwareConf(OcppMessage message) {
            return null;
        }


        /**
         * Dispatch table indexed by OcppMessage data case number: run reads the entry and invokes
         * the method of that name. It must list an entry, in order, for every number that can
         * arrive; adding or renumbering message cases means editing this table.
         */
        String[] doMethod = {
                "doDefault", "doDefault",
                "doAuthorizeReq", "doDefault", "doBootNotificationReq", "doCancelReservationConf", "doDefault",
                "doChangeAvailabilityConf", "doDefault", "doChangeConfigurationConf", "doDefault", "doClearCacheConf",
                "doDefault", "doClearChargingProfileConf", "doDefault", "doDataTransferConf", "doDataTransferReq",
                "doDefault", "doDiagnosticsStatusNotificationReq", "doDefault", "doFirmwareStatusNotificationReq",
                "doGetCompositeScheduleConf", "doDefault", "doGetConfigurationConf", "doDefault", "doGetDiagnosticsConf",
                "doDefault", "doGetLocalListVersionConf", "doDefault", "doDefault", "doHeartbeatReq", "doDefault",
                "doMeterValuesReq", "doRemoteStartTransactionConf", "doDefault", "doRemoteStopTransactionConf", "doDefault",
                "doReserveNowConf", "doDefault", "doResetConf", "doDefault", "doSendLocalListConf", "doDefault",
                "doSetChargingProfileConf", "doDefault", "doDefault", "doStartTransactionReq", "doDefault",
                "doStatusNotificationReq", "doDefault", "doStopTransactionReq", "doTriggerMessageConf", "doDefault",
                "doUnlockConnectorConf", "doDefault", "doUpdateFirmwareConf", "doDefault"

        };

        /**
         * Time of the last BootNotification trigger; the service's sendTrigMessageBootNotification
         * reads and writes it too, so triggers from both sides stay at least 10 seconds apart.
         */
        long lastLocalBootTimestamp = 0;


        /**
         * Outer loop: connect, serve until the link breaks or a stop flag is set, report the
         * disconnect, wait one second and connect again.
         */
        @Override
        public void run() {
            // outer_len is reused: while frames are parsed it counts payload bytes in
            // mReadBuffer_trip, between reads it counts raw bytes carried at the front of
            // mReadBuffer.
            int outer_len = 0, len_all, index, index_trip;
            while (!exit && !WifiDirectService.this.mExitThreadLoop) {
                try {
                    readTimestamp = new Date().getTime();
                    // A socket from a previous round is closed before a new one is opened.
                    if (mSocket != null)
                        mSocket.close();
                    mSocket = new Socket();
                    // Connect to port 9988 with a 2500 ms connect timeout; failure throws
                    // IOException to the outer catch and a retry follows after one second.
                    mSocket.connect(new InetSocketAddress(ip, 9988), 2500);
                    // The 500 ms read timeout makes the loop wake regularly, because the send
                    // queue is only drained after a read returns or times out.
                    mSocket.setSoTimeout(500);
                    mOut = mSocket.getOutputStream();
                    mIn = mSocket.getInputStream();
                    Log.i(TAG, Thread.currentThread().getName() + "+" + tagPrefix() + ": Connected to charge cp-ser successful!");
                    // Each connection starts with no pending requests, so nothing queued for an
                    // earlier socket is resent on the new one.
                    mSocketPipeBroken = false;
                    // 清空未发送的请求
                    ocppRequests.clear();
                    Log.d(TAG, CONFIG_TAG+" run: WifiDirectService.this.mExitThreadLoop："+mExitThreadLoop+" mSocketPipeBroken:"+ mSocketPipeBroken+" exit:"+exit);

                    // Inner loop: each round reads once, parses what arrived, then drains the send
                    // queue.
                    while (true) {
                        if (WifiDirectService.this.mExitThreadLoop || mSocketPipeBroken || exit) {
                            break;
                        }
                        try {
                            // 尚未拿到有效序列号时，每10秒请求一次BootNotification
                            if (chargePile == null || chargePile.getChargePointSerialNumber() == null
                                    || chargePile.getChargePointSerialNumber().isEmpty()) {
                                // While no serial is known, a BootNotification trigger is queued
                                // every 10 seconds.
                                if (new Date().getTime() - lastLocalBootTimestamp > 10000) {
                                    TriggerMessageReq.Builder msg = TriggerMessageReq.newBuilder();
                                    msg.setConnectorId(1).setRequestedMessage(TriggerMessageReq.MessageTrigger.BOOT_NOTIFICATION);
                                    ocppRequests.offer(OcppMessage.newBuilder()
                                            .setClientId("From Android")
                                            .setMessageId(ChargePile.genMessageID())
                                            .setTriggerMessageReq(msg)
                                            .build());
                                    lastLocalBootTimestamp = new Date().getTime();
                                    // Without any pile the count runs 0 to 4, so the fifth trigger
                                    // sets exit, about 40 seconds after the first, and the worker
                                    // ends.
                                    if(chargePile == null && bootCount++ > 3) {
                                        exit = true;
                                    }
                                }
                            }
                            // Appends after the carried bytes and never past the 4096-byte buffer.
                            len_all = mIn.read(mReadBuffer, outer_len, 4096 - outer_len);
                            // A negative count means end of stream; breaking the inner loop leads
                            // to a reconnect.
                            if (len_all < 0) {
                                Log.w(TAG, Thread.currentThread().getName() + "+" + tagPrefix() + ": Read data with length < 0, try to reconnect cp-ser.");
                                mSocketPipeBroken = true;
                                break;
                            }
                            // len_all now covers carried and new bytes together; index is the
                            // start of the next frame to parse.
                            len_all += outer_len;
                            index = 0;
                            if (is_usr_wifi) {
                                // 定位第一个 55 fd aa .. .. 61 00 包头
                                while (index + 8 < len_all) {
                                    // In framed mode, skips forward to the first header; if none
                                    // fits before the last 8 bytes, index stops there and the loop
                                    // below does not run.
                                    if (mReadBuffer[index + 0] == 0x55
                                            && mReadBuffer[index + 1] == (byte) 0xfd
                                            && mReadBuffer[index + 2] == (byte) 0xaa
                                            && mReadBuffer[index + 5] == 0x61
                                            && mReadBuffer[index + 6] == 0x0) {
                                        break;
                                    }
                                    index++;
                                }
                            }
                            // outer_len now collects payload bytes; remain records buffered bytes
                            // kept whole when the last frame is incomplete.
                            outer_len = 0;
                            int remain = 0;
                            // 连续解析封包，校验和正确的载荷依次拼接到mReadBuffer_trip
                            while (len_all > index + 8
                                    && mReadBuffer[index + 0] == (byte) 0x55 && mReadBuffer[index + 1] == (byte) 0xfd && mReadBuffer[index + 2] == (byte) 0xaa
                                    && mReadBuffer[index + 5] == (byte) 0x61 && mReadBuffer[index + 6] == (byte) 0) {
                                // The length field covers 0x61, 0x00 and the payload, so a frame
                                // takes 6 + length bytes in all and its payload is length - 2
                                // bytes.
                                int length = (mReadBuffer[index + 3] & 0xff) * 256 + (mReadBuffer[index + 4] & 0xff);
                                // A length outside 2 to 2048, or one that would overflow the
                                // payload buffer, stops parsing at this frame.
                                if (length < 2 || length > 2048)
                                    break;
                                if (outer_len + (length - 2) > mReadBuffer_trip.length)
                                    break;
                                // Seeing one well-formed header switches the worker to framed
                                // mode, even if discovery created it for raw data.
                                is_usr_wifi = true;
                                // Incomplete frame: the whole buffer is kept as it is and another
                                // read is awaited.
                                if (len_all - index < (6 + length)) {
                                    remain = len_all;
                                    break;
                                }
                                // Sums the length bytes from 0x61 through the payload; adding
                                // signed bytes leaves the same low 8 bits as the unsigned sum made
                                // by doProcessQueueMessage.
                                int sum = 0;
                                for (index_trip = 0; index_trip < length; index_trip++)
                                    sum += mReadBuffer[index + 5 + index_trip];
                                // A frame whose checksum fails is skipped; only matching payloads
                                // are appended.
                                if ((byte) (sum & 0xff) == mReadBuffer[index + 5 + length]) {
                                    System.arraycopy(mReadBuffer, index + 7, mReadBuffer_trip, outer_len, length - 2);
                                    outer_len += (length - 2);
                                }
                                // Steps to the next frame whatever the checksum result.
                                index += 6 + length;
                            }
                            if (is_usr_wifi) {
                                // No complete payload yet: carry remain bytes (all of them, or
                                // none when nothing framed was found, which drops the read) and
                                // read again.
                                if (outer_len == 0) {
                                    outer_len = remain;
                                    continue;
                                }
                                // Moves unparsed raw bytes to the front; len_all becomes the
                                // payload length and outer_len the carried raw length for the next
                                // read.
                                if (index != 0)
                                    System.arraycopy(mReadBuffer, index, mReadBuffer, 0, len_all - index);
                                int left = len_all - index;
                                len_all = outer_len;
                                outer_len = left;
                            } else {
                                // Raw mode: remain is 0 here, so len_all bytes in mReadBuffer are
                                // parsed directly and nothing is carried.
                                outer_len = remain;
                            }
                            // Parses messages one by one until the byte count reaches 0.
                            while (true) {
                                // All bytes consumed: the device counts as active again for the
                                // silence checks.
                                if (len_all <= 0) {
                                    readTimestamp = new Date().getTime();
                                    break;
                                }
                                byte[] buffer = new byte[len_all];
                                if (is_usr_wifi)
                                    System.arraycopy(mReadBuffer_trip, 0, buffer, 0, len_all);
                                else System.arraycopy(mReadBuffer, 0, buffer, 0, len_all);
                                // Several messages may share the buffer; firstMessageLength finds
                                // where the first one ends.
                                int length = firstMessageLength(buffer);
                                OcppMessage message = OcppMessage.parseFrom(ByteString.copyFrom(buffer, 0, length));
                                len_all -= length;
                                // Moves the rest to the front of the same buffer for the next
                                // pass.
                                System.arraycopy(buffer, length, is_usr_wifi ? mReadBuffer_trip : mReadBuffer, 0, len_all);
                                Log.v(TAG, Thread.currentThread().getName() + "+" + tagPrefix() + ": Start to process OcppMessage << " + message.toString());
                                // A message carrying the id of the last request sent counts as its
                                // answer, so that request leaves the queue and the resend count
                                // resets.
                                if (lastSend != null && message.getMessageId() == lastSend.getMessageId()) {
                                    ocppRequests.poll();
                                    lastSend = null;
                                    resendCount = 0;
                                }
                                // Calls the handler named in doMethod for this data case; a
                                // returned builder gets the incoming client id and is queued as
                                // the reply.
                                Builder builder = (Builder) DeviceBackgroundWorker.class
                                        .getMethod(doMethod[message.getDataCase().getNumber()], OcppMessage.class)
                                        .invoke(this, message);
                                if (builder != null)
                                    sendMessage(builder.setClientId(message.getClientId()).build());
                            }
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        } catch (IllegalAccessException e) {
                            e.printStackTrace();
                        } catch (InvocationTargetException e) {
                            e.printStackTrace();
                        } catch (IOException e) {
                            // 读超时：按距上次收到数据的时长决定重连、心跳或跳过本轮发送
                            long elapsed = new Date().getTime() - readTimestamp;
                            // Read timeout: after 60 s without data the link counts as broken;
                            // after 15 s with a known pile heartbeat() is called.
                            if (elapsed > 60000) {
                                Log.w(TAG, Thread.currentThread().getName() + "+" + tagPrefix() + ": No data received for long time, try to reconnect cp-ser.");
                                mSocketPipeBroken = true;
                            } else if (elapsed > 15000 && chargePile != null) {
                                heartbeat();
                            } else if (elapsed < 5000) {
                                // Under 5 s of silence the send step is skipped for this round,
                                // except when the head is a BootNotification trigger.
                                OcppMessage pending = ocppRequests.peek();
                                if (pending == null || pending.getDataCase() != OcppMessage.DataCase.TRIGGERMESSAGEREQ
                                        || pending.getTriggerMessageReq().getRequestedMessage() != TriggerMessageReq.MessageTrigger.BOOT_NOTIFICATION)
                                    continue;
                            }
                            Log.v(TAG, Thread.currentThread().getName() + "+" + tagPrefix() + ": Read data from charge pile timeout!");
                        }
                        // Drains the queue: replies go out back to back; a request that was just
                        // sent or must wait ends the round.
                        OcppMessage request;
                        do {
                            request = ocppRequests.peek();
                        } while (request != null && doProcessQueueMessage(request));
                    }
                    // Ended by a stop flag with the link intact: the outer loop condition ends the
                    // thread without posting OnDisconnected.
                    if (!mSocketPipeBroken)
                        continue;
                } catch (IOException e) {
                    Log.i(TAG, Thread.currentThread().getName() + "+" + tagPrefix() + ": Can't connected to charge pile service!");
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                // Reached after a broken link or a failed connect; marks the pile offline and
                // tells the UI.
                mSocketPipeBroken = true;
                Log.w(TAG, Thread.currentThread().getName() + "+" + tagPrefix() + ": Tcp socket maybe broken.");
                if (chargePile != null) {
                    chargePile.setOnInetnet(false);
                    EventBus.getDefault().post(chargePile.getChargePointSerialNumber(), "OnDisconnected");
                }
                // A stop flag ends the thread here instead of reconnecting.
                if (WifiDirectService.this.mExitThreadLoop || exit)
                    break;
                try {
                    // One second between reconnect attempts.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
            // Closes the socket on the way out of the thread.
            Log.w(TAG, Thread.currentThread().getName() + "+" + tagPrefix() + ": run: Exit thread: " + Thread.currentThread().getName());
            try {
                if (mSocket != null)
                    mSocket.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // The buffer may hold several messages: fields are written in rising number order, so the next message
    // starts where the number stops rising.
    static int firstMessageLength(byte[] buffer) throws IOException {
        // Example: tags with field numbers 1, 2, 5, then 1 return the offset of the second field
        // 1. An empty buffer returns 0.
        CodedInputStream in = CodedInputStream.newInstance(buffer);
        int last = 0;
        while (!in.isAtEnd()) {
            int start = in.getTotalBytesRead();
            int tag = in.readTag();
            // A field number not above the previous one marks the start of the next message.
            if (WireFormat.getTagFieldNumber(tag) <= last)
                return start;
            last = WireFormat.getTagFieldNumber(tag);
            // Skips the field body so the next tag can be read; a truncated field throws
            // IOException to the caller.
            in.skipField(tag);
        }
        // No repeat found: the whole buffer is one message.
        return buffer.length;
    }

    /**
     * Returns the broadcast address of the first non-loopback interface that has one, or null when
     * none does.
     */
    static public InetAddress getBroadcast() throws SocketException {
        // Asks for IPv4 so interfaces report IPv4 broadcast addresses.
        System.setProperty("java.net.preferIPv4Stack", "true");
        Enumeration<NetworkInterface> niEnum = NetworkInterface.getNetworkInterfaces();
        while (niEnum.hasMoreElements()) {
            NetworkInterface ni = niEnum.nextElement();
            if (!ni.isLoopback()) {
                for (InterfaceAddress interfaceAddress : ni.getInterfaceAddresses()) {
                    if (interfaceAddress.getBroadcast() != null) {
                        return interfaceAddress.getBroadcast();
                    }
                }
            }
        }
        return null;
    }

    /**
     * Starts one UDP search thread and marks searching at once, so a second call returns while the
     * first runs. is_startup is only echoed in the final LocalSearchOver event.
     */
    public void doSearchDevice(boolean is_startup) {
        if(local_searching){
            return;
        } else{
            local_searching = true;
        }
        // Cleared so workers started by this search are not stopped by an earlier stopAndClean or
        // onDestroy.
        mExitThreadLoop = false;
        new Thread(new Runnable() {
            @Override
            public void run() {
                InetAddress local = null;
                DatagramSocket socket = null;
                try {
                    // The charger.discovery.host system property overrides the broadcast address
                    // as the target.
                    local = System.getProperty("charger.discovery.host") != null ? InetAddress.getByName(System.getProperty("charger.discovery.host")) : getBroadcast();
                    Log.i(TAG, "run: getBroadcast " + local);
                    if (local != null) {
                        // Binds local port 48899 to send the probe and collect replies; if no
                        // target was found, no socket is opened and the search ends at once.
                        socket = new DatagramSocket(48899);
                        if (socket.isBound()) {
                            socket.setBroadcast(true);
                            // The 5-second receive timeout ends the search: the timeout surfaces
                            // as an IOException, is caught below, and the thread moves on to the
                            // finally block.
                            socket.setSoTimeout(5000);
                            byte[] msg = "smart_chargepile_search".getBytes();
                            // The destination port comes from the charger.discovery.port integer
                            // property, default 48899.
                            DatagramPacket outgoing = new DatagramPacket(msg, msg.length, local, Integer.getInteger("charger.discovery.port", 48899));
                            socket.send(outgoing);
                            byte[] rMessage = new byte[2048];
                            DatagramPacket receivePacket = new DatagramPacket(rMessage, rMessage.length);
                            // Collects replies until the receive times out; every reply starts a
                            // worker.
                            while (true) {
                                socket.receive(receivePacket);
                                String strReceive = new String(receivePacket.getData(), receivePacket.getOffset(), receivePacket.getLength());
                                // Replies without a comma, such as the probe text itself, are
                                // skipped.
                                if (!strReceive.contains(",")) {
                                    continue;
                                }
                                Log.i(TAG, "Get: " + strReceive);
                                String[] info = strReceive.split(",");
                                // A reply is "ip,name" with an optional third field; the name is
                                // the first map key and the IP becomes the worker's connect
                                // address. A third field equal to smart_wifi selects raw data,
                                // anything else selects framed data.
                                String ip = info[0], name = info[1];
                                mIP2SN.put(ip, name);
                                // 第三段为smart_wifi时按原始数据收发，否则按usr_wifi封包收发
                                DeviceBackgroundWorker worker = new DeviceBackgroundWorker(!(info.length > 2 && "smart_wifi".equals(info[2])));
                                //同步锁在此处起互斥作用
                                synchronized (mBackWorkers) {
                                    // A name already present is replaced by the new worker; the
                                    // old worker keeps running but can no longer be reached
                                    // through sendMessage.
                                    mBackWorkers.put(info[1], worker);
                                }
                                // Set before the thread starts, so run connects to the discovered
                                // address.
                                worker.ip = info[0];
                                // 将新加入的workers放入专门的ThreadGroup执行
                                Thread thread = new Thread(threadGroup,worker);
                                // Thread names count up from 0 across all searches.
                                thread.setName("DeviceWorker_" + thread_id++);
                                thread.start();
                                EventBus.getDefault().post(worker.ip, "MaybeFoundChargePile");
                                Log.d(CONFIG_TAG, "MaybeFoundChargePile"+worker.ip);
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                } catch (UnknownHostException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                } finally {
                    if (socket != null) {
                        socket.close();
                    }
                }
                // Runs whether the search ended by timeout or error, so a later search can start.
                local_searching = false;
                EventBus.getDefault().post(is_startup, "LocalSearchOver");
            }
        }).start();

    }

    /**
     * Registers a device by hand under the given name and starts its worker.
     */
    public void addDevice(String ip, String name) {
        mIP2SN.put(ip, name);
        // Created in framed mode, so the device must send frames; raw bytes that never form a
        // frame are dropped by run.
        DeviceBackgroundWorker worker = new DeviceBackgroundWorker(true);
        synchronized (mBackWorkers) {
            mBackWorkers.put(name, worker);
        }
        worker.ip = ip;
        Thread thread = new Thread(threadGroup,worker);
        thread.setName("DeviceWorker_" + thread_id++);
        thread.start();
        EventBus.getDefault().post(worker.ip, "MaybeFoundChargePile");

    }

    /**
     * Handed out by onBind so a client in the same process can call the service's methods
     * directly.
     */
    public class LocalBinder extends Binder {
        public WifiDirectService getService() {
            return WifiDirectService.this;
        }
    }

    public WifiDirectService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command runs a fresh search, replacing any workers registered before.
        localResearch("");
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Every worker sees this flag within its 500 ms read timeout and ends.
        mExitThreadLoop = true;
        // The workers end with the service; none stays registered for a later start.
        synchronized (mBackWorkers) {
            mBackWorkers.clear();
        }
        Log.d(TAG, "onDestroy: 退出service");
        // Stops delivery of the tagged events once the service is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers the @Subscriber methods so tagged posts reach this instance.
        EventBus.getDefault().register(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "onBind: 绑定消息");
        return mBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d(TAG, "onUnbind: 退出绑定");
        return super.onUnbind(intent);
    }

    /**
     * Sends a remote start on connector 1 for the given id tag to the device whose serial
     * ChargePileUtil reports.
     */
    @Subscriber(tag = "StartTransaction")
    public void sendRemoteStartTransaction(String message) {
        if (ChargePileUtil.getInstance() != null) {
            DeviceBackgroundWorker worker;
            synchronized (mBackWorkers) {
                worker = mBackWorkers.get(ChargePileUtil.getInstance().getChargePointSerialNumber());
            }
            if (worker == null)
                return;
            OcppMessage.Builder builder =
                    OcppMessage.newBuilder();
            RemoteStartTransactionReq.Builder remoteStartTransactionReq =
                    RemoteStartTransactionReq.newBuilder();
            IdToken idToken = IdToken.newBuilder()
                    .setIdToken(message)
                    .build();
            int connectorId = 1;
            remoteStartTransactionReq
                    .setConnectorId(connectorId)
                    .setIdTag(idToken);
            // Stores the id tag used for this start.
            ChargePileUtil.getInstance().setCurrentValidIdTag(message);
            builder.setRemoteStartTransactionReq(remoteStartTransactionReq);
            // Reads the worker's pile for the client id, so it expects a completed
            // BootNotification.
            builder.setClientId(worker.chargePile.getChargePointSerialNumber());
            builder.setMessageId(ChargePile.genMessageID());
            OcppMessage message1 = builder.build();
            sendMessage(message1);
        }
    }

    /**
     * Sends a remote stop for the transaction id held on connector 1 of the object ChargePileUtil
     * returns; the idTag parameter is not used.
     */
    @Subscriber(tag = "StopTransaction")
    public void sendRemoteStopTransaction(String idTag) {
        if (ChargePileUtil.getInstance() != null) {
            DeviceBackgroundWorker worker;
            synchronized (mBackWorkers) {
                worker = mBackWorkers.get(ChargePileUtil.getInstance().getChargePointSerialNumber());
            }
            if (worker == null)
                return;
            OcppMessage.Builder builder =
                    OcppMessage.newBuilder();
            RemoteStopTransactionReq.Builder remoteStopTransactionReq =
                    RemoteStopTransactionReq.newBuilder();
            remoteStopTransactionReq.setTransactionId(
                    ChargePileUtil.getInstance().getConnector(1).getTransactionID()
            );
            builder.setRemoteStopTransactionReq(remoteStopTransactionReq);
            builder.setClientId(worker.chargePile.getChargePointSerialNumber());
            builder.setMessageId(ChargePile.genMessageID());
            OcppMessage message = builder.build();
            sendMessage(message);
        }
    }

    /**
     * Queues a ClearChargingProfile request with no filter fields set.
     */
    @Subscriber(tag = "ClearChargePileScheduleProfile")
    public void clearChargePileScheduleProfile(String clientsn) {
        DeviceBackgroundWorker worker;
        synchronized (mBackWorkers) {
            worker = mBackWorkers.get(clientsn);
        }
        if (worker == null)
            return;
        OcppMessage message = OcppMessage.newBuilder()
                .setClearChargingProfileReq(ClearChargingProfileReq.newBuilder().build())
                .setMessageId(ChargePile.genMessageID())
                .setClientId(clientsn)
                .build();
        sendMessage(message);
    }

    /**
     * Pushes every stored schedule profile to connector 1 as separate SetChargingProfile requests
     * and resets the tallies that their replies update.
     */
    @Subscriber(tag = "SyncAllChargePileScheduleProfileToDevice")
    public void syncAllChargePileScheduleProfileToDevice(String clientsn) {
        Handler handler = new Handler();
        mRefreshScheduleProfileIndex = 0;
        mRefreshScheduleProfileAccept = 0;
        mRefreshScheduleProfileRejected = 0;
        mRefreshScheduleProfileNotSupport = 0;
        DeviceBackgroundWorker worker;
        synchronized (mBackWorkers) {
            worker = mBackWorkers.get(clientsn);
        }
        if (worker == null)
            return;
        mRefreshScheduleProfileIndex = 0;

        // Example: three stored profiles queue three requests, and the index ends at 3; the
        // tallies then rise as confs arrive.
        for (; mRefreshScheduleProfileIndex < worker.getChargePile().getScheduleProfiles().size(); ++mRefreshScheduleProfileIndex) {
            SetChargingProfileReq req =
                    SetChargingProfileReq.newBuilder()
                            .setConnectorId(1)
                            .setCsChargingProfiles(worker.getChargePile().getScheduleProfiles().get(mRefreshScheduleProfileIndex).toChargingProfile())
                            .build();
            OcppMessage message = OcppMessage.newBuilder()
                    .setSetChargingProfileReq(req)
                    .setClientId(clientsn)
                    .setMessageId(ChargePile.genMessageID())
                    .build();
            sendMessage(message);
        }
    }

    /**
     * Starts the GetConfiguration chain at index 0; doGetConfigurationConf requests later indices.
     */
    @Subscriber(tag = "GetChargeConfiguration")
    public void getChargeConfiguration(String clientsn) {

        DeviceBackgroundWorker worker = null;
        synchronized (mBackWorkers) {
            worker = mBackWorkers.get(clientsn);
        }
        if (worker == null)
            return;

        if (worker != null) {
            // Needs a pile on the worker, since the request is generated from its feature data.
            OcppMessage message = OcppMessage.newBuilder()
                    .setClientId(clientsn)
                    .setMessageId(ChargePile.genMessageID())
                    .setGetConfigurationReq(mBackWorkers.get(clientsn).
                            getChargePile().getFeature().genGetConfigurationReq(0))
                    .build();
            sendMessage(message);
        }
    }

    /**
     * Asks for the whole configuration in one vendor DataTransfer; doDataTransferConf stores the
     * answer.
     */
    @Subscriber(tag = "PullAllConfiguration")
    public void pullAllConfiguration(String clientsn) {
        DeviceBackgroundWorker worker = null;
        synchronized (mBackWorkers) {
            worker = mBackWorkers.get(clientsn);
        }
        if (worker != null) {
            OcppMessage message = OcppMessage.newBuilder()
                    .setMessageId(ChargePile.genMessageID())
                    .setClientId(clientsn)
                    .setDataTransferReq(
                            DataTransferReq.newBuilder()
                                    .setVendorId(VENDOR_ID)
                                    .setMessageId("DataPullAllConfigurationReq")
                                    .setDataPullAllConfigurationReq(
                                            DataPullAllConfigurationReq.newBuilder()))
                    .build();
            sendMessage(message);
        }

    }

    /**
     * Starts a chained pull of charge profiles at fragment 0; doDataTransferConf requests the
     * following fragments.
     */
    @Subscriber(tag = "DataPullAllChargeProfile")
    public void pullAllDefaultChargeProfile(String clientsn) {
        DeviceBackgroundWorker worker = null;
        synchronized (mBackWorkers) {
            worker = mBackWorkers.get(clientsn);
        }
        if (worker != null)
            pullAllDefaultChargeProfile(clientsn, 0);

    }

    /**
     * Requests one fragment of profile type 0; does nothing if the client id is not registered.
     */
    public void pullAllDefaultChargeProfile(String clientsn, int flag) {
        DeviceBackgroundWorker worker = null;
        synchronized (mBackWorkers) {
            worker = mBackWorkers.get(clientsn);
        }
        if (worker != null) {
            OcppMessage message = OcppMessage.newBuilder()
                    .setClientId(clientsn)
                    .setMessageId(ChargePile.genMessageID())
                    .setDataTransferReq(DataTransferReq.newBuilder()
                            .setVendorId(VENDOR_ID)
                            .setMessageId("DataPullAllChargeProfileReq")
                            .setDataPullAllChargeProfileReq(DataPullAllChargeProfileReq.newBuilder()
                                    .setType(0)
                                    .setFrag(flag))
                    )
                    .build();
            sendMessage(message);
        }
    }

    /**
     * Starts the chained pull of the authorization cache at fragment 0.
     */
    @Subscriber(tag = "DataPullAllAuthorizationCache")
    public void pullAllAuthorizationCache(String clientsn) {
        DeviceBackgroundWorker worker = null;
        synchronized (mBackWorkers) {
            worker = mBackWorkers.get(clientsn);
        }
        if (worker != null)
            pullAllAuthorizationCache(clientsn, 0);

    }

    /**
     * Requests one fragment of the authorization cache; fragments run up to 2039.
     */
    public void pullAllAuthorizationCache(String clientsn, int flag) {
        DeviceBackgroundWorker worker = null;
        synchronized (mBackWorkers) {
            worker = mBackWorkers.get(clientsn);
        }
        if (worker != null) {
            OcppMessage message = OcppMessage.newBuilder()
                    .setClientId(clientsn)
                    .setMessageId(ChargePile.genMessageID())
                    .setDataTransferReq(DataTransferReq.newBuilder()
                            .setVendorId(VENDOR_ID)
                            .setMessageId("DataPullAllAuthorizationCacheReq")
                            .setDataPullAllAuthorizationCacheReq(DataPullAllAuthorizationCacheReq.newBuilder()
                                    .setFrag(flag))
                    )
                    .build();
            sendMessage(message);
        }
    }

    /**
     * Queues a BootNotification trigger for a registered device, at most once per 10 seconds
     * counted from either this method or the worker's own trigger.
     */
    @Subscriber(tag = "LocalBootNotification")
    public void sendTrigMessageBootNotification(String clientsn) {
        DeviceBackgroundWorker worker = null;
        synchronized (mBackWorkers) {
            worker = mBackWorkers.get(clientsn);
        }
        if (worker == null)
            return;
        if (worker != null) {
            if (System.currentTimeMillis() - worker.lastLocalBootTimestamp < 10000) {
                return;
            }
            TriggerMessageReq.Builder triggerMessageReq =
                    TriggerMessageReq.newBuilder();
            int connectorId = 1;
            triggerMessageReq
                    .setConnectorId(connectorId)
                    .setRequestedMessage(TriggerMessageReq.MessageTrigger.BOOT_NOTIFICATION);
            OcppMessage message =
                    OcppMessage.newBuilder()
                            .setClientId(clientsn)
                            .setMessageId(ChargePile.genMessageID())
                            .setTriggerMessageReq(triggerMessageReq)
                            .build();
            sendMessage(message);
            // Stamped after queueing, so the worker's own 10-second timer also waits.
            worker.lastLocalBootTimestamp = new Date().getTime();
        }
    }

    /**
     * Single entry point for outgoing messages: finds the worker by client id and appends to its
     * queue. A message for an unregistered id is dropped silently.
     */
    @Subscriber(tag = "sendMessage")
    public void sendMessage(OcppMessage message) {
        System.out.println("+++++++"+message.toString());

        Log.d(TAG, "sendMessage: 发送消息");
        DeviceBackgroundWorker backgroundWorker = null;
        synchronized (mBackWorkers) {
            backgroundWorker = mBackWorkers.get(message.getClientId());
        }
        if (backgroundWorker != null) {
            //队列容量为1024，加入失败则打印队列已满
            if (!backgroundWorker.ocppRequests.offer(message)) {
                // A full queue drops the message; it is only logged.
                Log.e(TAG, "sendMessage: OCPP Request Queue FULL!");
            }
        }
    }

    /**
     * Replaces all workers with a fresh search, unless a search is already running.
     */
    @Subscriber(tag = "LocalResearch")
    public void localResearch(String s) {
        Log.d(CONFIG_TAG, "localResearch: 接收到一条刷新纪录"+local_searching);
        if (local_searching)
            return;
        // Each worker stops within one read timeout after its flag is set; the map is emptied so
        // no message reaches a stopping worker.
        synchronized (mBackWorkers) {
            for (DeviceBackgroundWorker worker : mBackWorkers.values())
                worker.exit = true;
            mBackWorkers.clear();
        }
        // Cleared so the new search fills the IP map from scratch.
        mIP2SN.clear();
        Log.d(CONFIG_TAG, "localResearch: 开始搜索");

        doSearchDevice(false);
    }

    /**
     * Stops all workers and the service-wide loop flag without starting a search; only
     * doSearchDevice clears that flag again.
     */
    @Subscriber(tag = "StopServiceAndClean")
    public void stopAndClean(String s) {
        synchronized (mBackWorkers) {
            for (DeviceBackgroundWorker worker : mBackWorkers.values())
                worker.exit = true;
            mBackWorkers.clear();
        }
        // Also stops workers registered before this call but not in the map, since every loop
        // checks this flag.
        mExitThreadLoop = true;
        mIP2SN.clear();
    }
}
