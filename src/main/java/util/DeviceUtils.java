package util;

import java.util.UUID;

import io.paperdb.Paper;

public class DeviceUtils {

    /**
     * An id made once for this install and kept.
     */
    public static synchronized String getDeviceId() {
        String id = Paper.book().read("device_id");
        if (id == null) {
            id = UUID.randomUUID().toString();
            Paper.book().write("device_id", id);
        }
        return id;
    }
}
