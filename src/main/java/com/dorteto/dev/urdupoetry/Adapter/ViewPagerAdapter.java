/*
 * Pages full-size pictures decoded from ShowPicModel bytes into zoomable PhotoViews, and wires the
 * activity's share and save buttons to the page the pager currently shows. Each instantiateItem
 * call sets both buttons' listeners again, so the handlers find the picture through
 * pictureOnScreen and the ViewPager's current item rather than their own position. Sharing inserts
 * the picture into MediaStore and sends its URI through a chooser. Saving runs only when
 * Permission_Class.checkPermission passes: it writes a JPEG into an "Urdu Poetry" folder on
 * external storage, inserts a MediaStore copy, and shows or reloads an interstitial ad.
 */
package com.dorteto.dev.urdupoetry.Adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.github.chrisbanes.photoview.PhotoView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.dorteto.dev.urdupoetry.Classes.Permission_Class;
import com.dorteto.dev.urdupoetry.Model.ShowPicModel;
import com.dorteto.dev.urdupoetry.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public class ViewPagerAdapter extends PagerAdapter {
    /**
     * Holds the view of the page instantiated last, which can be a neighbour the pager prepared
     * rather than the visible page.
     */
    public PhotoView imageView;
    Uri uri;
    Bitmap bitmap;
    FloatingActionButton floatShare, floatSave;
    int picPos;
    MaxInterstitialAd interstitialAd;
    HashMap<Integer, Boolean> hashMap = new HashMap<>();
    ArrayList<ShowPicModel> modelClass;
    Activity activity;
    private LayoutInflater layoutInflater;

    public ViewPagerAdapter(ArrayList<ShowPicModel> modelClass, FloatingActionButton floatSave, FloatingActionButton floatShare, Activity activity, int picPos) {
        this.modelClass = modelClass;
        this.activity = activity;
        this.picPos = picPos;
        this.floatSave = floatSave;
        this.floatShare = floatShare;
        // One entry per index, from 0 to size minus 1, each set to false.
        for (int i = 0; i < modelClass.size(); i++) {
            hashMap.put(i, false);
        }
        interstitialAd = new MaxInterstitialAd("170a74e9d021e763",activity);
        interstitialAd.loadAd();
    }

    @Override
    public int getCount() {
        return modelClass.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Each page object is the root view that instantiateItem returns, so identity is enough.
        return (view == object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the view is attached by hand with container.addView before
        // being returned.
        View view = layoutInflater.inflate(R.layout.layout_for_viewpager, null);
        imageView = view.findViewById(R.id.myImageView);
        ShowPicModel model = modelClass.get(position);
        bitmap = BitmapFactory.decodeByteArray(model.getPictures(), 0, model.getPictures().length);
        imageView.setImageBitmap(bitmap);
        uri = Uri.parse(modelClass.get(position) + "");
        floatShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");
                // Each share inserts a new image into MediaStore through getImageUri, then passes
                // its URI as EXTRA_STREAM.
                shareIntent.putExtra(Intent.EXTRA_STREAM, getImageUri(activity, pictureOnScreen(container)));
                activity.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });
        floatSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Permission_Class.checkPermission(activity)) {
                    String pathSdCard = Environment.getExternalStorageDirectory().toString();
                    File dir = new File(pathSdCard + "/Urdu Poetry");
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                    FileOutputStream out = null;
                    // The millisecond timestamp keeps each save's name distinct unless two saves
                    // fall in the same millisecond.
                    String filename = "Urdu Poetry " + System.currentTimeMillis() + ".jpg";
                    File myPath = new File(Environment.getExternalStorageDirectory().getAbsoluteFile() + "/Urdu Poetry/" + filename);
                    // If opening fails, out stays null and the JPEG write below is skipped, while
                    // the MediaStore insert still runs.
                    try {
                        out = new FileOutputStream(myPath);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                    }
                    Bitmap picture = pictureOnScreen(container);
                    // Adds a separate copy to the shared image store, titled "author" with
                    // description "nice", independent of the file written to the folder.
                    MediaStore.Images.Media.insertImage(activity.getContentResolver(), picture, "author", "nice");
                    Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);

                    activity.sendBroadcast(mediaScanIntent);
                    // Both branches leave a freshly created ad loading, so the next save checks a
                    // new instance whether or not one was shown.
                    if (interstitialAd.isReady()) {
                        interstitialAd.showAd();
                        interstitialAd = new MaxInterstitialAd("170a74e9d021e763", activity);
                        interstitialAd.loadAd();
                    } else {
                        interstitialAd = new MaxInterstitialAd("170a74e9d021e763",activity);
                        interstitialAd.loadAd();
                    }
                    // When the file could not be opened there is nothing to write, and no "saved".
                    if (out != null) {
                        try {
                            // Quality 100 is the highest JPEG setting; the toast appears only if
                            // compress and flush do not throw.
                            picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
                            out.flush();
                            Toast.makeText(activity, "Photo saved to this device", Toast.LENGTH_SHORT).show();
                            out.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                }


            }
        });
        container.addView(view);
        return view;
    }

    // The listeners are set again by every page instantiated, so they act on the page the pager
    // shows, not on their own position.
    private Bitmap pictureOnScreen(ViewGroup container) {
        // The container must be the ViewPager itself for this cast; for example, with page 3
        // showing and page 4 instantiated last, the buttons still decode item 3.
        ShowPicModel model = modelClass.get(((ViewPager) container).getCurrentItem());
        return BitmapFactory.decodeByteArray(model.getPictures(), 0, model.getPictures().length);
    }

    public Uri getImageUri(Activity inActivity, Bitmap inImage) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        inImage.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage returns the URI string of the new entry, which is parsed into a Uri for the
        // share intent.
        String path = MediaStore.Images.Media.insertImage(inActivity.getContentResolver(), inImage, "Title", null);
        return Uri.parse(path);
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the root view that instantiateItem added for this page.
        container.removeView((View) object);
    }
}
