// Stand-in for the Alipay SDK's wallet-app signature record (not in the build): a wallet package
// name, the version number given with it and its signing certificate in hex.
package shared.sdk.pay.client.info;

public class AppSignatureInfo {
    public final String packageName;
    public final int version;
    public final String signature;

    public AppSignatureInfo(String packageName, int version, String signature) {
        this.packageName = packageName;
        this.version = version;
        this.signature = signature;
    }
}
