// Stand-in for the VECore video SDK (com.vecore, closed, not served): a group of animation layers drawn
// together by its renderer.
package com.vecore.internal.editor.modal;

public class MGroup {
}
