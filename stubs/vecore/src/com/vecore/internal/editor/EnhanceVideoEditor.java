// Stand-in for the VECore video SDK (com.vecore, closed, not served): EnhanceVideoEditor.
package com.vecore.internal.editor;

public class EnhanceVideoEditor {
}
