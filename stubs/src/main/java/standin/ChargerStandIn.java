/*
 * STAND-IN for a charge point on the local network (a device), for WifiDirectService. It answers the UDP
 * discovery "smart_chargepile_search" with "127.0.0.1,<name>[,smart_wifi]" on 127.0.0.1 (port: setting
 * charger.discovery.port, default 48898, as 48899 is the app's own) and speaks OCPP protobuf on TCP 127.0.0.1:9988 in
 * either framing, taken from the first bytes the app sends: plain messages, or usr-wifi frames (app->charger
 * AA FD 55 LEN(2, payload+2) 61 00 payload CHK, charger->app 55 FD AA ...; CHK = (0x61 + payload bytes) & 0xFF).
 * Its data (identity, status, meter readings, configuration, charge profiles, authorization cache) is loaded from
 * stubs/charger-data.json (setting charger.data) and changed by the app's requests.
 * Run: java -cp <the app's classpath> standin.ChargerStandIn [data file]
 */
package standin;

import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.BootNotificationConfOuterClass.BootNotificationConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.BootNotificationReqOuterClass.BootNotificationReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.ChangeConfigurationConfOuterClass.ChangeConfigurationConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.ChangeConfigurationReqOuterClass.ChangeConfigurationReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.ClearChargingProfileConfOuterClass.ClearChargingProfileConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferConfOuterClass.DataTransferConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataFirmwareUpgradeConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataFirmwareUpgradeInfoConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataFirmwareUpgradeInfoReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataFirmwareUpgradeReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataPullAllAuthorizationCacheConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataPullAllChargeProfileConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataPullAllConfigurationConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataTransferReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DiagnosticsStatusNotificationReqOuterClass.DiagnosticsStatusNotificationReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.FirmwareStatusNotificationReqOuterClass.FirmwareStatusNotificationReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.GetConfigurationConfOuterClass.GetConfigurationConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.HeartbeatReqOuterClass.HeartbeatReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.MeterValuesReqOuterClass.MeterValuesReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.OcppMessageOuterClass.OcppMessage;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.RemoteStartTransactionConfOuterClass.RemoteStartTransactionConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.RemoteStopTransactionConfOuterClass.RemoteStopTransactionConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.SetChargingProfileConfOuterClass.SetChargingProfileConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.StartTransactionReqOuterClass.StartTransactionReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.StatusNotificationReqOuterClass.StatusNotificationReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.StopTransactionReqOuterClass.StopTransactionReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.TriggerMessageReqOuterClass.TriggerMessageReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.AuthorizationData;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.AuthorizationStatus;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.ChargingProfile;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.ChargingSchedule;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.ChargingSchedulePeriod;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.IdTagInfo;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.IdToken;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.KeyValue;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.Measurand;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.MeterValue;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.ReadingContext;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.SampledValue;

import com.google.gson.Gson;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.Descriptors.FieldDescriptor;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.CRC32;

public class ChargerStandIn {
    public static final String VENDOR_ID = "smartchargepile.x-cheng.com";
    public static final int TCP_PORT = 9988;
    static final int PAGE = 2;
    static final int LAST_PROFILE_FRAG = 7;
    static final int LAST_AUTHORIZATION_FRAG = 2039;

    /** The charger's data file. */
    public static class Data {
        public String name;
        public String serialNumber;
        public String model;
        public String vendor;
        public int firmwareVersion;
        public boolean smartWifi;
        public int heartbeatSeconds = 5;
        public String status = "AVAILABLE";
        public int meterStart;
        public int meterStop;
        public Map<String, Double> meterValues = new LinkedHashMap<>();
        public Map<String, String> configuration = new LinkedHashMap<>();
        public List<String> readonlyKeys = new ArrayList<>();
        public List<String> rebootKeys = new ArrayList<>();
        public List<Profile> profiles = new ArrayList<>();
        public Map<String, String> authorizationCache = new LinkedHashMap<>();
    }

    /** A charge profile of the data file: periods are [start second, limit]. */
    public static class Profile {
        public int id;
        public int stackLevel;
        public List<double[]> periods = new ArrayList<>();
    }

    public final Data data;
    public final Map<String, String> configuration;
    public final List<ChargingProfile> profiles = new CopyOnWriteArrayList<>();
    public final List<AuthorizationData> authorizationCache = new CopyOnWriteArrayList<>();
    /** Every message the app sent, in order. */
    public final List<OcppMessage> received = new CopyOnWriteArrayList<>();
    public volatile int transactionId;
    public volatile int firmwareVersion;
    /** The firmware image as last pulled from the app, whole fragments (padding included). */
    public volatile byte[] firmwareImage;
    boolean verbose;
    // ids of the charger's own requests: never reused, and apart from the app's (which count up from 1)
    private final AtomicInteger messageIds = new AtomicInteger(1 << 30);
    private final List<Session> sessions = new CopyOnWriteArrayList<>();
    private ServerSocket server;
    private DatagramSocket discovery;

    public ChargerStandIn(String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, Data.class);
        }
        configuration = new ConcurrentHashMap<>(data.configuration);
        firmwareVersion = data.firmwareVersion;
        for (Profile profile : data.profiles) {
            ChargingSchedule.Builder schedule = ChargingSchedule.newBuilder();
            for (double[] period : profile.periods)
                schedule.addChargingSchedulePeriod(ChargingSchedulePeriod.newBuilder().setStartPeriod((int) period[0]).setLimit(period[1]));
            profiles.add(ChargingProfile.newBuilder().setChargingProfileId(profile.id).setStackLevel(profile.stackLevel)
                    .setChargingSchedule(schedule).build());
        }
        for (Map.Entry<String, String> item : data.authorizationCache.entrySet())
            authorizationCache.add(AuthorizationData.newBuilder().setIdToken(IdToken.newBuilder().setIdToken(item.getKey()))
                    .setIdTagInfo(IdTagInfo.newBuilder().setAuthorizationStatus(AuthorizationStatus.valueOf(item.getValue()))).build());
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        ChargerStandIn charger = new ChargerStandIn(args.length > 0 ? args[0] : System.getProperty("charger.data", "stubs/charger-data.json"));
        charger.verbose = true;
        charger.listen();
        System.out.println("charger stand-in " + charger.data.serialNumber + ": TCP 127.0.0.1:" + TCP_PORT + ", discovery UDP 127.0.0.1:"
                + charger.discovery.getLocalPort());
        Thread.currentThread().join();    // runs until stopped
    }

    /**
     * Starts a charger with the data of the setting charger.data; an app in the same process that has no
     * charger.discovery.port yet is pointed at its discovery port.
     */
    public static ChargerStandIn start() throws IOException {
        ChargerStandIn charger = new ChargerStandIn(System.getProperty("charger.data", "stubs/charger-data.json"));
        charger.listen();
        if (System.getProperty("charger.discovery.port") == null)
            System.setProperty("charger.discovery.port", String.valueOf(charger.discovery.getLocalPort()));
        return charger;
    }

    public void listen() throws IOException {
        server = new ServerSocket();
        server.setReuseAddress(true);
        server.bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), TCP_PORT));
        discovery = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.getInteger("charger.discovery.port", 48898)));
        thread("charger-accept", () -> {
            while (!server.isClosed()) {
                try {
                    Session session = new Session(server.accept());
                    sessions.add(session);
                    thread("charger-session", session::run);
                } catch (IOException e) {
                    log("accept: " + e);
                }
            }
        });
        thread("charger-discovery", () -> {
            byte[] buffer = new byte[256];
            while (!discovery.isClosed()) {
                try {
                    DatagramPacket packet = new DatagramPacket(buffer, buffer.length);
                    discovery.receive(packet);
                    if (!"smart_chargepile_search".equals(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8)))
                        continue;
                    byte[] answer = ("127.0.0.1," + data.name + (data.smartWifi ? ",smart_wifi" : "")).getBytes(StandardCharsets.UTF_8);
                    discovery.send(new DatagramPacket(answer, answer.length, packet.getSocketAddress()));
                } catch (IOException e) {
                    log("discovery: " + e);
                }
            }
        });
    }

    public void stop() throws IOException {
        server.close();
        discovery.close();
        for (Session session : sessions)
            session.close();
    }

    /** Sends a request of the charger's own on the latest link and waits for the app's answer (null if none in 10 s). */
    public OcppMessage request(OcppMessage.Builder message) {
        return latest().request(message);
    }

    /** The bytes of a message of the charger's own, framed as on the latest link. */
    public byte[] encode(OcppMessage.Builder message) {
        return latest().encode(message.setMessageId(messageIds.incrementAndGet()));
    }

    /** Writes the parts with a pause between them, as a wifi module passes on what its serial line gives it. */
    public void sendRaw(byte[]... parts) throws IOException, InterruptedException {
        Session session = latest();
        synchronized (session) {
            for (int i = 0; i < parts.length; i++) {
                if (i > 0)
                    Thread.sleep(500);
                session.write(parts[i]);
            }
        }
    }

    private Session latest() {
        return sessions.get(sessions.size() - 1);
    }

    private static void thread(String name, Runnable body) {
        Thread thread = new Thread(body, name);
        thread.setDaemon(true);
        thread.start();
    }

    private void log(String line) {
        if (verbose)
            System.out.println(line);
    }

    static long crc32(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return crc.getValue();
    }

    /** End of the first message from offset: fields are written in rising number order, a new message starts where it falls. */
    static int messageEnd(byte[] buffer, int offset, int length) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(buffer, offset, length - offset);
        int last = 0;
        while (!in.isAtEnd()) {
            int start = offset + in.getTotalBytesRead();
            int tag = in.readTag();
            if (tag >>> 3 <= last)
                return start;
            last = tag >>> 3;
            in.skipField(tag);
        }
        return length;
    }

    /** One TCP link with the app. */
    class Session {
        final Socket socket;
        final Map<Integer, CompletableFuture<OcppMessage>> pending = new ConcurrentHashMap<>();
        final ScheduledExecutorService tasks = Executors.newSingleThreadScheduledExecutor();
        OutputStream out;
        volatile boolean usr;
        boolean heartbeating;
        /** What the charger does once its answer to the app's request is sent. */
        Runnable followUp;

        Session(Socket socket) throws IOException {
            this.socket = socket;
            out = socket.getOutputStream();
        }

        void close() {
            tasks.shutdownNow();
            try {
                socket.close();
            } catch (IOException ignored) {
            }
        }

        void run() {
            try {
                InputStream in = socket.getInputStream();
                byte[] buffer = new byte[1 << 16];
                int length = 0;
                boolean first = true;
                for (int count; (count = in.read(buffer, length, buffer.length - length)) > 0; first = false) {
                    length += count;
                    if (first)
                        usr = (buffer[0] & 0xff) == 0xaa;
                    int used = usr ? readFrames(buffer, length) : readPlain(buffer, length);
                    System.arraycopy(buffer, used, buffer, 0, length - used);
                    length -= used;
                }
            } catch (IOException e) {
                log("link: " + e);
            }
            close();
            sessions.remove(this);
        }

        /** Takes each whole AA FD 55 frame; a frame whose checksum is wrong is dropped. Returns the bytes used. */
        int readFrames(byte[] buffer, int length) {
            int index = 0;
            while (length - index >= 8) {
                if ((buffer[index] & 0xff) != 0xaa || (buffer[index + 1] & 0xff) != 0xfd || (buffer[index + 2] & 0xff) != 0x55) {
                    index++;
                    continue;
                }
                int size = (buffer[index + 3] & 0xff) * 256 + (buffer[index + 4] & 0xff);
                if (length - index < 6 + size)
                    break;
                int sum = 0;
                for (int i = 0; i < size; i++)
                    sum += buffer[index + 5 + i] & 0xff;
                if ((sum & 0xff) == (buffer[index + 5 + size] & 0xff))
                    take(Arrays.copyOfRange(buffer, index + 7, index + 5 + size));
                else
                    log("frame with a bad checksum dropped");
                index += 6 + size;
            }
            return index;
        }

        int readPlain(byte[] buffer, int length) {
            int used = 0;
            try {
                while (used < length) {
                    int end = messageEnd(buffer, used, length);
                    take(Arrays.copyOfRange(buffer, used, end));
                    used = end;
                }
            } catch (IOException truncated) {
                // the rest comes with the next read
            }
            return used;
        }

        void take(byte[] payload) {
            OcppMessage message;
            try {
                message = OcppMessage.parseFrom(payload);
            } catch (InvalidProtocolBufferException e) {
                log("not a message: " + e);
                return;
            }
            received.add(message);
            log("<< " + message.getDataCase() + " " + message.getMessageId());
            if (message.getDataCase().getNumber() % 2 == 1) {    // a Conf: the answer to one of ours
                CompletableFuture<OcppMessage> waiting = pending.remove(message.getMessageId());
                if (waiting != null)
                    waiting.complete(message);
            } else {
                send(answer(message).setMessageId(message.getMessageId()));
                if (followUp != null)
                    tasks.execute(followUp);
                followUp = null;
            }
        }

        OcppMessage.Builder answer(OcppMessage message) {
            OcppMessage.Builder reply = OcppMessage.newBuilder();
            switch (message.getDataCase()) {
                case TRIGGERMESSAGEREQ:
                    followUp = () -> triggered(message.getTriggerMessageReq());
                    break;
                case REMOTESTARTTRANSACTIONREQ:
                    boolean free = transactionId == 0;
                    IdToken idTag = message.getRemoteStartTransactionReq().getIdTag();
                    if (free)
                        followUp = () -> startTransaction(idTag);
                    return reply.setRemoteStartTransactionConf(RemoteStartTransactionConf.newBuilder().setStatus(free
                            ? RemoteStartTransactionConf.RemoteStartStopStatus.ACCEPTED : RemoteStartTransactionConf.RemoteStartStopStatus.REJECTED));
                case REMOTESTOPTRANSACTIONREQ:
                    boolean ours = transactionId != 0 && message.getRemoteStopTransactionReq().getTransactionId() == transactionId;
                    if (ours)
                        followUp = this::stopTransaction;
                    return reply.setRemoteStopTransactionConf(RemoteStopTransactionConf.newBuilder().setStatus(ours
                            ? RemoteStopTransactionConf.RemoteStartStopStatus.ACCEPTED : RemoteStopTransactionConf.RemoteStartStopStatus.REJECTED));
                case GETCONFIGURATIONREQ:
                    GetConfigurationConf.Builder values = GetConfigurationConf.newBuilder();
                    List<String> keys = message.getGetConfigurationReq().getKeyCount() == 0
                            ? new ArrayList<>(configuration.keySet()) : message.getGetConfigurationReq().getKeyList();
                    for (String key : keys) {
                        if (configuration.containsKey(key))
                            values.addConfigurationKey(KeyValue.newBuilder().setKey(key).setValue(configuration.get(key)));
                        else
                            values.addUnknownKey(key);
                    }
                    return reply.setGetConfigurationConf(values);
                case CHANGECONFIGURATIONREQ:
                    return reply.setChangeConfigurationConf(ChangeConfigurationConf.newBuilder().setStatus(change(message.getChangeConfigurationReq())));
                case DATATRANSFERREQ:
                    return reply.setDataTransferConf(dataTransfer(message.getDataTransferReq()));
                case SETCHARGINGPROFILEREQ:
                    ChargingProfile profile = message.getSetChargingProfileReq().getCsChargingProfiles();
                    profiles.removeIf(item -> item.getChargingProfileId() == profile.getChargingProfileId());
                    boolean room = profiles.size() <= LAST_PROFILE_FRAG;
                    if (room)
                        profiles.add(profile);
                    return reply.setSetChargingProfileConf(SetChargingProfileConf.newBuilder().setStatus(room
                            ? SetChargingProfileConf.ChargingProfileStatus.ACCEPTED : SetChargingProfileConf.ChargingProfileStatus.REJECTED));
                case CLEARCHARGINGPROFILEREQ:
                    ClearChargingProfileConf.ClearChargingProfileStatus cleared = profiles.isEmpty()
                            ? ClearChargingProfileConf.ClearChargingProfileStatus.UNKNOWN : ClearChargingProfileConf.ClearChargingProfileStatus.ACCEPTED;
                    profiles.clear();
                    return reply.setClearChargingProfileConf(ClearChargingProfileConf.newBuilder().setStatus(cleared));
                case CLEARCACHEREQ:
                    authorizationCache.clear();
                    break;
                case UPDATEFIRMWAREREQ:
                    followUp = this::pullFirmware;
                    break;
            }
            // any other request: its Conf, with the first (accepting) status
            FieldDescriptor conf = OcppMessage.getDescriptor().findFieldByNumber(message.getDataCase().getNumber() - 1);
            return reply.setField(conf, reply.newBuilderForField(conf).build());
        }

        ChangeConfigurationConf.ConfigurationStatus change(ChangeConfigurationReq change) {
            if (!configuration.containsKey(change.getKey()))
                return ChangeConfigurationConf.ConfigurationStatus.NOTSUPPORTED;
            if (data.readonlyKeys.contains(change.getKey()))
                return ChangeConfigurationConf.ConfigurationStatus.REJECTED;
            configuration.put(change.getKey(), change.getValue());
            return data.rebootKeys.contains(change.getKey())
                    ? ChangeConfigurationConf.ConfigurationStatus.REBOOT_REQUIRED : ChangeConfigurationConf.ConfigurationStatus.ACCEPTED;
        }

        DataTransferConf.Builder dataTransfer(DataTransferReq req) {
            DataTransferConf.Builder conf = DataTransferConf.newBuilder().setStatus(DataTransferConf.DataTransferStatus.ACCEPTED);
            if (!VENDOR_ID.equals(req.getVendorId()))
                return conf.setStatus(DataTransferConf.DataTransferStatus.UNKNOWN_VENDOR_ID);
            switch (req.getMessageId()) {
                case "DataPullAllConfigurationReq":
                    DataPullAllConfigurationConf.Builder all = DataPullAllConfigurationConf.newBuilder();
                    for (Map.Entry<String, String> item : configuration.entrySet())
                        all.addConfigurationKey(KeyValue.newBuilder().setKey(item.getKey()).setValue(item.getValue()));
                    return conf.setDataPullAllConfigurationConf(all);
                case "DataPullAllChargeProfileReq":
                    int frag = req.getDataPullAllChargeProfileReq().getFrag();
                    return conf.setDataPullAllChargeProfileConf(DataPullAllChargeProfileConf.newBuilder().setFrag(frag)
                            .setEndFrag(endFrag(frag, profiles.size(), LAST_PROFILE_FRAG)).addAllProfile(page(profiles, frag)));
                case "DataPullAllAuthorizationCacheReq":
                    frag = req.getDataPullAllAuthorizationCacheReq().getFrag();
                    return conf.setDataPullAllAuthorizationCacheConf(DataPullAllAuthorizationCacheConf.newBuilder().setFrag(frag)
                            .setEndFrag(endFrag(frag, authorizationCache.size(), LAST_AUTHORIZATION_FRAG)).addAllList(page(authorizationCache, frag)));
                default:
                    return conf.setStatus(DataTransferConf.DataTransferStatus.UNKNOWN_MESSAGE_ID);
            }
        }

        /** Fragment i holds item i; a page holds PAGE fragments and the last page ends at the last fragment. */
        int endFrag(int frag, int count, int last) {
            return frag + PAGE >= count ? last : frag + PAGE - 1;
        }

        <T> List<T> page(List<T> items, int frag) {
            return new ArrayList<>(items.subList(Math.min(frag, items.size()), Math.min(frag + PAGE, items.size())));
        }

        void triggered(TriggerMessageReq trigger) {
            switch (trigger.getRequestedMessage()) {
                case BOOT_NOTIFICATION:
                    boot();
                    break;
                case HEARTBEAT:
                    request(OcppMessage.newBuilder().setHeartbeatReq(HeartbeatReq.newBuilder()));
                    break;
                case STATUS_NOTIFICATION:
                    request(status(trigger.getConnectorId()));
                    break;
                case METER_VALUES:
                    request(meterValues());
                    break;
                case FIRMWARE_STATUS_NOTIFICATION:
                    request(firmwareStatus(FirmwareStatusNotificationReq.FirmwareStatus.IDLE));
                    break;
                default:
                    request(OcppMessage.newBuilder().setDiagnosticsStatusNotificationReq(DiagnosticsStatusNotificationReq.newBuilder()
                            .setStatus(DiagnosticsStatusNotificationReq.DiagnosticsStatus.IDLE)));
            }
        }

        void boot() {
            OcppMessage conf = request(OcppMessage.newBuilder().setBootNotificationReq(BootNotificationReq.newBuilder()
                    .setChargePointModel(data.model).setChargePointSerialNumber(data.serialNumber)
                    .setChargePointVendor(data.vendor).setFirmwareVersion(String.valueOf(firmwareVersion))));
            // Under OCPP a charge point whose boot is refused or left pending tries again after
            // the interval in the answer. Here a refused or unanswered boot is not retried, and
            // until the next triggered boot the charger sends nothing of its own but what later
            // triggers ask for.
            if (conf == null || conf.getBootNotificationConf().getStatus() != BootNotificationConf.RegistrationStatus.ACCEPTED)
                return;
            if (!heartbeating) {
                heartbeating = true;
                // The heartbeat period comes from the data file's heartbeatSeconds (default 5),
                // not from the interval in the app's BootNotification answer, which OCPP has the
                // charge point adopt. The schedule is set once per link, so a later boot with
                // another interval does not change it.
                tasks.scheduleAtFixedRate(() -> request(OcppMessage.newBuilder().setHeartbeatReq(HeartbeatReq.newBuilder())),
                        data.heartbeatSeconds, data.heartbeatSeconds, TimeUnit.SECONDS);
            }
            request(status(0));
            request(status(1));
            request(meterValues());
        }

        OcppMessage.Builder status(int connectorId) {
            return OcppMessage.newBuilder().setStatusNotificationReq(StatusNotificationReq.newBuilder().setConnectorId(connectorId)
                    .setStatus(StatusNotificationReq.ChargePointStatus.valueOf(data.status)));
        }

        OcppMessage.Builder meterValues() {
            MeterValue.Builder value = MeterValue.newBuilder().setTimestamp(System.currentTimeMillis() / 1000);
            for (Map.Entry<String, Double> item : data.meterValues.entrySet())
                value.addSampledValue(SampledValue.newBuilder().setValue(String.valueOf(item.getValue()))
                        .setMeasurand(Measurand.valueOf(item.getKey())).setContext(ReadingContext.SAMPLEpPERIODIC));
            MeterValuesReq.Builder req = MeterValuesReq.newBuilder().setConnectorId(1).addMeterValue(value);
            if (transactionId != 0)
                req.setTransactionId(transactionId);
            return OcppMessage.newBuilder().setMeterValuesReq(req);
        }

        void startTransaction(IdToken idTag) {
            OcppMessage conf = request(OcppMessage.newBuilder().setStartTransactionReq(StartTransactionReq.newBuilder().setConnectorId(1)
                    .setIdTag(idTag).setMeterStart(data.meterStart).setTimestamp(System.currentTimeMillis() / 1000)));
            if (conf != null && conf.getStartTransactionConf().getIdTagInfo().getAuthorizationStatus() == AuthorizationStatus.ACCEPTED)
                transactionId = conf.getStartTransactionConf().getTransactionId();
        }

        void stopTransaction() {
            request(OcppMessage.newBuilder().setStopTransactionReq(StopTransactionReq.newBuilder().setTransactionId(transactionId)
                    .setMeterStop(data.meterStop).setTimestamp(System.currentTimeMillis() / 1000).setReason(StopTransactionReq.Reason.REMOTE)));
            transactionId = 0;
        }

        OcppMessage.Builder firmwareStatus(FirmwareStatusNotificationReq.FirmwareStatus status) {
            return OcppMessage.newBuilder().setFirmwareStatusNotificationReq(FirmwareStatusNotificationReq.newBuilder().setStatus(status));
        }

        OcppMessage.Builder vendorRequest(String messageId, DataTransferReq.Builder req) {
            return OcppMessage.newBuilder().setDataTransferReq(req.setVendorId(VENDOR_ID).setMessageId(messageId));
        }

        /** Pulls the firmware the app offers, fragment by fragment, checking each fragment's CRC and then the whole image's. */
        void pullFirmware() {
            request(firmwareStatus(FirmwareStatusNotificationReq.FirmwareStatus.DOWNLOADING));
            OcppMessage answer = request(vendorRequest("DataFirmwareUpgradeInfoReq",
                    DataTransferReq.newBuilder().setDataFirmwareUpgradeInfoReq(DataFirmwareUpgradeInfoReq.newBuilder())));
            boolean ok = answer != null && answer.getDataTransferConf().getStatus() == DataTransferConf.DataTransferStatus.ACCEPTED;
            DataFirmwareUpgradeInfoConf info = ok ? answer.getDataTransferConf().getDataFirmwareUpgradeInfoConf() : null;
            ok = ok && info.getFragNum() > 0;
            ByteArrayOutputStream image = new ByteArrayOutputStream();
            for (int id = 0; ok && id < info.getFragNum(); ++id) {
                answer = request(vendorRequest("DataFirmwareUpgradeReq", DataTransferReq.newBuilder()
                        .setDataFirmwareUpgradeReq(DataFirmwareUpgradeReq.newBuilder().setVersion(info.getVersion()).setFragId(id))));
                DataFirmwareUpgradeConf fragment = answer == null ? null : answer.getDataTransferConf().getDataFirmwareUpgradeConf();
                ok = fragment != null && fragment.getFragId() == id && fragment.getData().size() == info.getFragLen()
                        && (int) crc32(fragment.getData().toByteArray()) == fragment.getCrc();
                if (ok)
                    image.write(fragment.getData().toByteArray(), 0, info.getFragLen());
            }
            byte[] bytes = image.toByteArray();
            if (!ok || (int) crc32(Arrays.copyOf(bytes, info.getLen())) != info.getCrc()) {
                request(firmwareStatus(FirmwareStatusNotificationReq.FirmwareStatus.DOWNLOAD_FAILED));
                return;
            }
            firmwareImage = bytes;
            request(firmwareStatus(FirmwareStatusNotificationReq.FirmwareStatus.DOWNLOADED));
            request(firmwareStatus(FirmwareStatusNotificationReq.FirmwareStatus.INSTALLING));
            firmwareVersion = info.getVersion();
            request(firmwareStatus(FirmwareStatusNotificationReq.FirmwareStatus.INSTALLED));
        }

        OcppMessage request(OcppMessage.Builder message) {
            int id = messageIds.incrementAndGet();
            CompletableFuture<OcppMessage> answer = new CompletableFuture<>();
            pending.put(id, answer);
            send(message.setMessageId(id));
            try {
                return answer.get(10, TimeUnit.SECONDS);
            } catch (Exception e) {
                log("no answer to " + message.getDataCase() + " " + id);
                return null;
            } finally {
                pending.remove(id);
            }
        }

        void send(OcppMessage.Builder message) {
            try {
                write(encode(message));
                log(">> " + message.getDataCase() + " " + message.getMessageId());
            } catch (IOException e) {
                log("send: " + e);
            }
        }

        byte[] encode(OcppMessage.Builder message) {
            byte[] payload = message.setClientId(data.serialNumber).build().toByteArray();
            if (!usr)
                return payload;
            byte[] frame = new byte[payload.length + 8];
            frame[0] = (byte) 0x55;
            frame[1] = (byte) 0xfd;
            frame[2] = (byte) 0xaa;
            frame[3] = (byte) ((payload.length + 2) >> 8);
            frame[4] = (byte) (payload.length + 2);
            frame[5] = 0x61;
            int sum = 0x61;
            for (int i = 0; i < payload.length; i++)
                sum += payload[i] & 0xff;
            System.arraycopy(payload, 0, frame, 7, payload.length);
            frame[payload.length + 7] = (byte) sum;
            return frame;
        }

        synchronized void write(byte[] bytes) throws IOException {
            out.write(bytes);
            out.flush();
        }
    }
}
