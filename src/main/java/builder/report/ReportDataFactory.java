/*
 * Assembles the upload payload for a batch of log records: generateUploadData takes an empty
 * payload from the base class, then fills in a header, a request, an info block, an upload mode
 * and the records. Each section starts from a base-class object and is completed with identifiers
 * from the IdentityManager singleton and with values read through ProfileReader. The header
 * carries a signature over the package name, uuid and timestamp. mergeParams separately layers
 * profile entries over default parameters.
 */
package builder.report;

import app.analytics.sdk.core.common.base.ConfigHolder;
import app.analytics.sdk.core.common.base.ReportDataBase;
import app.log.LogUtil2;
import app.analytics.sdk.core.common.upload.data.FieldDescriptorBuilder;
import app.analytics.sdk.core.common.upload.data.LogInfo;
import app.settings.store.AppInfo;
import app.settings.store.ProfileReader;
import app.identity.IdentityManager;
import app.analytics.sdk.core.model.ReportHeader;
import app.analytics.sdk.core.model.ReportInfo;
import app.analytics.sdk.core.model.ReportRequest;

import android.util.Pair;

import com.huawei.hianalytics.mn.no.no.mn;

import java.util.List;
import java.util.Map;

/**
 * 数据上报
 */
public class ReportDataFactory extends ReportDataBase {

    /**
     * Starts from the base request and adds uuid, mode and secondary id; the resolved identifier
     * is then copied into exactly one of the udid, imei or sn fields, chosen by the kind it
     * reports.
     */
    protected static ReportRequest buildRequest(String useAndroidID, String dataPrefix) {
        ReportRequest reportRequest = ReportDataBase.createRequest(useAndroidID, dataPrefix);
        com.huawei.hianalytics.mn.op.mn.OooO00o resolvedId = IdentityManager.getInstance().resolveId(useAndroidID, dataPrefix);
        reportRequest.setUuid(IdentityManager.getInstance().getUuid(ProfileReader.isAvailable(useAndroidID, dataPrefix)));
        reportRequest.setMode(ProfileReader.getMode(useAndroidID, dataPrefix));
        reportRequest.setSecondaryId(IdentityManager.getInstance().deriveSecondary(useAndroidID, dataPrefix));
        switch (resolvedId.OooO00o()) {
            case UDID:
                reportRequest.setUdid(resolvedId.OooO0O0());
                break;
            case IMEI:
                reportRequest.setImei(resolvedId.OooO0O0());
                break;
            case SN:
                reportRequest.setSn(resolvedId.OooO0O0());
                break;
            // Any other kind leaves all three identifier fields unset, so the request carries only
            // the uuid and secondary id.
            default:
                break;
        }
        return reportRequest;
    }

    public static FieldDescriptorBuilder generateUploadData(List<LogInfo> logInfoList, String dataPrefix, String serviceCountry, String useAndroidID, String uploadAndroidID) {
        LogUtil2.info("hmsSdk", "generate UploadData");
        FieldDescriptorBuilder uploadData = ReportDataBase.createUploadData();
        // A null from createUploadData aborts the whole build, so callers of generateUploadData
        // must handle a null result.
        if (uploadData == null) {
            return null;
        }
        uploadData.setHeader(buildHeader(ConfigHolder.getInstance().getAppId(), dataPrefix, serviceCountry, useAndroidID));
        uploadData.setRequest(buildRequest(dataPrefix, serviceCountry));
        uploadData.setInfo(buildInfo(serviceCountry, dataPrefix, uploadAndroidID));
        uploadData.setMode(ProfileReader.getUploadMode(dataPrefix, serviceCountry));
        // The record list is attached as given, after the sections that describe it are in place.
        uploadData.setData(logInfoList);
        return uploadData;
    }

    protected static ReportHeader buildHeader(String appId, String dataPrefix, String serviceCountry, String useAndroidID) {
        ReportHeader reportHeader = ReportDataBase.createHeader(appId, dataPrefix, serviceCountry, useAndroidID);
        String uuid = IdentityManager.getInstance().getUuid(ProfileReader.isAvailable(dataPrefix, serviceCountry));
        // The clock is read once and that value is used both in the signed message and in the
        // header's timestamp field, so the sent timestamp always matches the signed one; reading
        // it twice could make them differ.
        long currentTimeMillis = System.currentTimeMillis();
        // The message is a plain concatenation with no separators, for example package "pkg", uuid
        // "u1" and millis 234 give "pkgu1234".
        StringBuilder messageBuilder = new StringBuilder();
        messageBuilder.append(AppInfo.getPackageName());
        messageBuilder.append(uuid);
        messageBuilder.append(currentTimeMillis);
        String sign = com.huawei.hianalytics.mn.no.mn.no.OooO00o().OooO0OO(messageBuilder.toString());
        reportHeader.setTimestamp(String.valueOf(currentTimeMillis));
        reportHeader.setSign(sign);
        return reportHeader;
    }

    protected static ReportInfo buildInfo(String serviceCountry, String dataPrefix, String useAndroidID) {
        ReportInfo reportInfo = ReportDataBase.createInfo(serviceCountry, dataPrefix, useAndroidID);
        // The pair's first element becomes the user id and its second the device id.
        Pair<String, String> tokenPair = IdentityManager.getInstance().loadOrCreateTokens(dataPrefix, serviceCountry);
        reportInfo.setUserId(tokenPair.first);
        reportInfo.setDeviceId(tokenPair.second);
        reportInfo.setReportType(mn.OooO0oO());
        reportInfo.setExtra(IdentityManager.getInstance().deriveValue(dataPrefix, serviceCountry));
        return reportInfo;
    }

    /**
     * Profile entries override default parameters that share a key, because putAll writes them
     * last; when the profile yields null, the defaults are returned unchanged.
     */
    public static Map<String, String> mergeParams(String dataPrefix, String serviceCountry, String useAndroidID) {
        Map<String, String> defaultparams = ReportDataBase.createParams(dataPrefix, useAndroidID);
        Map<String, String> customParams = ProfileReader.getEntries(dataPrefix, serviceCountry);
        if (customParams == null) {
            return defaultparams;
        }
        defaultparams.putAll(customParams);
        return defaultparams;
    }
}
