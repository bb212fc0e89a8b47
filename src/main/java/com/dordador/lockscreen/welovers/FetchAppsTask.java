package com.dordador.lockscreen.welovers;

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
        String baseURL = activity.getSharedPreferences(StartActivity.PREFS_NAME, 0)
                .getString("promo_url", "http://promo-server.example/getapp.aspx");
        activity.unusedText1 = httpClient.postRequest(baseURL);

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

        if (activity.unusedText1.length() == 0) {
            Toast.makeText(activity, activity.getResources().getString(R.string.txt_nonetwork), Toast.LENGTH_SHORT).show();
        } else {
            try {
                // parse the JSON response
                JSONArray json = new JSONArray(activity.unusedText1);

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
                        activity.unusedText6 = jsonObject3.getString("imgurl2");
                        activity.unusedText2 = jsonObject3.getString("appurl2");

                        activity.unusedText7 = jsonObject4.getString("imgurl3");
                        activity.unusedText3 = jsonObject4.getString("appurl3");

                        activity.unusedText8 = jsonObject5.getString("imgurl4");
                        activity.unusedText4 = jsonObject5.getString("appurl4");

                        activity.unusedText9 = jsonObject6.getString("imgurl5");
                        activity.unusedText5 = jsonObject6.getString("appurl5");
                    } else if (apptwo.equalsIgnoreCase(StartActivity.PREFS_NAME)) {

                        activity.unusedText6 = jsonObject2.getString("imgurl1");
                        activity.unusedText2 = jsonObject2.getString("appurl1");

                        activity.unusedText7 = jsonObject4.getString("imgurl3");
                        activity.unusedText3 = jsonObject4.getString("appurl3");

                        activity.unusedText8 = jsonObject5.getString("imgurl4");
                        activity.unusedText4 = jsonObject5.getString("appurl4");

                        activity.unusedText9 = jsonObject6.getString("imgurl5");
                        activity.unusedText5 = jsonObject6.getString("appurl5");

                    } else if (appthree.equalsIgnoreCase(StartActivity.PREFS_NAME)) {

                        activity.unusedText6 = jsonObject2.getString("imgurl1");
                        activity.unusedText2 = jsonObject2.getString("appurl1");

                        activity.unusedText7 = jsonObject3.getString("imgurl2");
                        activity.unusedText3 = jsonObject3.getString("appurl2");

                        activity.unusedText8 = jsonObject5.getString("imgurl4");
                        activity.unusedText4 = jsonObject5.getString("appurl4");

                        activity.unusedText9 = jsonObject6.getString("imgurl5");
                        activity.unusedText5 = jsonObject6.getString("appurl5");

                    } else if (appfour.equalsIgnoreCase(StartActivity.PREFS_NAME)) {

                        activity.unusedText6 = jsonObject2.getString("imgurl1");
                        activity.unusedText2 = jsonObject2.getString("appurl1");

                        activity.unusedText7 = jsonObject3.getString("imgurl2");
                        activity.unusedText3 = jsonObject3.getString("appurl2");

                        activity.unusedText8 = jsonObject4.getString("imgurl3");
                        activity.unusedText4 = jsonObject4.getString("appurl3");

                        activity.unusedText9 = jsonObject6.getString("imgurl5");
                        activity.unusedText5 = jsonObject6.getString("appurl5");

                    } else {

                        activity.unusedText6 = jsonObject2.getString("imgurl1");
                        activity.unusedText2 = jsonObject2.getString("appurl1");

                        activity.unusedText7 = jsonObject3.getString("imgurl2");
                        activity.unusedText3 = jsonObject3.getString("appurl2");

                        activity.unusedText8 = jsonObject4.getString("imgurl3");
                        activity.unusedText4 = jsonObject4.getString("appurl3");

                        activity.unusedText9 = jsonObject5.getString("imgurl4");
                        activity.unusedText5 = jsonObject5.getString("appurl4");
                    }

                    activity.imageLoader.displayImage(activity.unusedText6, activity.appImage1);
                    activity.imageLoader.displayImage(activity.unusedText7, activity.appImage2);
                    activity.imageLoader.displayImage(activity.unusedText8, activity.appImage3);
                    activity.imageLoader.displayImage(activity.unusedText9, activity.appImage4);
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
