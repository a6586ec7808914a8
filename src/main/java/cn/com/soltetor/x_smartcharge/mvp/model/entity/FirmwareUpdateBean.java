/*
 * Models firmware update data parsed from JSON with Gson. An IsUpdatingEntity holds an updating
 * flag and a process id. A CpFirmwareEntity describes a firmware image by version, lengths,
 * checksum, type, status, model and url. Each of the three classes has a static helper that turns
 * a JSON array string into an ArrayList of its own type. Fields are private, and Gson fills them
 * by name through reflection, so renaming a field changes the JSON key it reads.
 */
package cn.com.soltetor.x_smartcharge.mvp.model.entity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class FirmwareUpdateBean implements Serializable {

    private IsUpdatingEntity isUpdating;
    private CpFirmwareEntity cpFirmware;

    /**
     * The anonymous TypeToken subclass captures ArrayList<FirmwareUpdateBean>, which a class
     * literal can't express after erasure; without it Gson would produce untyped maps. A null
     * string yields null, and malformed JSON makes Gson throw JsonSyntaxException.
     */
    public static List<FirmwareUpdateBean> arrayFirmwareUpdateBeanFromData(String str) {

        Type listType = new TypeToken<ArrayList<FirmwareUpdateBean>>() {
        }.getType();

        // A new Gson is built on every call, so no parser instance is shared between calls.
        return new Gson().fromJson(str, listType);
    }

    public IsUpdatingEntity getIsUpdating() {
        return isUpdating;
    }

    public void setIsUpdating(IsUpdatingEntity isUpdating) {
        this.isUpdating = isUpdating;
    }

    public CpFirmwareEntity getCpFirmware() {
        return cpFirmware;
    }

    public void setCpFirmware(CpFirmwareEntity cpFirmware) {
        this.cpFirmware = cpFirmware;
    }

    /**
     * Static nested, so it can be created without an outer instance; it is Serializable like its
     * parent, so serializing a FirmwareUpdateBean can include it.
     */
    public static class IsUpdatingEntity implements Serializable {

        private int processId;
        private boolean updating;

        /**
         * Same Gson list helper as the outer class, typed for this entity.
         */
        public static List<IsUpdatingEntity> arrayIsUpdatingEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<IsUpdatingEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        /**
         * Gson maps the JSON key updating to this field; the getter is named isUpdating following
         * the boolean accessor convention.
         */
        public boolean isUpdating() {
            return updating;
        }

        public void setUpdating(boolean updating) {
            this.updating = updating;
        }

        public int getProcessId() {
            return processId;
        }

        public void setProcessId(int processId) {
            this.processId = processId;
        }
    }

    /**
     * Static nested and Serializable for the same reasons as IsUpdatingEntity.
     */
    public static class CpFirmwareEntity implements Serializable {

        /**
         * Typed Object, so Gson fills it with whatever JSON shape arrives, such as a map, list,
         * string, number, boolean or null.
         */
        private Object firmware;
        /**
         * Held as a long because an unsigned 32-bit CRC can reach 0xFFFFFFFF, which is above
         * Integer.MAX_VALUE.
         */
        private long crc32;
        private String version;
        private String firmwareName;
        private int versionNumber;
        private long magicNumber;
        private int binLen;
        private int id;
        private int status;
        private int type;
        private String description;
        private String model;
        private String info;
        private String url;
        private int len;

        /**
         * Same list helper again, typed for arrays of firmware descriptions; a null string yields
         * null.
         */
        public static List<CpFirmwareEntity> arrayCpFirmwareEntityFromData(String str) {

            Type listType = new TypeToken<ArrayList<CpFirmwareEntity>>() {
            }.getType();

            return new Gson().fromJson(str, listType);
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public long getMagicNumber() {
            return magicNumber;
        }

        public void setMagicNumber(long magicNumber) {
            this.magicNumber = magicNumber;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public int getVersionNumber() {
            return versionNumber;
        }

        public void setVersionNumber(int versionNumber) {
            this.versionNumber = versionNumber;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public long getCrc32() {
            return crc32;
        }

        public void setCrc32(long crc32) {
            this.crc32 = crc32;
        }

        public int getLen() {
            return len;
        }

        public void setLen(int len) {
            this.len = len;
        }

        public String getFirmwareName() {
            return firmwareName;
        }

        public void setFirmwareName(String firmwareName) {
            this.firmwareName = firmwareName;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public int getBinLen() {
            return binLen;
        }

        public void setBinLen(int binLen) {
            this.binLen = binLen;
        }

        public Object getFirmware() {
            return firmware;
        }

        public void setFirmware(Object firmware) {
            this.firmware = firmware;
        }
    }
}
