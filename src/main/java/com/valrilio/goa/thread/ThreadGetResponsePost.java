/*
 * One-shot request task: doInBackground does the blocking POST and reads the whole reply, then
 * onPostExecute, which AsyncTask runs on the UI thread, wraps the result in a message with what 0.
 * The receiving handler only has to test for null.
 */
package com.valrilio.goa.thread;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Handler;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * POSTs a JSON body to a URL off the UI thread and hands the reply body to the handler as msg.obj
 * (a String), or null when the request fails.
 */
public class ThreadGetResponsePost extends AsyncTask<Void, Void, String> {

    private final Handler handler;
    private final String url;
    private final String body;

    public ThreadGetResponsePost(Context context, Handler handler, String url, String body) {
        this.handler = handler;
        this.url = url;
        this.body = body;
    }

    @Override
    protected String doInBackground(Void... params) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            // Needed before getOutputStream so that a request body is sent.
            connection.setDoOutput(true);
            OutputStream out = connection.getOutputStream();
            out.write(body.getBytes("UTF-8"));
            out.close();
            // The \A delimiter makes the whole stream one token, so one next() reads the full
            // reply; an empty body has no token and gives "".
            Scanner scanner = new Scanner(connection.getInputStream(), "UTF-8").useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        } catch (IOException e) {
            Log.e("ThreadGetResponsePost", "request to " + url + " failed", e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        handler.obtainMessage(0, response).sendToTarget();
    }
}
