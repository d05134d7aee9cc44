/*
 * Assembles the upload payload for a batch of events. generateUploadData fills a builder from
 * BaseUploader with a signed header, a device record, report info, a source and the event list.
 * Each part starts from a BaseUploader base object and is then extended with identifiers from
 * DeviceIdProvider and settings from ConfigValues, keyed by app id and package name. mergeMaps
 * separately produces the request header map, merging base headers with per-app custom ones.
 */
package upload.data;

import app.config.access.AppEnvironment;
import app.config.access.ConfigValues;
import app.device.identity.DeviceIdProvider;
import hms.analytics.sdk.core.common.model.data.FieldDescriptorBuilder;
import hms.analytics.sdk.core.common.model.data.UploadEvent;
import hms.analytics.sdk.core.common.base.BaseUploader;
import hms.analytics.sdk.core.common.base.SystemConfig;
import app.log.LogUtil2;
import hms.analytics.sdk.core.bean.AnalyticsRecord;
import hms.analytics.sdk.core.bean.ReportInfo;
import hms.analytics.sdk.core.bean.RequestHeader;

import android.util.Pair;

import com.huawei.hianalytics.ab.bc.bc.ab;
import com.huawei.hianalytics.ab.cd.ab.OooO00o;

import java.util.List;
import java.util.Map;

public class UploadDataBuilder extends BaseUploader {
    protected static AnalyticsRecord buildRecord(String appId, String referrer) {
        AnalyticsRecord record = BaseUploader.createRecord(appId, referrer);
        OooO00o deviceId = DeviceIdProvider.getInstance().resolveIdentity(appId, referrer);
        // Which uuid is used depends on ConfigValues.isRequired for this app id and referrer pair.
        record.setUuid(DeviceIdProvider.getInstance().getUuid(ConfigValues.isRequired(appId, referrer)));
        record.setAddress(ConfigValues.getAddress(appId, referrer));
        record.setHash(DeviceIdProvider.getInstance().getHashValue(appId, referrer));

        // Only one of serial number, IMEI or UDID is set, chosen by the type that deviceId
        // reports. Any other type leaves all three unset.
        switch (deviceId.OooO00o()) {
            case SN:
                record.setSerialNumber(deviceId.OooO0O0());
                break;
            case IMEI:
                record.setImei(deviceId.OooO0O0());
                break;
            case UDID:
                record.setUdid(deviceId.OooO0O0());
                break;
        }
        return record;
    }

    public static FieldDescriptorBuilder generateUploadData(List<UploadEvent> events, String appId, String packageName,
                                                            String udid, String url) {
        LogUtil2.info("hmsSdk", "generate UploadData");
        FieldDescriptorBuilder uploadData = BaseUploader.createBuilder();
        // A null builder ends generation: the caller gets null and none of the parts are built.
        if (uploadData == null) {
            return null;
        }
        uploadData.setHeader(buildHeader(SystemConfig.getInstance().getToken(), appId, packageName, udid));
        // The package name serves as the referrer argument, so the record's lookups use the same
        // key pair as the header and the report info.
        uploadData.setRecord(buildRecord(appId, packageName));
        uploadData.setReportInfo(buildReportInfo(packageName, appId, url));
        uploadData.setSource(ConfigValues.getSource(appId, packageName));
        uploadData.setRecords(events);
        return uploadData;
    }

    /**
     * 构建请求数据的请求头
     *
     * @return 请求头
     */
    protected static RequestHeader buildHeader(String token, String appId, String referrer, String exts) {
        RequestHeader header = BaseUploader.createHeader(token, appId, referrer, exts);

        String uuid = DeviceIdProvider.getInstance().getUuid(ConfigValues.isRequired(appId, referrer));
        // The timestamp is read once, so the value written to the header matches the one mixed
        // into the seed.
        long timestamp = System.currentTimeMillis();

        // The parts are joined as strings. For example, model "M1", uuid "u" and timestamp 1000
        // give "M1u1000".
        String seed = AppEnvironment.getModel() + uuid + timestamp;

        // The seed is replaced by the result of OooO0OO, and that result becomes the header's
        // sign.
        seed = com.huawei.hianalytics.ab.bc.ab.bc.OooO00o().OooO0OO(seed);

        header.setTimestamp(String.valueOf(timestamp));
        header.setSign(seed);

        return header;
    }

    /**
     * 构建请求数据的请求信息
     *
     * @return ReportInfo
     */
    protected static ReportInfo buildReportInfo(String packageName, String appId, String sdkVersion) {
        ReportInfo reportInfo = BaseUploader.createReportInfo(packageName, appId, sdkVersion);
        // The pair's first element is taken as the device id and the second as its type. Both are
        // cast to String.
        Pair pair = DeviceIdProvider.getInstance().getDeviceIdPair(appId, packageName);
        String deviceId = (String) pair.first;
        String deviceIdType = (String) pair.second;

        reportInfo.setDeviceId(deviceId);
        reportInfo.setDeviceIdType(deviceIdType);
        reportInfo.setVersion(ab.OooO0oO());
        reportInfo.setEncodedValue(DeviceIdProvider.getInstance().getEncodedValue(appId, packageName));
        return reportInfo;
    }

    /**
     * 合并标准 Headers 和自定义 Headers，以便上报服务端
     */
    public static Map<String, String> mergeMaps(String appId, String packageName, String udid) {
        Map<String, String> requestHeaders = BaseUploader.getBaseHeaders(appId, udid);
        Map<String, String> customHeaders = ConfigValues.getHeaders(appId, packageName);
        if (customHeaders == null) {
            // When there are no custom headers, the base headers are returned unchanged.
            return requestHeaders;
        }
        // Because putAll overwrites, a custom header replaces a base header with the same name.
        requestHeaders.putAll(customHeaders);
        return requestHeaders;
    }
}
