// Stand-in for the HiAnalytics SDK's device id reader (the slice names it in this package; no file
// holds it): the same reads as the other slice's app.device.identity.DeviceIdReader.
package app.identity;

import android.content.Context;
import android.util.Pair;

import app.device.identity.DeviceIdReader;

final class DeviceIds {

    static Pair<String, String> readIdPair(Context context) {
        return DeviceIdReader.readKeySaltPair(context);
    }

    static String readUdid() {
        return DeviceIdReader.readUdid();
    }

    static String readSerial(Context context) {
        return DeviceIdReader.readSn(context);
    }

    static String readImei(Context context) {
        return DeviceIdReader.readImei(context);
    }
}
