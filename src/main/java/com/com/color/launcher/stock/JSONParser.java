/*
 * Sends one HTTP request with UTF-8 form-encoded parameters and parses the whole response body as
 * a JSON object. Parameters go in the query string for GET and in the request body for POST. Each
 * failure path logs or prints, then ends in a null result, and a connection that was opened is
 * disconnected in the finally block.
 */
package com.com.color.launcher.stock;

import android.util.Log;

import org.apache.http.NameValuePair;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;

public class JSONParser {

    /**
     * GET sends the params form-encoded in the query, POST in the body. Returns null when the
     * request fails, the answer is not 200 or it is not a JSON object.
     */
    public JSONObject makeHttpRequest(String url, String method, List<NameValuePair> params) {
        HttpURLConnection connection = null;
        try {
            StringBuilder query = new StringBuilder();
            // Builds name=value pairs joined by '&'; for q="red cars" and page=2 this gives
            // q=red+cars&page=2, since URLEncoder turns spaces into '+'.
            for (NameValuePair param : params) {
                if (query.length() > 0) {
                    query.append('&');
                }
                query.append(URLEncoder.encode(param.getName(), "UTF-8"));
                query.append('=');
                query.append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            if (method.equals("GET")) {
                url += "?" + query;
            }
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod(method);
            if (method.equals("POST")) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
                OutputStream out = connection.getOutputStream();
                out.write(query.toString().getBytes("UTF-8"));
                out.close();
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.d("JSON Parser", "Answer " + connection.getResponseCode() + " from " + url);
                return null;
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"));
            StringBuilder sb = new StringBuilder();
            String line;
            while ((line = reader.readLine()) != null) {
                // readLine strips line ends, so a newline is put back after each line to keep
                // tokens that span lines apart.
                sb.append(line).append('\n');
            }
            reader.close();
            return new JSONObject(sb.toString());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Runs on the early non-200 return too, so no path leaves the connection open.
            if (connection != null) {
                connection.disconnect();
            }
        }
        // Reached only after an IOException or JSONException was caught.
        return null;
    }
}
