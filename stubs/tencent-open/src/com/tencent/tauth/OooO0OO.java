// Stand-in for the Tencent Open SDK's UI listener under its obfuscated name (the closed SDK is not in
// the build): told the answer of an Open API request, or its failure.
package com.tencent.tauth;

public interface OooO0OO {
    void onComplete(Object response);

    void onError(Exception e);
}
