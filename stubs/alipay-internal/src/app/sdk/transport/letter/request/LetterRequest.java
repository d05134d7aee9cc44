// Stand-in for the Alipay SDK's config request (the slice names it under this package; no file holds
// it): the Alipay gateway cannot be had here, so every send fails with an IOException.
package app.sdk.transport.letter.request;

import android.content.Context;

import java.io.IOException;

import app.net.transport.letter.Letter;

public class LetterRequest {
    public Letter send(Context context) throws IOException {
        throw new IOException("no Alipay gateway");
    }
}
