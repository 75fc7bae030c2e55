/*
 * Runs one HTTP request off the main thread and returns the response body through an AsyncResponse
 * callback. A caller assigns delegate, then executes the task with the URL and optionally GET or
 * POST; doInBackground reads the body as text and onPostExecute forwards it to the delegate.
 */
package com.wa.hcc.mis.utils;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import org.apache.commons.io.IOUtils;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;

public class CallAPI extends AsyncTask<String, String, String> {

    public static final String GET = "GET";
    public static final String POST = "POST";
    private static final String TAG = CallAPI.class.getName();
    public AsyncResponse delegate = null;

    @Override
    protected String doInBackground(String... params) {
        // The URL is read before the try block, so calling with no parameters throws instead of
        // producing a result string.
        String urlString = params[0]; // URL to call
        // GET is used when no method is given; a string other than GET or POST skips both branches
        // and yields null.
        String requestType = CallAPI.GET;
        if (params.length > 1) {
            requestType = params[1];
        }
        String resultToDisplay = null;
        InputStream in = null;
        try {
            if (requestType.equals(CallAPI.GET)) {
                URL url = new URL(urlString);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
                in = new BufferedInputStream(urlConnection.getInputStream());
                resultToDisplay = IOUtils.toString(in, "UTF-8");
            } else if (requestType.equals(CallAPI.POST)) {
                HttpClient client = new DefaultHttpClient();
                HttpPost post = new HttpPost(urlString);
                Log.i(TAG, post.toString());
                HttpResponse response = client.execute(post);
                resultToDisplay = EntityUtils.toString(response.getEntity());
                client.getConnectionManager().shutdown();
            }
        } catch (Exception e) {
            // On any failure the result becomes the exception's message, which may be null and
            // reaches the delegate in place of a body.
            resultToDisplay = e.getMessage();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignore) {
                }
            }
        }
        return resultToDisplay;
    }

    @Override
    protected void onPostExecute(String result) {
        // Runs on the main thread after doInBackground; with no delegate set, the result is
        // dropped.
        if (delegate != null) {
            delegate.processFinish(result);
        }
    }

}
