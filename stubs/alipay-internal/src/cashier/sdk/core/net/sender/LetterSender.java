// Stand-in for the Alipay cashier's log sender (not in the build): the Alipay gateway cannot be had
// here, so every send fails with an IOException and the caller keeps the record for later.
package cashier.sdk.core.net.sender;

import android.content.Context;

import java.io.IOException;

public class LetterSender {
    public String send(Context context, String data) throws IOException {
        throw new IOException("no Alipay gateway");
    }
}
