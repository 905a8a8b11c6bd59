/*
 * Fetches one page of wallpaper search results off the main thread and reports them to
 * StockActivity. doInBackground sends a GET with q set to the type and page set to the page
 * number. It then maps each entry of the response's hits array to a PixalData holding thumbnail,
 * image and page URLs. onPostExecute either refreshes the activity's list or reports the failure.
 * The cancel flag is read only in onPostExecute, so a cancelled task still downloads and parses.
 */
package com.com.color.launcher.stock;

import android.os.AsyncTask;
import android.util.Log;
import android.widget.FrameLayout;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads one page of the server's search for a type and hands the wallpapers to the activity.
 */
public class LoadJSonDataStock extends AsyncTask<String, String, ArrayList<PixalData>> {
    /**
     * Keys read from the response: the array of results and, in each entry, the three URL fields.
     */
    public static final String TAG_HITS = "hits";
    public static final String TAG_THUMB = "previewURL";
    public static final String TAG_IMAGE = "largeImageURL";
    public static final String TAG_WEBSITE = "pageURL";
    JSONParser jParser = new JSONParser();
    StockActivity activity;
    int page;
    String type;
    boolean cancelLoad;

    public LoadJSonDataStock(StockActivity activity, int page, String type, FrameLayout layoutLostConnect, boolean flag) {
        super();
        this.activity = activity;
        this.page = page;
        this.type = type;
    }

    /**
     * Drops the result: once set, onPostExecute neither refreshes the list nor shows the dialog.
     */
    public void setCancelLoad() {
        cancelLoad = true;
    }

    @Override
    protected ArrayList<PixalData> doInBackground(String... args) {
        List<NameValuePair> params = new ArrayList<NameValuePair>();
        params.add(new BasicNameValuePair("q", type));
        params.add(new BasicNameValuePair("page", String.valueOf(page)));
        JSONObject json = jParser.makeHttpRequest(AppUtil.get_search_server(), "GET", params);

        // No answer yields null, which onPostExecute reports as a lost connection.
        if (json == null) {
            return null;
        }
        Log.d("Stock Products: ", json.toString());
        ArrayList<PixalData> array_data = new ArrayList<PixalData>();
        // A JSONException, such as a missing key in one entry, ends the loop but keeps the entries
        // already added. A response without hits gives an empty list, not null, so the list is
        // refreshed rather than a lost connection reported.
        try {
            JSONArray hits = json.getJSONArray(TAG_HITS);
            for (int i = 0; i < hits.length(); i++) {
                JSONObject c = hits.getJSONObject(i);
                PixalData pixal = new PixalData();
                pixal.url_thumb = c.getString(TAG_THUMB);
                pixal.url_image = c.getString(TAG_IMAGE);
                pixal.url_website = c.getString(TAG_WEBSITE);
                array_data.add(pixal);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return array_data;
    }

    @Override
    protected void onPostExecute(ArrayList<PixalData> array_data) {
        if (cancelLoad) {
            return;
        }
        if (array_data == null) {
            activity.cannotloaddatserver();
        } else {
            activity.refeshAdapter(array_data);
        }
    }
}
