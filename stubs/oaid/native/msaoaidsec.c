/* Stand-in for libmsaoaidsec.so, the native library of the MSA OAID SDK (a device-id service that
 * can't be had). The app loads it with System.loadLibrary("msaoaidsec"); this one only answers the
 * JNI version, so that the load succeeds on the machine it is built on. */
#include <jni.h>

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    (void) vm;
    (void) reserved;
    return JNI_VERSION_1_6;
}
