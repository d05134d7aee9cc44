package com.google.android.gms.internal.mlkit_vision_face;

import java.io.IOException;

/**
 * Shared encoder for ClientLibraryInfo values. The private constructor leaves INSTANCE as the only
 * object.
 */
final class ClientLibraryInfoEncoder implements com.google.firebase.encoders.OooO0OO {

    static final ClientLibraryInfoEncoder INSTANCE = new ClientLibraryInfoEncoder();

    // Builds the field descriptors; the built descriptors are not kept.
    static {
        // The six fields get tags 1 through 6 in this order: pipelineNamespace 1, name 2,
        // clientLibraryName 3, clientLibraryVersion 4, minClientLibraryVersion 5,
        // maxClientLibraryVersion 6. Adding a field needs the next unused tag, 7, rather than one
        // already listed. Renumbering an existing field changes which tag it pairs with.
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 pipelineNamespaceBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("pipelineNamespace");
        FieldTagBuilder pipelineNamespaceTag = new FieldTagBuilder();
        pipelineNamespaceTag.setTag(1);
        pipelineNamespaceBuilder.OooO0O0(pipelineNamespaceTag.build());
        pipelineNamespaceBuilder.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 nameBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("name");
        FieldTagBuilder nameTag = new FieldTagBuilder();
        nameTag.setTag(2);
        nameBuilder.OooO0O0(nameTag.build());
        nameBuilder.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 clientLibraryNameBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("clientLibraryName");
        FieldTagBuilder clientLibraryNameTag = new FieldTagBuilder();
        clientLibraryNameTag.setTag(3);
        clientLibraryNameBuilder.OooO0O0(clientLibraryNameTag.build());
        clientLibraryNameBuilder.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 clientLibraryVersionBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("clientLibraryVersion");
        FieldTagBuilder clientLibraryVersionTag = new FieldTagBuilder();
        clientLibraryVersionTag.setTag(4);
        clientLibraryVersionBuilder.OooO0O0(clientLibraryVersionTag.build());
        clientLibraryVersionBuilder.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 minClientLibraryVersionBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("minClientLibraryVersion");
        FieldTagBuilder minClientLibraryVersionTag = new FieldTagBuilder();
        minClientLibraryVersionTag.setTag(5);
        minClientLibraryVersionBuilder.OooO0O0(minClientLibraryVersionTag.build());
        minClientLibraryVersionBuilder.OooO00o();
        com.google.firebase.encoders.OooO0O0.OooO0O0_2 maxClientLibraryVersionBuilder = com.google.firebase.encoders.OooO0O0.OooO00o("maxClientLibraryVersion");
        FieldTagBuilder maxClientLibraryVersionTag = new FieldTagBuilder();
        maxClientLibraryVersionTag.setTag(6);
        maxClientLibraryVersionBuilder.OooO0O0(maxClientLibraryVersionTag.build());
        maxClientLibraryVersionBuilder.OooO00o();
    }

    private ClientLibraryInfoEncoder() {
    }

    @Override // com.google.firebase.encoders.OooO0OO
    public final void OooO00o(Object obj, Object obj2) throws IOException {
        // The arguments must be a ClientLibraryInfo and the encoding context. Other types raise
        // ClassCastException at these casts.
        ClientLibraryInfo clientLibraryInfo = (ClientLibraryInfo) obj;
        com.google.firebase.encoders.OooO0o_2 context = (com.google.firebase.encoders.OooO0o_2) obj2;
        throw null;
    }
}
