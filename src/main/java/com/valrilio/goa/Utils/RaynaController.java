/*
 * Holds one static, non-final switch, on by default, that any code can change at run time.
 */
package com.valrilio.goa.Utils;

public class RaynaController {

    /** When set, screens install DefaultExceptionHandler for uncaught exceptions. */
    public static boolean isHandleException = true;
}
