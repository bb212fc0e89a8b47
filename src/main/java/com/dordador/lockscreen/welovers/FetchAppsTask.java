/*
 * Loads a list of promoted apps from a server and shows up to four of them as image tiles on
 * StartActivity. onPreExecute hides the tile panel, doInBackground posts to the configured URL and
 * leaves the raw text in activity.response, and onPostExecute parses it on the UI thread, so that
 * field is the hand-off between the two threads. On success the chosen image and store URLs are
 * written into the activity's imageUrl and appUrl fields, which the OpenApp listeners read on
 * click. An empty reply, an error flag or a parse failure shows a toast and leaves the panel
 * hidden.
 */
package com.dordador.lockscreen.welovers;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FetchAppsTask extends AsyncTask<Void, Void, Void> {


    final StartActivity activity;
    /**
     * Built with the activity in the constructor and used by fetchApps for the request.
     */
    HttpStringClient httpClient;

    public FetchAppsTask(StartActivity activity) {
        this.activity = activity;
        httpClient = new HttpStringClient(activity);
    }

    @Override
    protected void onPreExecute() {
        // Hidden first so no tiles show while the request runs; only a successful parse shows the
        // panel again.
        activity.findViewById(R.id.ads_ll).setVisibility(View.GONE);
    }

    @Override
    protected Void doInBackground(Void... params) {
        return fetchApps(params);
    }

    @Override
    protected void onPostExecute(Void result) {
        showResult(result);
    }

    /**
     * Runs on the background thread; it returns null because the result travels through
     * activity.response rather than through the return value.
     */
    protected Void fetchApps(Void... arg0) {

        // A setting in prefs, so that a run or a test can point it at another server.
        String baseURL = activity.getSharedPreferences(StartActivity.PREFS_NAME, Context.MODE_PRIVATE)
                .getString("promo_url", "http://promo-server.example/getapp.aspx");
        activity.response = httpClient.postRequest(baseURL);

        return null;
    }

    /**
     * Expects a JSON array whose index 0 holds the status object and whose indexes 1 to 5 hold one
     * app each, with keys numbered after their index, such as "appurl3" and "imgurl3" in element
     * 3.
     */
    protected void showResult(Void arg) {

        JSONObject statusObject;
        JSONObject appObject1;
        JSONObject appObject2;
        JSONObject appObject3;
        JSONObject appObject4;
        JSONObject appObject5;
        String error;
        String appone;
        String apptwo;
        String appthree;
        String appfour;

        // An empty reply is taken as no network; the panel stays hidden from onPreExecute.
        if (activity.response.length() == 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.txt_nonetwork), Toast.LENGTH_SHORT).show();
        } else {
            try {
                // parse the JSON response
                JSONArray json = new JSONArray(activity.response);

                // getJSONObject throws JSONException if the array has fewer than six elements,
                // which lands in the catch below.
                statusObject = json.getJSONObject(0);
                appObject1 = json.getJSONObject(1);
                appObject2 = json.getJSONObject(2);
                appObject3 = json.getJSONObject(3);
                appObject4 = json.getJSONObject(4);
                appObject5 = json.getJSONObject(5);
                // fetch the string named error
                error = statusObject.getString("error");

                // anything other than error == false means no data
                if (error.equalsIgnoreCase("false")) {

                    // get app urls stripped down to package names
                    appone = appObject1.getString("appurl1");
                    appone = appone.replace("https://play.google.com/store/apps/details?id=", "");

                    apptwo = appObject2.getString("appurl2");
                    apptwo = apptwo.replace("https://play.google.com/store/apps/details?id=", "");

                    appthree = appObject3.getString("appurl3");
                    appthree = appthree.replace("https://play.google.com/store/apps/details?id=", "");

                    appfour = appObject4.getString("appurl4");
                    appfour = appfour.replace("https://play.google.com/store/apps/details?id=", "");

                    // The first of entries 1 to 4 whose id equals StartActivity.PREFS_NAME,
                    // ignoring case, is skipped and the later entries move up a slot, so entry 5
                    // fills slot 4; for example a match on entry 2 fills the slots from entries 1,
                    // 3, 4 and 5.
                    if (appone.equalsIgnoreCase(StartActivity.PREFS_NAME)) {
                        activity.imageUrl1 = appObject2.getString("imgurl2");
                        activity.appUrl1 = appObject2.getString("appurl2");

                        activity.imageUrl2 = appObject3.getString("imgurl3");
                        activity.appUrl2 = appObject3.getString("appurl3");

                        activity.imageUrl3 = appObject4.getString("imgurl4");
                        activity.appUrl3 = appObject4.getString("appurl4");

                        activity.imageUrl4 = appObject5.getString("imgurl5");
                        activity.appUrl4 = appObject5.getString("appurl5");
                    } else if (apptwo.equalsIgnoreCase(StartActivity.PREFS_NAME)) {

                        activity.imageUrl1 = appObject1.getString("imgurl1");
                        activity.appUrl1 = appObject1.getString("appurl1");

                        activity.imageUrl2 = appObject3.getString("imgurl3");
                        activity.appUrl2 = appObject3.getString("appurl3");

                        activity.imageUrl3 = appObject4.getString("imgurl4");
                        activity.appUrl3 = appObject4.getString("appurl4");

                        activity.imageUrl4 = appObject5.getString("imgurl5");
                        activity.appUrl4 = appObject5.getString("appurl5");

                    } else if (appthree.equalsIgnoreCase(StartActivity.PREFS_NAME)) {

                        activity.imageUrl1 = appObject1.getString("imgurl1");
                        activity.appUrl1 = appObject1.getString("appurl1");

                        activity.imageUrl2 = appObject2.getString("imgurl2");
                        activity.appUrl2 = appObject2.getString("appurl2");

                        activity.imageUrl3 = appObject4.getString("imgurl4");
                        activity.appUrl3 = appObject4.getString("appurl4");

                        activity.imageUrl4 = appObject5.getString("imgurl5");
                        activity.appUrl4 = appObject5.getString("appurl5");

                    } else if (appfour.equalsIgnoreCase(StartActivity.PREFS_NAME)) {

                        activity.imageUrl1 = appObject1.getString("imgurl1");
                        activity.appUrl1 = appObject1.getString("appurl1");

                        activity.imageUrl2 = appObject2.getString("imgurl2");
                        activity.appUrl2 = appObject2.getString("appurl2");

                        activity.imageUrl3 = appObject3.getString("imgurl3");
                        activity.appUrl3 = appObject3.getString("appurl3");

                        activity.imageUrl4 = appObject5.getString("imgurl5");
                        activity.appUrl4 = appObject5.getString("appurl5");

                    } else {

                        // No match: entries 1 to 4 fill the four slots and entry 5 is not used.
                        activity.imageUrl1 = appObject1.getString("imgurl1");
                        activity.appUrl1 = appObject1.getString("appurl1");

                        activity.imageUrl2 = appObject2.getString("imgurl2");
                        activity.appUrl2 = appObject2.getString("appurl2");

                        activity.imageUrl3 = appObject3.getString("imgurl3");
                        activity.appUrl3 = appObject3.getString("appurl3");

                        activity.imageUrl4 = appObject4.getString("imgurl4");
                        activity.appUrl4 = appObject4.getString("appurl4");
                    }

                    // Each tile image is loaded by the activity's image loader from the URL chosen
                    // above.
                    activity.imageLoader.displayImage(activity.imageUrl1, activity.appImage1);
                    activity.imageLoader.displayImage(activity.imageUrl2, activity.appImage2);
                    activity.imageLoader.displayImage(activity.imageUrl3, activity.appImage3);
                    activity.imageLoader.displayImage(activity.imageUrl4, activity.appImage4);
                    activity.findViewById(R.id.ads_ll).setVisibility(View.VISIBLE);

                } else {
                    // Any error value other than "false", in any letter case, is shown as a
                    // failure and the panel stays hidden.
                    Toast.makeText(activity, "" + activity.getResources().getString(R.string.txt_error), Toast.LENGTH_SHORT).show();
                    activity.findViewById(R.id.ads_ll).setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                // A missing key or malformed JSON ends up here, even if some slots above were
                // already filled, and the panel is hidden.
                e.printStackTrace();
                Toast.makeText(activity, activity.getResources().getString(R.string.txt_error), Toast.LENGTH_SHORT).show();
                activity.findViewById(R.id.ads_ll).setVisibility(View.GONE);
            }
        }
    }
}
