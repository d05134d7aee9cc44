// Stand-in for the VECore video SDK (com.vecore, closed, not served): MGroup.
package com.vecore.internal.editor.modal;

public class MGroup {
}
