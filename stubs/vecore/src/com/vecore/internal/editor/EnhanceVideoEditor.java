// Stand-in for the VECore video SDK (com.vecore, closed, not served): a picture size (its obfuscated inner class goto_).
package com.vecore.internal.editor;

public class EnhanceVideoEditor {
    public static class goto_ {
        public int width;
        public int height;

        public goto_(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }
}
