// Stand-in for the VECore video SDK (com.vecore, closed, not served): a template layer with the callback
// that draws it (its obfuscated getter darkness()).
package com.vecore.models.internal;

import com.vecore.models.AEFragmentInfo;

public class LayerInfoImpl implements AEFragmentInfo.LayerInfo {
    private AEFragmentInfo.LayerCallBack callBack;

    public AEFragmentInfo.LayerCallBack darkness() {
        return callBack;
    }
}
