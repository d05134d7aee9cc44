// Stand-in for the VECore video SDK (com.vecore, closed, not served): thrown when a call comes in a
// state that does not allow it.
package com.vecore.exception;

public class InvalidStateException extends Exception {
    public InvalidStateException(String message) {
        super(message);
    }
}
