package cn.com.soltetor.x_smartcharge.app.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import cn.com.soltetor.StandIns;
import cn.com.soltetor.x_smartcharge.app.utils.ChargePileUtil;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.charge.ChargePile;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.charge.Connector;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.AuthorizeReqOuterClass.AuthorizeReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.BootNotificationConfOuterClass.BootNotificationConf;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.ChangeConfigurationReqOuterClass.ChangeConfigurationReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferConfOuterClass.DataTransferConf.DataTransferStatus;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataContinueReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataTransferReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.DataTransferReqOuterClass.DataVendorStatusReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.FirmwareStatusNotificationReqOuterClass.FirmwareStatusNotificationReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.FirmwareStatusNotificationReqOuterClass.FirmwareStatusNotificationReq.FirmwareStatus;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.HeartbeatReqOuterClass.HeartbeatReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.OcppMessageOuterClass.OcppMessage;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.ResetReqOuterClass.ResetReq;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.StatusNotificationReqOuterClass.StatusNotificationReq.ChargePointStatus;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.Types.AuthorizationStatus;
import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.UpdateFirmwareReqOuterClass.UpdateFirmwareReq;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import standin.ChargerStandIn;

/**
 * The local charger link: the service as the host starts it, the charger stand-in on 127.0.0.1, tags
 * posted as the app's screens would, the service's posts caught here.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiDirectServiceTest {
    /**
     * Subscribers may append from threads other than the test's, while await reads and
     * firmwarePosts streams it; a copy-on-write list allows this without locking.
     */
    private final List<String> posts = new CopyOnWriteArrayList<>();
    private ChargerStandIn charger;
    private ServiceController<WifiDirectService> controller;
    private WifiDirectService service;
    /**
     * The charger's serial number, the key the service stores its worker under and the value most
     * posts carry.
     */
    private String sn;

    @Before
    public void setUp() throws Exception {
        // Set before the charger and the service start, so discovery looks only at the local
        // address.
        System.setProperty("charger.discovery.host", "127.0.0.1");
        charger = ChargerStandIn.start();
        sn = charger.data.serialNumber;
        controller = Robolectric.buildService(WifiDirectService.class).create();
        service = controller.get();
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        // Gives any running search up to 10 s to finish before the stop post; the result is
        // ignored, so teardown goes on even if it never ends.
        StandIns.waitFor(10, () -> !WifiDirectService.local_searching);
        EventBus.getDefault().post("", "StopServiceAndClean");
        controller.destroy();
        EventBus.getDefault().unregister(this);
        // Waits for every worker thread in the service's group to exit before the charger closes.
        StandIns.waitFor(5, () -> service.threadGroup.activeCount() == 0);
        charger.stop();
    }

    @Subscriber(tag = "MaybeFoundChargePile")
    public void found(String ip) {
        // Each subscriber stores its tag as a prefix, so one list holds every post in arrival
        // order; a tag that differs from the service's is never recorded.
        posts.add("MaybeFoundChargePile:" + ip);
    }

    @Subscriber(tag = "LocalSearchOver")
    public void searchOver(Boolean startup) {
        posts.add("LocalSearchOver:" + startup);
    }

    @Subscriber(tag = "OnConnected")
    public void connected(String sn) {
        posts.add("OnConnected:" + sn);
    }

    @Subscriber(tag = "OnDisconnected")
    public void disconnected(String sn) {
        posts.add("OnDisconnected:" + sn);
    }

    @Subscriber(tag = "OnRefresh")
    public void refresh(String id) {
        posts.add("OnRefresh:" + id);
    }

    @Subscriber(tag = "ConfigurationFeatureUpdate")
    public void configuration(String sn) {
        posts.add("ConfigurationFeatureUpdate:" + sn);
    }

    @Subscriber(tag = "ChargeProfileUpdate")
    public void profiles(String sn) {
        posts.add("ChargeProfileUpdate:" + sn);
    }

    @Subscriber(tag = "AuthorizationDataUpdate")
    public void authorization(String sn) {
        posts.add("AuthorizationDataUpdate:" + sn);
    }

    @Subscriber(tag = "DataContinueUpdated")
    public void dataContinue(String sn) {
        posts.add("DataContinueUpdated:" + sn);
    }

    @Subscriber(tag = "Downloading")
    public void downloading(String sn) {
        posts.add("Downloading:" + sn);
    }

    @Subscriber(tag = "DownloadedOverWithInstall")
    public void installing(String sn) {
        posts.add("DownloadedOverWithInstall:" + sn);
    }

    @Subscriber(tag = "DownloadedOver")
    public void downloaded(String sn) {
        posts.add("DownloadedOver:" + sn);
    }

    private void await(String post) throws InterruptedException {
        // Matches the whole post string exactly, e.g. "OnConnected:" followed by the serial
        // number.
        await(() -> posts.contains(post), "post " + post);
    }

    private void await(BooleanSupplier condition, String what) throws InterruptedException {
        // Up to 30 s; the failure message lists every post so far.
        assertTrue("waited in vain for " + what + "; posts " + posts, StandIns.waitFor(30, condition));
    }

    /** Adds the charger (usr-wifi framing) and waits until its boot exchange is over. */
    private void connect() throws InterruptedException {
        // The second argument is the charger's name, yet once connected the worker is stored under
        // the serial number (see findsChargerByDiscoveryAndBootsIt).
        service.addDevice("127.0.0.1", charger.data.name);
        await("OnConnected:" + sn);
        // 229.6 V on connector 1 is what the charger reports during the boot exchange, so later
        // checks start from a pile with boot data applied.
        await(() -> Double.valueOf(229.6).equals(field(pile().getConnector(1), "voltage")), "meter values after boot");
    }

    private ChargePile pile() {
        // Reads the worker through the static map, so it sees the same pile the service updates.
        return WifiDirectService.mBackWorkers.get(sn).getChargePile();
    }

    private void send(OcppMessage.Builder message) {
        // Fills in the serial number as client id and a fresh message id, then posts on
        // "sendMessage" as the app's screens do.
        EventBus.getDefault().post(message.setClientId(sn).setMessageId(ChargePile.genMessageID()).build(), "sendMessage");
    }

    private List<OcppMessage> received(OcppMessage.DataCase dataCase) {
        // Keeps the charger's log order, so index 0 is the first message of that kind.
        return charger.received.stream().filter(message -> message.getDataCase() == dataCase).collect(Collectors.toList());
    }

    private static Object field(Object target, String name) {
        try {
            // getDeclaredField finds only fields declared on the object's own class, not inherited
            // ones.
            Field field = target.getClass().getDeclaredField(name);
            field.setAccessible(true);
            return field.get(target);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static OcppMessage.Builder firmwareStatus(FirmwareStatus status) {
        return OcppMessage.newBuilder().setFirmwareStatusNotificationReq(FirmwareStatusNotificationReq.newBuilder().setStatus(status));
    }

    private static OcppMessage.Builder vendor(String vendorId, String messageId, DataTransferReq.Builder data) {
        // Sets the vendor and message ids on the builder passed in, changing that builder.
        return OcppMessage.newBuilder().setDataTransferReq(data.setVendorId(vendorId).setMessageId(messageId));
    }

    private List<String> firmwarePosts() {
        // "Download" covers Downloading, DownloadedOver and DownloadedOverWithInstall, in the
        // order posted.
        return posts.stream().filter(post -> post.startsWith("Download")).collect(Collectors.toList());
    }

    @Test
    public void findsChargerByDiscoveryAndBootsIt() throws Exception {
        // startCommand starts a local search, which should find the charger at the discovery
        // address set in setUp.
        controller.startCommand(0, 1);
        await("MaybeFoundChargePile:127.0.0.1");
        await("OnConnected:" + sn);
        assertTrue(WifiDirectService.mBackWorkers.containsKey(sn));
        // The worker is keyed by serial number, not by the charger name that addDevice receives.
        assertFalse(WifiDirectService.mBackWorkers.containsKey(charger.data.name));
        // A worker found by discovery uses plain framing, while connect() (addDevice) yields
        // usr-wifi framing.
        assertFalse("smart_wifi: plain framing", WifiDirectService.mBackWorkers.get(sn).is_usr_wifi);
        await(() -> !received(OcppMessage.DataCase.BOOTNOTIFICATIONCONF).isEmpty(), "boot answered");
        BootNotificationConf boot = received(OcppMessage.DataCase.BOOTNOTIFICATIONCONF).get(0).getBootNotificationConf();
        assertEquals(BootNotificationConf.RegistrationStatus.ACCEPTED, boot.getStatus());
        // The service accepts the boot with an interval of 0.
        assertEquals(0, boot.getInterval());
        assertTrue(pile().getConnector(0) != null && pile().getConnector(1) != null);
        // The search posts its end with false, after the charger was found and booted.
        await("LocalSearchOver:false");

        charger.stop();
        // Stopping the charger breaks the link, and the service posts OnDisconnected with the
        // serial number.
        await("OnDisconnected:" + sn);
    }

    @Test
    public void answersWhatTheChargerSends() throws Exception {
        connect();
        Connector connector = pile().getConnector(1);
        // The energy register and the AVAILABLE status come from the charger's boot messages, read
        // before any request below.
        assertEquals(15230.0, field(connector, "energyActiveImportRegister"));
        assertEquals(ChargePointStatus.AVAILABLE, field(pile(), "status"));

        // Epoch seconds, compared with 5 s tolerance for the round trip.
        long now = System.currentTimeMillis() / 1000;
        assertEquals(now, charger.request(OcppMessage.newBuilder().setHeartbeatReq(HeartbeatReq.newBuilder()))
                .getHeartbeatConf().getCurrentTime(), 5);
        assertEquals(AuthorizationStatus.ACCEPTED, charger.request(OcppMessage.newBuilder().setAuthorizeReq(AuthorizeReq.newBuilder()))
                .getAuthorizeConf().getIdTagInfo().getAuthorizationStatus());
        OcppMessage vendorStatus = charger.request(vendor(ChargerStandIn.VENDOR_ID, "DataVendorStatusReq", DataTransferReq.newBuilder()
                .setDataVendorStatusReq(DataVendorStatusReq.newBuilder().setVoltage(231.5).setCurrent(7.5).setEnergy(16000).setTemperature(40))));
        assertEquals(DataTransferStatus.ACCEPTED, vendorStatus.getDataTransferConf().getStatus());
        // The accepted vendor status writes voltage and current straight onto connector 1.
        assertEquals(231.5, field(connector, "voltage"));
        assertEquals(7.5, field(connector, "currentImport"));
        OcppMessage dataContinue = charger.request(vendor(ChargerStandIn.VENDOR_ID, "DataContinueReq",
                DataTransferReq.newBuilder().setDataContinueReq(DataContinueReq.newBuilder())));
        assertEquals(DataTransferStatus.ACCEPTED, dataContinue.getDataTransferConf().getStatus());
        // DataContinueReq is answered and also announced to the app with the serial number.
        await("DataContinueUpdated:" + sn);
    }

    @Test
    public void refusesUnknownVendorAndMessageId() throws Exception {
        connect();
        DataTransferReq.Builder status = DataTransferReq.newBuilder().setDataVendorStatusReq(DataVendorStatusReq.newBuilder().setVoltage(1));
        assertEquals(DataTransferStatus.UNKNOWN_VENDOR_ID, charger.request(vendor("other.example.com", "DataVendorStatusReq", status))
                .getDataTransferConf().getStatus());
        // A known vendor with an unknown message id gets a different status from an unknown
        // vendor.
        assertEquals(DataTransferStatus.UNKNOWN_MESSAGE_ID, charger.request(vendor(ChargerStandIn.VENDOR_ID, "DataLampReq", status))
                .getDataTransferConf().getStatus());
        // Still the boot value, so neither rejected request applied its voltage of 1.
        assertEquals(229.6, field(pile().getConnector(1), "voltage"));
    }

    @Test
    public void startsAndStopsTransactionRemotely() throws Exception {
        connect();
        // The posted value is the id tag the charger receives in RemoteStartTransactionReq, and
        // OnRefresh echoes it.
        EventBus.getDefault().post("04A1B2C3D4", "StartTransaction");
        await("OnRefresh:04A1B2C3D4");
        Connector connector = pile().getConnector(1);
        assertEquals("04A1B2C3D4", received(OcppMessage.DataCase.REMOTESTARTTRANSACTIONREQ).get(0).getRemoteStartTransactionReq()
                .getIdTag().getIdToken());
        await(() -> charger.transactionId != 0, "transaction id at the charger");
        // The connector holds the transaction id the charger chose when it started.
        assertEquals(charger.transactionId, connector.getTransactionID());
        // meterStart is cast to double so both sides compare as boxed Double.
        assertEquals((double) charger.data.meterStart, field(connector, "energyActiveStartTransactionValue"));

        // Stop needs no id tag; the service takes the connector's transaction id, checked below.
        EventBus.getDefault().post("", "StopTransaction");
        await(() -> charger.transactionId == 0, "transaction stopped");
        assertEquals(connector.getTransactionID(), received(OcppMessage.DataCase.REMOTESTOPTRANSACTIONREQ).get(0)
                .getRemoteStopTransactionReq().getTransactionId());
        // Exactly one StopTransactionConf, so the stop was answered once.
        assertEquals(1, received(OcppMessage.DataCase.STOPTRANSACTIONCONF).size());
    }

    @Test
    public void readsAndChangesConfiguration() throws Exception {
        connect();
        EventBus.getDefault().post(sn, "GetChargeConfiguration");
        // Done when the charger has received twelve GetConfigurationReq messages and the pile no
        // longer flags its feature for update.
        await(() -> received(OcppMessage.DataCase.GETCONFIGURATIONREQ).size() == 12 && !pile().isFeatureNeedUpdate(), "12 keys");
        assertEquals(charger.configuration, field(pile().getFeature(), "configuration"));

        send(OcppMessage.newBuilder().setChangeConfigurationReq(ChangeConfigurationReq.newBuilder().setKey("NumberOfConnectors").setValue("2")));
        await("ConfigurationFeatureUpdate:" + sn);
        // Changing NumberOfConnectors makes the service send one DataTransferReq as well.
        assertEquals(1, received(OcppMessage.DataCase.DATATRANSFERREQ).size());
        send(OcppMessage.newBuilder().setChangeConfigurationReq(ChangeConfigurationReq.newBuilder().setKey("LocalAuthorizeOffline").setValue("false")));
        // Changing LocalAuthorizeOffline sets needReset on the pile instead.
        await(() -> (Boolean) field(pile(), "needReset"), "reset needed");
    }

    @Test
    public void pullsClearsAndSyncsChargeProfiles() throws Exception {
        connect();
        // Copied before pulling, since the charger's list is cleared and refilled later in this
        // test.
        List<Object> profiles = new ArrayList<>(charger.profiles);
        EventBus.getDefault().post(sn, "DataPullAllChargeProfile");
        await("ChargeProfileUpdate:" + sn);
        assertEquals(3, pile().getScheduleProfiles().size());
        // Pages of two: three profiles take fragments 0 and 2, each request asking from the next
        // offset.
        assertEquals(Arrays.asList(0, 2), received(OcppMessage.DataCase.DATATRANSFERREQ).stream()
                .map(message -> message.getDataTransferReq().getDataPullAllChargeProfileReq().getFrag()).collect(Collectors.toList()));

        EventBus.getDefault().post(sn, "ClearChargePileScheduleProfile");
        await(() -> charger.profiles.isEmpty(), "profiles cleared at the charger");
        EventBus.getDefault().post(sn, "SyncAllChargePileScheduleProfileToDevice");
        // Each profile sent back must be accepted, three in all, and the charger ends with the
        // same list in the same order.
        await(() -> service.mRefreshScheduleProfileAccept == 3, "3 profiles accepted");
        assertEquals(profiles, new ArrayList<Object>(charger.profiles));
    }

    @Test
    public void pullsAuthorizationCacheInPages() throws Exception {
        connect();
        EventBus.getDefault().post(sn, "DataPullAllAuthorizationCache");
        await("AuthorizationDataUpdate:" + sn);
        assertEquals(new HashSet<>(Arrays.asList("04A1B2C3D4", "04E5F6A7", "0499887766", "0411223344", "04DEADBEEF")),
                pile().getAuthorizationItems().keySet());
        // Same paging: five entries take fragments 0, 2 and 4, and no request follows the last
        // page.
        assertEquals("stops at the last fragment", Arrays.asList(0, 2, 4), received(OcppMessage.DataCase.DATATRANSFERREQ).stream()
                .map(message -> message.getDataTransferReq().getDataPullAllAuthorizationCacheReq().getFrag()).collect(Collectors.toList()));
    }

    @Test
    public void servesFirmwareToCharger() throws Exception {
        byte[] firmware = new byte[2500];
        // A fixed seed keeps the image the same on every run.
        new Random(7).nextBytes(firmware);
        File file = File.createTempFile("firmware", ".bin");
        file.deleteOnExit();
        Files.write(file.toPath(), firmware);
        // Loaded with version 4 before connecting, and the charger reports that version once the
        // download ends.
        ChargePileUtil.loadFirmwareFile(file.getPath(), 4);
        connect();
        send(OcppMessage.newBuilder().setUpdateFirmwareReq(UpdateFirmwareReq.newBuilder()));
        await("DownloadedOver:" + sn);
        assertEquals(4, charger.firmwareVersion);
        byte[] image = charger.firmwareImage;
        // Worked through: 2500 bytes arrive as 3 × 1024 = 3072, the first 2500 equal to the file
        // and the last 572 set to 0xff.
        assertEquals(3 * 1024, image.length);
        assertArrayEquals(firmware, Arrays.copyOf(image, firmware.length));
        for (int index = firmware.length; index < image.length; ++index)
            assertEquals("padding", (byte) 0xff, image[index]);
        assertEquals("Downloading:" + sn, firmwarePosts().get(0));
        assertEquals("DownloadedOver:" + sn, firmwarePosts().get(firmwarePosts().size() - 1));
        assertTrue(posts.contains("DownloadedOverWithInstall:" + sn));
    }

    @Test
    public void controlsItsWorkers() throws Exception {
        connect();
        // Zeroing the timestamp lets the first post start a boot exchange at once.
        WifiDirectService.mBackWorkers.get(sn).lastLocalBootTimestamp = 0;    // as if 10 s had passed
        EventBus.getDefault().post(sn, "LocalBootNotification");
        EventBus.getDefault().post(sn, "LocalBootNotification");
        // Two posts but only one more boot exchange, making two BootNotificationConf with the one
        // from connect().
        await(() -> received(OcppMessage.DataCase.BOOTNOTIFICATIONCONF).size() == 2, "second boot");
        assertEquals(2, received(OcppMessage.DataCase.TRIGGERMESSAGEREQ).size());

        send(OcppMessage.newBuilder().setResetReq(ResetReq.newBuilder()));
        // The ResetReq is answered and the worker's ocppRequests queue is empty afterwards.
        await(() -> received(OcppMessage.DataCase.RESETREQ).size() == 1 && WifiDirectService.mBackWorkers.get(sn).ocppRequests.isEmpty(),
                "reset answered and off the queue");

        // Cleared so the OnConnected and LocalSearchOver awaited next come from the new search,
        // not from connect().
        posts.clear();
        EventBus.getDefault().post("", "LocalResearch");
        await("OnConnected:" + sn);
        await("LocalSearchOver:false");

        EventBus.getDefault().post("", "StopServiceAndClean");
        // Checked right after the post with no wait; the worker threads end later.
        assertTrue(WifiDirectService.mBackWorkers.isEmpty());
        await(() -> service.threadGroup.activeCount() == 0, "workers ended");
    }

    @Test
    public void destroyEndsTheWorkers() throws Exception {
        connect();
        // Destroying the service ends the workers without the StopServiceAndClean post.
        controller.destroy();
        await(() -> service.threadGroup.activeCount() == 0, "workers ended");
    }

    @Test
    public void plainFramingTakesJoinedMessagesInOrder() throws Exception {
        controller.startCommand(0, 1);
        await("OnConnected:" + sn);
        // Waits for the first MeterValuesConf so the boot exchange is over before raw bytes are
        // written.
        await(() -> received(OcppMessage.DataCase.METERVALUESCONF).size() == 1, "boot exchange over");
        byte[] first = charger.encode(firmwareStatus(FirmwareStatus.DOWNLOADING));
        byte[] second = charger.encode(firmwareStatus(FirmwareStatus.INSTALLED));
        byte[] both = Arrays.copyOf(first, first.length + second.length);
        System.arraycopy(second, 0, both, first.length, second.length);
        // Two whole messages in one write; the service must split them and handle them in order.
        charger.sendRaw(both);
        await("DownloadedOver:" + sn);
        assertEquals(Arrays.asList("Downloading:" + sn, "DownloadedOver:" + sn), firmwarePosts());
    }

    @Test
    public void usrFramingDropsBadChecksumAndJoinsSplitFrames() throws Exception {
        connect();
        byte[] bad = charger.encode(firmwareStatus(FirmwareStatus.INSTALLING));
        // Changing the last byte breaks the frame's check, so the service must drop it.
        bad[bad.length - 1]++;
        byte[] first = charger.encode(firmwareStatus(FirmwareStatus.DOWNLOADING));
        byte[] second = charger.encode(firmwareStatus(FirmwareStatus.INSTALLED));
        // Holds the damaged frame, the whole first frame and only the first 12 bytes of the
        // second; the rest of the second follows in a separate write.
        byte[] start = new byte[bad.length + first.length + 12];    // the second frame cut inside its payload
        System.arraycopy(bad, 0, start, 0, bad.length);
        System.arraycopy(first, 0, start, bad.length, first.length);
        System.arraycopy(second, 0, start, bad.length + first.length, 12);
        charger.sendRaw(start, Arrays.copyOfRange(second, 12, second.length));
        await("DownloadedOver:" + sn);
        // Only these two posts arrive, so nothing from the damaged frame reached the firmware
        // posts, and the split frame was joined.
        assertEquals(Arrays.asList("Downloading:" + sn, "DownloadedOver:" + sn), firmwarePosts());
    }
}
