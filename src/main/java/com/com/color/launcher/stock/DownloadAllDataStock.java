package com.com.color.launcher.stock;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads one wallpaper into its folder as icon.png or icon.jpg, after the link's extension,
 * and reports the file's path to the activity.
 */
public class DownloadAllDataStock extends AsyncTask<String, Integer, String> {
    StockActivity activity;
    ProgressDialog dialog;
    String link, nameZip;
    boolean finish;

    public DownloadAllDataStock(StockActivity activity, ProgressDialog dialog, String link, String nameZip) {
        super();
        this.activity = activity;
        this.dialog = dialog;
        this.link = link;
        this.nameZip = nameZip;
    }

    public boolean isFinish() {
        return finish;
    }

    /**
     * The copy loop stops at its next read and the partly written file is deleted.
     */
    public void cancelDow() {
        cancel(true);
    }

    @Override
    protected String doInBackground(String... args) {
        File folder = new File(AppUtil.getPath_source_effect(link, nameZip));
        folder.mkdirs();
        File file = new File(folder, link.toLowerCase().endsWith(".png") ? "icon.png" : "icon.jpg");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(link).openConnection();
            int length = connection.getContentLength();
            InputStream input = connection.getInputStream();
            OutputStream output = new FileOutputStream(file);
            byte[] data = new byte[4096];
            long total = 0;
            int count;
            while (!isCancelled() && (count = input.read(data)) != -1) {
                output.write(data, 0, count);
                total += count;
                // Without a length from the server the bar stays at 0.
                if (length > 0) {
                    publishProgress((int) (total * 100 / length));
                }
            }
            output.close();
            input.close();
            if (isCancelled()) {
                file.delete();
                return null;
            }
            return file.getAbsolutePath();
        } catch (IOException e) {
            e.printStackTrace();
            file.delete();
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        dialog.setProgress(values[0]);
    }

    @Override
    protected void onPostExecute(String path) {
        // Set first: the activity dismisses the dialog, and its dismiss listener asks isFinish.
        finish = true;
        if (path == null) {
            dialog.dismiss();
            Toast.makeText(activity, "Download failed", Toast.LENGTH_SHORT).show();
            return;
        }
        activity.finisDownloadBackground(path);
    }
}
