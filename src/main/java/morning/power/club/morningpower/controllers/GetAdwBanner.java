/*
 * Loads an ad into the given AdView through an AsyncTask and makes the view visible once the load
 * has been started.
 */
package morning.power.club.morningpower.controllers;

import android.os.AsyncTask;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class GetAdwBanner{

    private AdRequest adRequest;
    private AdView adView;

    public GetAdwBanner(AdRequest adRequest, AdView adView) {
        this.adRequest = adRequest;
        this.adView = adView;
    }

    public void load(){
        new LoadAdw().execute(adRequest);
    }


    public class LoadAdw extends AsyncTask <AdRequest, Void, AdRequest>{


        @Override
        protected AdRequest doInBackground(AdRequest... adRequests) {
            // The passed request is replaced by a newly built default AdRequest, so the
            // constructor's request only fills the array slot.
            adRequests[0] = new AdRequest.Builder().build();
            return  adRequests[0];
        }

        @Override
        protected void onPostExecute(AdRequest request) {
            super.onPostExecute(request);
            // onPostExecute runs on the main thread, where the AdView's ad load and visibility
            // change are made.
            adView.loadAd(request);
            adView.setVisibility(View.VISIBLE);
        }
    }
}
