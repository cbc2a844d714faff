/*
 * Fills a RecyclerView with pictures decoded from each ShowPicModel's byte array, and on a tap
 * opens ViewPager_Activity at that picture with the id and name given to the constructor. A tap
 * first checks the interstitial ad. When one is ready, it records the index in pos, shows the ad
 * and starts loading a replacement, and the listener's onAdHidden opens the activity once the ad
 * closes; otherwise the activity opens at once. The click handlers and the listener share pos,
 * adListener and the interstitialAd field, which is replaced after every shown ad.
 */
package com.dorteto.dev.urdupoetry.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.dorteto.dev.urdupoetry.Model.ShowPicModel;
import com.dorteto.dev.urdupoetry.R;
import com.dorteto.dev.urdupoetry.UI.ViewPager_Activity;

import java.util.ArrayList;

public class Pictures_Adapter extends RecyclerView.Adapter<Pictures_Adapter.pictureViewHolder> {
   ArrayList<ShowPicModel> modelClass;
   /**
    * Sent under the extra key "position", while the tapped index goes under "picPos".
    */
   String id;
   String name;
   Activity activity;
   MaxInterstitialAd interstitialAd;
   /**
    * Index of the picture tapped when an ad was shown, read later by onAdHidden because the click
    * handler has already returned by then.
    */
   int pos;
   /**
    * Last listener built in onBindViewHolder; it is handed to each replacement ad so that closing
    * that ad still opens the viewer.
    */
   MaxAdListener adListener;

    public Pictures_Adapter(ArrayList<ShowPicModel> modelClass, String name, Activity activity,String id) {
        this.modelClass = modelClass;
        this.activity = activity;
        this.id = id;
        this.name = name;
        // Loading starts at construction so an ad may already be ready by the first tap.
        interstitialAd = new MaxInterstitialAd("170a74e9d021e763",this.activity);
        interstitialAd.loadAd();

    }

    @NonNull
    @Override
    public pictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.picture_layout, parent, false);
        return new pictureViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull pictureViewHolder holder, final int position) {
        ShowPicModel model=modelClass.get(position);

        // decodeByteArray returns null for bytes it cannot decode, which leaves the ImageView
        // empty.
        Bitmap imgFromDb = BitmapFactory.decodeByteArray(model.getPictures(), 0, model.getPictures().length);
        holder.pictureImage.setImageBitmap(imgFromDb);
        holder.pictureImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (interstitialAd.isReady()) {
                    // Must be stored before showAd, as the hidden callback reads pos rather than
                    // this bind's position.
                    pos = position;
                    interstitialAd.showAd();
                    // The shown ad keeps the listener it already had; only the new instance gets
                    // adListener, so the next tap can show an ad too.
                    interstitialAd = new MaxInterstitialAd("170a74e9d021e763", activity);
                    interstitialAd.setListener(adListener);
                    interstitialAd.loadAd();
                }else {
                    Intent intent = new Intent(activity, ViewPager_Activity.class);
                    intent.putExtra("position", id);
                    intent.putExtra("picPos", position);
                    intent.putExtra("name", name);
                    activity.startActivity(intent);
                }
            }
        });
        // Runs on every bind and replaces the current ad's listener; every one reads the same
        // fields, so whichever is attached behaves alike.
        interstitialAd.setListener(adListener = new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // Same extras as the direct path in the click handler, sent once the ad is closed,
                // for the picture tapped before the ad.
                Intent intent = new Intent(activity, ViewPager_Activity.class);
                intent.putExtra("position", id);
                intent.putExtra("picPos", pos);
                intent.putExtra("name", name);
                activity.startActivity(intent);


            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return modelClass.size();
    }

    public class pictureViewHolder extends RecyclerView.ViewHolder {
        ImageView pictureImage;

        public pictureViewHolder(@NonNull View itemView) {
            super(itemView);
            pictureImage = itemView.findViewById(R.id.picture);

        }

    }
}
