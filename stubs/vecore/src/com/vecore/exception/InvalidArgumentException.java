// Stand-in for the VECore video SDK (com.vecore, closed, not served): thrown when a media source or
// argument can't be used.
package com.vecore.exception;

public class InvalidArgumentException extends Exception {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
