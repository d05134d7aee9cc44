// Stand-in for the ML Kit internal builder of mlkit_common's ModelOptions, which no file of the tree holds;
// written from its user (ModelOptions' static block): two switches and build, which hands them and the
// (here always empty) option list to ModelOptions' constructor.
package com.google.android.gms.internal.mlkit_common;

final class SourcePolicyBuilder {
    private boolean limit;
    private boolean fallback;

    // The parameter is unused; it only marks this constructor.
    SourcePolicyBuilder(Object marker) {
    }

    final SourcePolicyBuilder enableLimit() {
        this.limit = true;
        return this;
    }

    final SourcePolicyBuilder enableFallback() {
        this.fallback = true;
        return this;
    }

    final ModelOptions build() {
        return new ModelOptions(this.limit, this.fallback, new OooOOOO().OooO0Oo(), null);
    }
}
