package com.garsalix.teleprompter.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Shares one file through the system chooser (ACTION_SEND with read permission on the URI).
 */
public class SystemShare {

    private final Context context;
    private final String type;
    private final Uri fileUri;
    private final String title;

    private SystemShare(ShareBuilder builder) {
        this.context = builder.context;
        this.type = builder.type;
        this.fileUri = builder.fileUri;
        this.title = builder.title;
    }

    public void shareBySystem() {
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType(type);
        send.putExtra(Intent.EXTRA_STREAM, fileUri);
        // Lets the receiving app read a FileProvider content URI, which it could not open
        // otherwise.
        send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        Intent chooser = Intent.createChooser(send, title);
        // Starting an activity from a context that is not an activity needs a new task, and
        // without this flag the start throws.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }

    public static class ShareBuilder {
        private final Context context;
        private String type = "*/*";
        private Uri fileUri;
        private String title;

        public ShareBuilder(Context context) {
            this.context = context;
        }

        public ShareBuilder setType(String type) {
            this.type = type;
            return this;
        }

        public ShareBuilder setFileUri(Uri fileUri) {
            this.fileUri = fileUri;
            return this;
        }

        public ShareBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public SystemShare build() {
            return new SystemShare(this);
        }
    }
}
