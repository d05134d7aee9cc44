// Stand-in for the VECore video SDK (com.vecore, closed, not served): Watermark.
package com.vecore.models;

public class Watermark {
}
