/*
 * Returns a fixed version string for this library.
 */
package com.torsatra.liveness.utils;

public class VersionUtil {

    public static String getLibVersion(){
        return "1.1.6";
    }
}
