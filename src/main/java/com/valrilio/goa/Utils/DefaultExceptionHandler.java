/*
 * Keeps one Activity for its whole life, so on any thread's crash that Activity's class is the one
 * relaunched, whichever screen failed, and the exception is never passed on to an earlier handler.
 */
package com.valrilio.goa.Utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

/** Logs an uncaught exception, then restarts the given screen in a new task and ends this process. */
public class DefaultExceptionHandler implements Thread.UncaughtExceptionHandler {

    private final Activity activity;

    public DefaultExceptionHandler(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e("DefaultExceptionHandler", "uncaught exception in " + thread.getName(), ex);
        Intent intent = new Intent(activity, activity.getClass());
        // CLEAR_TASK only works together with NEW_TASK; the pair drops the old back stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // The start request is already handed to the system when the process ends.
        Process.killProcess(Process.myPid());
    }
}
