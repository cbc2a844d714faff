/*
 * Opens a swipeable pager of the pictures stored for one item, starting at a chosen picture, with
 * a title bar, save and share buttons and a banner ad. onCreate reads the item id, picture index
 * and title from the launching intent, loads every picture row for that id from the database, and
 * gives the rows, the two floating buttons and the start index to the adapter. The plus button's
 * handler shows or hides the save and share layouts, with visibilityState tracking which. The
 * banner loads in onCreate, becomes visible when loaded and is destroyed in onDestroy.
 */
package com.dorteto.dev.urdupoetry.UI;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorteto.dev.urdupoetry.Adapter.ViewPagerAdapter;
import com.dorteto.dev.urdupoetry.Model.ShowPicModel;
import com.dorteto.dev.urdupoetry.R;
import com.dorteto.dev.urdupoetry.db.DatabaseAccess;

import java.util.ArrayList;

public class ViewPager_Activity extends AppCompatActivity implements MaxAdViewAdListener {

    Toolbar toolbar;
    TextView tool_Title;
    LinearLayout shareLayout, saveLayout;
    Intent intent;
    String id, name;
    int picPos;
    ViewPager viewPager;
    ArrayList<ShowPicModel> modeClasses;
    FloatingActionButton Plus, floatSave, floatShare;
    // 1 while the save/share buttons are hidden, 0 while they are shown
    int visibilityState =1;


    MaxAdView adView;

    @Override
    protected void onDestroy() {
        // Frees the banner's resources before the activity goes away; the null check covers an
        // onCreate that stopped before adView was assigned.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_pager_);
        viewPager = findViewById(R.id.viewPager);
        Plus = findViewById(R.id.floatButton);
        tool_Title = findViewById(R.id.tool_Title);
        toolbar = findViewById(R.id.toolbar);


        setSupportActionBar(toolbar);

        name = getIntent().getStringExtra("name");
        tool_Title.setText(name);




        floatSave = findViewById(R.id.floatSave);
        floatShare = findViewById(R.id.floatShare);

        shareLayout = findViewById(R.id.shareLayout);
        saveLayout = findViewById(R.id.saveLayout);

        // Both layouts start hidden to match the initial visibilityState of 1, so the first toggle
        // shows them.
        shareLayout.setVisibility(View.INVISIBLE);
        saveLayout.setVisibility(View.INVISIBLE);

        adView = findViewById(R.id.bannerads);

        // Set the listener
        adView.setListener(this);
        // Load the banner ad
        adView.loadAd();



        // ContextCompat.getColor turns the color resource into an int, and valueOf wraps it as a
        // tint used for every button state.
        Plus.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor (this,R.color.colorPrimary)));
        floatSave.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor (this,R.color.colorPrimary)));
        floatShare.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor (this,R.color.colorPrimary)));




        intent = getIntent();
        id = intent.getStringExtra("position");
        // A missing picPos extra gives 1, the second page, because ViewPager positions count from
        // 0.
        picPos = intent.getIntExtra("picPos",1);

        modeClasses = new ArrayList<>();
        DatabaseAccess access = DatabaseAccess.getInstance(this);
        // The database is open only around this query; the cursor is fully read and closed inside
        // listPictures before close runs.
        access.open();
        // listPictures builds and returns its own list, so the empty list created above is
        // replaced. Every row, image blobs included, is read here on the main thread before the
        // pager is shown.
        modeClasses = access.listPictures(id);
        access.close();
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(modeClasses, floatSave, floatShare, this, picPos);
        viewPager.setAdapter(viewPagerAdapter);
        // Must follow setAdapter so the pager has pages to move to; ViewPager clamps an index
        // outside the page range.
        viewPager.setCurrentItem(picPos);
    }

    /**
     * Flips the save and share layouts and the plus icon together. From the start state 1, the
     * first call shows both layouts, sets the close icon and stores 0; the next call hides them,
     * restores the add icon and stores 1. The View argument is not used.
     */
    public void setLayoutVisible(View view){
        if (visibilityState==1) {
            saveLayout.setVisibility(View.VISIBLE);
            shareLayout.setVisibility(View.VISIBLE);
            Plus.setImageResource(R.drawable.ic_close);
            visibilityState =0;
        }
        else {
            saveLayout.setVisibility(View.INVISIBLE);
            shareLayout.setVisibility(View.INVISIBLE);
            Plus.setImageResource(R.drawable.ic_add);
            visibilityState = 1;
        }
    }



    @Override
    public void onAdLoaded(MaxAd ad) {
        // The banner is only made visible here, so a failed load leaves it as the layout defines
        // it.
        adView.setVisibility(View.VISIBLE);
    }

    /**
     * This and the remaining listener methods are empty, so a failed load is not retried and other
     * ad events are ignored.
     */
    @Override
    public void onAdLoadFailed(String adUnitId, MaxError error) {

    }

    @Override
    public void onAdDisplayed(MaxAd ad) {

    }

    @Override
    public void onAdHidden(MaxAd ad) {

    }

    @Override
    public void onAdClicked(MaxAd ad) {

    }

    @Override
    public void onAdExpanded(MaxAd ad) {

    }

    @Override
    public void onAdCollapsed(MaxAd ad) {

    }

    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError error) {

    }
}
