/*
 * Holds global ids; accessId copies pushAccessId once, at class initialization, and does not
 * follow later changes.
 */
package com.sellabex.consumer;

public class AppConfig {
    public static long pushAccessId = 0L;
    public static long accessId = pushAccessId;
}
