// Stand-in for an ML Kit internal value class of mlkit_common that no file of the tree holds (EventMetadata's
// field 1); written from its encoder ModelDownloadEncoder, which reads only its field 1 (modelInfo, the
// ModelInfoRecord that ModelEncoder writes) through getModelInfo.
package com.google.android.gms.internal.mlkit_common;

class InferenceEventWrapper {
    private final ModelInfoRecord modelInfo;

    InferenceEventWrapper(ModelInfoRecord modelInfo) {
        this.modelInfo = modelInfo;
    }

    final ModelInfoRecord getModelInfo() {
        return this.modelInfo;
    }
}
