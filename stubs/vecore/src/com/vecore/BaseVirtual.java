// Stand-in for the VECore video SDK (com.vecore, closed, not served): BaseVirtual.
package com.vecore;

public class BaseVirtual {
}
