package cn.com.soltetor.x_smartcharge.app.utils;

import cn.com.soltetor.x_smartcharge.app.service.WifiDirectService;
import cn.com.soltetor.x_smartcharge.mvp.model.entity.charge.ChargePile;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.zip.CRC32;

/**
 * The charge pile the app works with, and the firmware file it serves to piles on the local network.
 */
public class ChargePileUtil {
    static final int FRAG_LEN = 1024;

    /**
     * A firmware image cut into fragments of frag_len bytes (the last one padded with 0xFF when served).
     */
    public static class FirmwareFile {
        public int version;
        public long crc;
        public int len;
        public int frag_len = FRAG_LEN;
        public int frag_num;
        public byte[] bin = new byte[0];
        public int cur_frag_id;
    }

    private static FirmwareFile firmwareFile = new FirmwareFile();

    /**
     * The pile of the first connected local worker, or null while none is connected.
     */
    public static ChargePile getInstance() {
        synchronized (WifiDirectService.mBackWorkers) {
            for (WifiDirectService.DeviceBackgroundWorker worker : WifiDirectService.mBackWorkers.values())
                if (worker.getChargePile() != null)
                    return worker.getChargePile();
        }
        return null;
    }

    public static FirmwareFile getFirmwareFile() {
        return firmwareFile;
    }

    /**
     * Makes the firmware file at this path, of this version, the one served to the piles.
     */
    public static void loadFirmwareFile(String path, int version) throws IOException {
        FirmwareFile file = new FirmwareFile();
        file.version = version;
        file.bin = Files.readAllBytes(Paths.get(path));
        file.len = file.bin.length;
        file.crc = getCrc32(file.bin);
        file.frag_num = (file.len + file.frag_len - 1) / file.frag_len;
        firmwareFile = file;
    }

    public static long getCrc32(byte[] data) {
        CRC32 crc32 = new CRC32();
        crc32.update(data);
        return crc32.getValue();
    }
}
