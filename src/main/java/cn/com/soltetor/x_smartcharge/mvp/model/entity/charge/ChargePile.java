/*
 * Holds a charge pile's state as the app builds it from device messages. That state is its
 * identity strings, a connector list searched by id, a configuration object filled in place,
 * schedule profiles that updateScheduleProfile replaces by id, and an authorization cache keyed by
 * string. Profiles and the cache use concurrent collections. The flags and featureUpdateIndex are
 * only stored here for callers to set and read. Message ids come from one counter shared by all
 * piles.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity.charge;

import cn.com.soltetor.x_smartcharge.mvp.model.ocpp.StatusNotificationReqOuterClass.StatusNotificationReq;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A charge pile as the app knows it: its identity from BootNotification, its connectors, its configuration
 * (feature), schedule profiles and authorization cache as read from the device.
 */
public class ChargePile {
    /**
     * One counter shared by every ChargePile, so ids are unique across piles, not within each
     * pile.
     */
    private static final AtomicInteger MESSAGE_ID = new AtomicInteger();

    private String chargePointModel;
    private String chargePointSerialNumber;
    private String chargePointVendor;
    private String firmwareVersion;
    /**
     * setConnectors replaces this list with the caller's own list rather than a copy, so later
     * changes to that list show up here.
     */
    private List<Connector> connectors = new ArrayList<>();
    private boolean localArea;
    private StatusNotificationReq.ChargePointStatus status;
    private boolean onInetnet = true;
    private boolean needReset;
    /**
     * Final, so the same object lives as long as the pile and is filled in place.
     */
    private final ChargePileFeature feature = new ChargePileFeature();
    private int featureUpdateIndex;
    /**
     * Starts true, so a new pile counts as needing its configuration; only the setter changes it.
     */
    private boolean featureNeedUpdate = true;
    /**
     * Copy-on-write: iteration sees a snapshot, so readers never get a
     * ConcurrentModificationException while updateScheduleProfile writes.
     */
    private final List<ScheduleProfile> scheduleProfiles = new CopyOnWriteArrayList<>();
    private boolean profileNeedUpdate = true;
    /**
     * A ConcurrentHashMap, so neither keys nor values may be null.
     */
    private final Map<String, AuthorizationItem> authorizationItems = new ConcurrentHashMap<>();
    private int currentConnectorId;
    private String currentValidIdTag;

    public ChargePile(String chargePointModel, String chargePointSerialNumber, String chargePointVendor, String firmwareVersion) {
        this.chargePointModel = chargePointModel;
        this.chargePointSerialNumber = chargePointSerialNumber;
        this.chargePointVendor = chargePointVendor;
        this.firmwareVersion = firmwareVersion;
    }

    /**
     * A new id for each message the app sends; the device answers with the same id.
     */
    public static int genMessageID() {
        // The first id is 1; after Integer.MAX_VALUE the counter wraps to Integer.MIN_VALUE.
        return MESSAGE_ID.incrementAndGet();
    }

    public void setChargePointModel(String chargePointModel) {
        this.chargePointModel = chargePointModel;
    }

    public String getChargePointSerialNumber() {
        return chargePointSerialNumber;
    }

    public void setChargePointSerialNumber(String chargePointSerialNumber) {
        this.chargePointSerialNumber = chargePointSerialNumber;
    }

    public void setChargePointVendor(String chargePointVendor) {
        this.chargePointVendor = chargePointVendor;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public void setConnectors(List<Connector> connectors) {
        this.connectors = connectors;
    }

    /**
     * The connector with this id, or null when the pile has none.
     */
    public Connector getConnector(int connectorId) {
        // Searches the list in order, so when two connectors share an id the first one wins.
        for (Connector connector : connectors)
            if (connector.connectorId == connectorId)
                return connector;
        return null;
    }

    public void setLocalArea(boolean localArea) {
        this.localArea = localArea;
    }

    public void setOnInetnet(boolean onInetnet) {
        this.onInetnet = onInetnet;
    }

    public void setNeedReset(boolean needReset) {
        this.needReset = needReset;
    }

    /**
     * Returns the live object rather than a copy, so calls to its parser methods change this
     * pile's configuration.
     */
    public ChargePileFeature getFeature() {
        return feature;
    }

    public int getFeatureUpdateIndex() {
        return featureUpdateIndex;
    }

    public void setFeatureUpdateIndex(int featureUpdateIndex) {
        this.featureUpdateIndex = featureUpdateIndex;
    }

    public boolean isFeatureNeedUpdate() {
        return featureNeedUpdate;
    }

    public void setFeatureNeedUpdate(boolean featureNeedUpdate) {
        this.featureNeedUpdate = featureNeedUpdate;
    }

    /**
     * Returns the live list, so anything added through it skips the id check in
     * updateScheduleProfile.
     */
    public List<ScheduleProfile> getScheduleProfiles() {
        return scheduleProfiles;
    }

    /**
     * Replaces the profile with the same id, or adds it.
     */
    public void updateScheduleProfile(ScheduleProfile profile) {
        // Example: with profiles of ids 1 and 2, a new profile with id 2 replaces index 1 and the
        // size stays 2; one with id 3 is appended, making 3.
        for (int i = 0; i < scheduleProfiles.size(); ++i) {
            if (scheduleProfiles.get(i).id == profile.id) {
                scheduleProfiles.set(i, profile);
                return;
            }
        }
        scheduleProfiles.add(profile);
    }

    public void setProfileNeedUpdate(boolean profileNeedUpdate) {
        this.profileNeedUpdate = profileNeedUpdate;
    }

    /**
     * Returned directly, so changes made by callers change the pile's cache.
     */
    public Map<String, AuthorizationItem> getAuthorizationItems() {
        return authorizationItems;
    }

    public void setCurrentConnectorId(int currentConnectorId) {
        this.currentConnectorId = currentConnectorId;
    }

    public String getCurrentValidIdTag() {
        return currentValidIdTag;
    }

    public void setCurrentValidIdTag(String currentValidIdTag) {
        this.currentValidIdTag = currentValidIdTag;
    }

    /**
     * Takes the status the pile last reported with StatusNotification.
     */
    public void setStatus(StatusNotificationReq.ChargePointStatus status) {
        this.status = status;
    }
}
