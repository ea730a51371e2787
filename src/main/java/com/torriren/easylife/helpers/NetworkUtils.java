/*
 * Static network helpers. getNetworkConnection maps the platform connection state onto the four
 * TYPE_ constants, and isConnected reduces that to yes or no. loadImage downloads on a worker
 * thread and hands the view update back to the activity's UI thread. parseError reads a server
 * error body: first the fixed list of field names under an "errors" or "error" object, then a
 * plain "message", and finally a fixed fallback text.
 */
package com.torriren.easylife.helpers;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.torriren.easylife.R;
import com.torriren.easylife.log.Tracer;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkUtils {

    /**
     * Return codes of getNetworkConnection. Only TYPE_NOT_CONNECTED (-1) means no connection, so
     * Wi-Fi, mobile and any other transport all count as connected.
     */
    public static int TYPE_WIFI = 1;
    public static int TYPE_MOBILE = 0;
    public static int TYPE_OTHERS = 100;
    public static int TYPE_NOT_CONNECTED = -1;

    public static int getNetworkConnection(Context context) {
        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, and a network can
        // exist while still connecting. Both checks are needed before the type is read.
        NetworkInfo networkInfo = conMan.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                return TYPE_WIFI;
            } else if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                return TYPE_MOBILE;
            } else {
                // Any connected transport that is neither Wi-Fi nor mobile lands here and still
                // counts as connected.
                return TYPE_OTHERS;
            }
        }
        return TYPE_NOT_CONNECTED;
    }

    public static boolean isConnected(Context context) {
        // True for TYPE_OTHERS as well, not only Wi-Fi or mobile.
        return (getNetworkConnection(context) != TYPE_NOT_CONNECTED);
    }

    public static void loadImage(final Activity context, final ImageView imageView, final String stringUrl) {
        // The download runs on a new thread because Android forbids network I/O on the main
        // thread. The lambda holds the activity until the thread finishes.
        new Thread(() -> {
            URL url;
            try {
                // A malformed string throws MalformedURLException, a subclass of IOException, and
                // is logged through Tracer. A string that URL accepts but URI rejects ends in the
                // URISyntaxException branch. In both cases the view is left unchanged.
                url = new URL(stringUrl);
                URI uri = new URI(stringUrl);
                final Bitmap bmp;
                try (InputStream in = url.openConnection().getInputStream()) {
                    // The decoded bitmap is only tested for null, which happens when the bytes are
                    // not an image. try-with-resources closes the stream before the UI step is
                    // posted.
                    bmp = BitmapFactory.decodeStream(in);
                }
                // Views may only be changed on the UI thread, so the result is posted back to the
                // activity.
                context.runOnUiThread(() -> {
                    if (bmp != null) {
                        // Picasso loads the URL on its own and sets the image into the view.
                        // Otherwise the launcher icon is shown.
                        Picasso.with(context).load(stringUrl).into(imageView);
                    } else {
                        imageView.setImageResource(R.mipmap.ic_launcher);
                    }
                });
            } catch (IOException e) {
                Tracer.e(e.toString());
            } catch (URISyntaxException e) {
                e.printStackTrace();
            }
        }).start();
    }

    /**
     * Handles bodies shaped like {"errors": {field: [msg, ...]}} or the same under "error". Only
     * the first message of each known field is used, each followed by a newline, in the order of
     * the checks rather than the JSON order. Example: {"errors":{"nid":["B"],"age":["A"]}} gives
     * "A\nB\n" because age is checked before nid.
     */
    public static String parseError(String data) {
        try {
            JSONObject object = new JSONObject(data);
            Tracer.e(object.toString());
            if (!object.isNull("errors")) {
                // If "errors" is present but not an object, getJSONObject throws JSONException.
                // That jumps to the outer catch and the fixed fallback text.
                JSONObject errors = object.getJSONObject("errors");
                StringBuilder errorMessage = new StringBuilder();
                if (!errors.isNull("term")) {
                    // Each field is read in its own try. A value that is not an array, or an empty
                    // array, is skipped without losing the messages already gathered.
                    try {
                        errorMessage.append(errors.getJSONArray("term").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!errors.isNull("premium")) {
                    try {
                        errorMessage.append(errors.getJSONArray("premium").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!errors.isNull("dateOfBirth")) {
                    try {
                        errorMessage.append(errors.getJSONArray("dateOfBirth").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!errors.isNull("age")) {
                    try {
                        errorMessage.append(errors.getJSONArray("age").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!errors.isNull("sumAssured")) {
                    try {
                        errorMessage.append(errors.getJSONArray("sumAssured").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!errors.isNull("phoneNo")) {
                    try {
                        errorMessage.append(errors.getJSONArray("phoneNo").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!errors.isNull("cellPhone")) {
                    try {
                        errorMessage.append(errors.getJSONArray("cellPhone").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!errors.isNull("nid")) {
                    try {
                        errorMessage.append(errors.getJSONArray("nid").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!errors.isNull("proposerId")) {
                    try {
                        errorMessage.append(errors.getJSONArray("proposerId").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!errors.isNull("spouseName")) {
                    try {
                        errorMessage.append(errors.getJSONArray("spouseName").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // When none of the known fields produced text, the whole errors object is returned
                // as raw JSON. For example, {"other":["x"]} comes back as that text.
                if (errorMessage.toString().isEmpty()) {
                    return errors.toString();
                } else {
                    return errorMessage.toString();
                }
            } else if (!object.isNull("error")) {
                // Reached only when "errors" is absent or JSON null. The singular key is read with
                // the same field list plus easyLifeUserEmail.
                JSONObject errors = object.getJSONObject("error");
                StringBuilder errorMessage = new StringBuilder();
                if (!errors.isNull("term")) {
                    try {
                        errorMessage.append(errors.getJSONArray("term").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!errors.isNull("premium")) {
                    try {
                        errorMessage.append(errors.getJSONArray("premium").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!errors.isNull("dateOfBirth")) {
                    try {
                        errorMessage.append(errors.getJSONArray("dateOfBirth").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!errors.isNull("age")) {
                    try {
                        errorMessage.append(errors.getJSONArray("age").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!errors.isNull("sumAssured")) {
                    try {
                        errorMessage.append(errors.getJSONArray("sumAssured").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!errors.isNull("phoneNo")) {
                    try {
                        errorMessage.append(errors.getJSONArray("phoneNo").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!errors.isNull("cellPhone")) {
                    try {
                        errorMessage.append(errors.getJSONArray("cellPhone").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!errors.isNull("nid")) {
                    try {
                        errorMessage.append(errors.getJSONArray("nid").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!errors.isNull("proposerId")) {
                    try {
                        errorMessage.append(errors.getJSONArray("proposerId").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (!errors.isNull("spouseName")) {
                    try {
                        errorMessage.append(errors.getJSONArray("spouseName").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Checked only under "error", not under "errors".
                if (!errors.isNull("easyLifeUserEmail")) {
                    try {
                        errorMessage.append(errors.getJSONArray("easyLifeUserEmail").getString(0)).append("\n");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Same rule as for "errors": with no known field found, the raw JSON of the object
                // is returned.
                if (errorMessage.toString().isEmpty()) {
                    return errors.toString();
                } else {
                    return errorMessage.toString();
                }
            } else if (!object.isNull("message")) {
                // A top-level "message" is returned as is, with no trailing newline, and only when
                // neither error object is present.
                return object.getString("message");
            } else {
                // Any other JSON object, including an empty one, gets the generic text.
                return "Error occurred during request";
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Reached when parsing throws JSONException, for example when the body is not JSON at all.
        return "Error occurred during request";
    }

}
