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
    HttpStringClient httpClient;

    public FetchAppsTask(StartActivity activity) {
        this.activity = activity;
        httpClient = new HttpStringClient(activity);
    }

    @Override
    protected void onPreExecute() {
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

    protected Void fetchApps(Void... arg0) {

        // A setting in prefs, so that a run or a test can point it at another server.
        String baseURL = activity.getSharedPreferences(StartActivity.PREFS_NAME, Context.MODE_PRIVATE)
                .getString("promo_url", "http://promo-server.example/getapp.aspx");
        activity.response = httpClient.postRequest(baseURL);

        return null;
    }

    protected void showResult(Void arg) {

        JSONObject jsonObject;
        JSONObject jsonObject2;
        JSONObject jsonObject3;
        JSONObject jsonObject4;
        JSONObject jsonObject5;
        JSONObject jsonObject6;
        String error;
        String appone;
        String apptwo;
        String appthree;
        String appfour;

        if (activity.response.length() == 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.txt_nonetwork), Toast.LENGTH_SHORT).show();
        } else {
            try {
                // parse the JSON response
                JSONArray json = new JSONArray(activity.response);

                jsonObject = json.getJSONObject(0);
                jsonObject2 = json.getJSONObject(1);
                jsonObject3 = json.getJSONObject(2);
                jsonObject4 = json.getJSONObject(3);
                jsonObject5 = json.getJSONObject(4);
                jsonObject6 = json.getJSONObject(5);
                // fetch the string named error
                error = jsonObject.getString("error");

                // anything other than error == false means no data
                if (error.equalsIgnoreCase("false")) {

                    // get app urls stripped down to package names
                    appone = jsonObject2.getString("appurl1");
                    appone = appone.replace("https://play.google.com/store/apps/details?id=", "");

                    apptwo = jsonObject3.getString("appurl2");
                    apptwo = apptwo.replace("https://play.google.com/store/apps/details?id=", "");

                    appthree = jsonObject4.getString("appurl3");
                    appthree = appthree.replace("https://play.google.com/store/apps/details?id=", "");

                    appfour = jsonObject5.getString("appurl4");
                    appfour = appfour.replace("https://play.google.com/store/apps/details?id=", "");

                    if (appone.equalsIgnoreCase(StartActivity.PREFS_NAME)) {
                        activity.imageUrl1 = jsonObject3.getString("imgurl2");
                        activity.appUrl1 = jsonObject3.getString("appurl2");

                        activity.imageUrl2 = jsonObject4.getString("imgurl3");
                        activity.appUrl2 = jsonObject4.getString("appurl3");

                        activity.imageUrl3 = jsonObject5.getString("imgurl4");
                        activity.appUrl3 = jsonObject5.getString("appurl4");

                        activity.imageUrl4 = jsonObject6.getString("imgurl5");
                        activity.appUrl4 = jsonObject6.getString("appurl5");
                    } else if (apptwo.equalsIgnoreCase(StartActivity.PREFS_NAME)) {

                        activity.imageUrl1 = jsonObject2.getString("imgurl1");
                        activity.appUrl1 = jsonObject2.getString("appurl1");

                        activity.imageUrl2 = jsonObject4.getString("imgurl3");
                        activity.appUrl2 = jsonObject4.getString("appurl3");

                        activity.imageUrl3 = jsonObject5.getString("imgurl4");
                        activity.appUrl3 = jsonObject5.getString("appurl4");

                        activity.imageUrl4 = jsonObject6.getString("imgurl5");
                        activity.appUrl4 = jsonObject6.getString("appurl5");

                    } else if (appthree.equalsIgnoreCase(StartActivity.PREFS_NAME)) {

                        activity.imageUrl1 = jsonObject2.getString("imgurl1");
                        activity.appUrl1 = jsonObject2.getString("appurl1");

                        activity.imageUrl2 = jsonObject3.getString("imgurl2");
                        activity.appUrl2 = jsonObject3.getString("appurl2");

                        activity.imageUrl3 = jsonObject5.getString("imgurl4");
                        activity.appUrl3 = jsonObject5.getString("appurl4");

                        activity.imageUrl4 = jsonObject6.getString("imgurl5");
                        activity.appUrl4 = jsonObject6.getString("appurl5");

                    } else if (appfour.equalsIgnoreCase(StartActivity.PREFS_NAME)) {

                        activity.imageUrl1 = jsonObject2.getString("imgurl1");
                        activity.appUrl1 = jsonObject2.getString("appurl1");

                        activity.imageUrl2 = jsonObject3.getString("imgurl2");
                        activity.appUrl2 = jsonObject3.getString("appurl2");

                        activity.imageUrl3 = jsonObject4.getString("imgurl3");
                        activity.appUrl3 = jsonObject4.getString("appurl3");

                        activity.imageUrl4 = jsonObject6.getString("imgurl5");
                        activity.appUrl4 = jsonObject6.getString("appurl5");

                    } else {

                        activity.imageUrl1 = jsonObject2.getString("imgurl1");
                        activity.appUrl1 = jsonObject2.getString("appurl1");

                        activity.imageUrl2 = jsonObject3.getString("imgurl2");
                        activity.appUrl2 = jsonObject3.getString("appurl2");

                        activity.imageUrl3 = jsonObject4.getString("imgurl3");
                        activity.appUrl3 = jsonObject4.getString("appurl3");

                        activity.imageUrl4 = jsonObject5.getString("imgurl4");
                        activity.appUrl4 = jsonObject5.getString("appurl4");
                    }

                    activity.imageLoader.displayImage(activity.imageUrl1, activity.appImage1);
                    activity.imageLoader.displayImage(activity.imageUrl2, activity.appImage2);
                    activity.imageLoader.displayImage(activity.imageUrl3, activity.appImage3);
                    activity.imageLoader.displayImage(activity.imageUrl4, activity.appImage4);
                    activity.findViewById(R.id.ads_ll).setVisibility(View.VISIBLE);

                } else {
                    Toast.makeText(activity, "" + activity.getResources().getString(R.string.txt_error), Toast.LENGTH_SHORT).show();
                    activity.findViewById(R.id.ads_ll).setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Toast.makeText(activity, activity.getResources().getString(R.string.txt_error), Toast.LENGTH_SHORT).show();
                activity.findViewById(R.id.ads_ll).setVisibility(View.GONE);
            }
        }
    }
}
