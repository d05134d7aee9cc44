/*
 * Declares a callback that receives native log lines and answers per-id recovery queries.
 */
package com.tencent.mmkv;

public interface OooO0O0 {
    void mmkvLog(MMKVLogLevel level, String file, int line, String function, String message);

    MMKVRecoverStrategic OooO0O0(String id);

    MMKVRecoverStrategic OooO0OO(String id);
}
