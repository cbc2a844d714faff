/*
 * Drives ViewPager_Activity directly with the extras a grid tap would send. It checks the pager's
 * contents and start page, the plus button's toggle, saving to external storage with and without
 * permission, and sharing. In the stored data, item 1 holds three pictures, item 2 holds two and
 * item 99 holds none. The save and share tests tell pages apart by the solid colour of the picture
 * that comes out.
 */
package com.dorteto.dev.urdupoetry.UI;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorteto.dev.urdupoetry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ViewPager_ActivityTest {

    // Item 1's pictures 1 and 2, as stored in the database.
    private static final int GREEN = Color.rgb(56, 142, 60), BLUE = Color.rgb(25, 118, 210);

    /**
     * picPos is left off when null, to exercise the viewer's default start page.
     */
    private ViewPager_Activity open(String id, Integer picPos) {
        // The extras that Pictures_Adapter sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPager_Activity.class)
                .putExtra("position", id).putExtra("name", "Urdu Poetry");
        if (picPos != null) {
            intent.putExtra("picPos", picPos.intValue());
        }
        // setup() runs create, start and resume, and visible() attaches the window so views can be
        // clicked and measured.
        return Robolectric.buildActivity(ViewPager_Activity.class, intent).setup().visible().get();
    }

    @Test
    public void showsTheItemsPicturesAtTheTappedOne() {
        ViewPager_Activity activity = open("1", 2);
        ViewPager pager = activity.findViewById(R.id.viewPager);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(2, pager.getCurrentItem());
        assertEquals("Urdu Poetry", ((TextView) activity.findViewById(R.id.tool_Title)).getText().toString());
    }

    @Test
    public void opensAtTheSecondPageWithoutPicPosAndEmptyForAnUnknownItem() {
        ViewPager pager = open("2", null).findViewById(R.id.viewPager);
        assertEquals(2, pager.getAdapter().getCount());
        // With no picPos the pager starts at index 1, not 0.
        assertEquals(1, pager.getCurrentItem());

        pager = open("99", null).findViewById(R.id.viewPager);
        assertEquals(0, pager.getAdapter().getCount());
    }

    @Test
    public void plusButtonTogglesSaveAndShare() {
        ViewPager_Activity activity = open("1", 0);
        View plus = activity.findViewById(R.id.floatButton);
        plus.performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.saveLayout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.shareLayout).getVisibility());
        // A second tap hides both again; they become INVISIBLE, keeping their space, not GONE.
        plus.performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.saveLayout).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.shareLayout).getVisibility());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void saveWritesThePictureOnScreenAfterASwipe() {
        ViewPager_Activity activity = open("1", 0);
        // Granted before the tap so the permission check passes and the file is written.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ((ViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(2);
        // Lets queued main-thread work from the page change run before Save reads which picture is
        // showing.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.floatSave).performClick();

        // Save puts its file in an "Urdu Poetry" folder at the top of external storage, so exactly
        // one entry is expected there.
        File[] saved = new File(Environment.getExternalStorageDirectory(), "Urdu Poetry").listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().matches("Urdu Poetry \\d+\\.jpg"));
        // Blue is page 2's picture, proving the save followed the swipe rather than the page the
        // activity opened on.
        assertColour(BLUE, BitmapFactory.decodeFile(saved[0].getPath()));
        assertEquals("Photo saved to this device", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveThatCannotCreateItsFileDoesNotCrashOrSaySaved() throws Exception {
        ViewPager_Activity activity = open("1", 0);
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A plain file where the folder should be, so the picture's file can't be opened.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Urdu Poetry").createNewFile());
        activity.findViewById(R.id.floatSave).performClick();
        // A null latest toast means no toast was shown at all, so the failure neither crashed the
        // click nor claimed success.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveWithoutPermissionAsksForItAndWritesNothing() {
        ViewPager_Activity activity = open("1", 0);
        activity.findViewById(R.id.floatSave).performClick();
        assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // Without a grant the request is recorded and the folder is never created.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Urdu Poetry").exists());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void shareSendsThePictureOnScreen() throws Exception {
        ViewPager_Activity activity = open("1", 1);
        activity.findViewById(R.id.floatShare).performClick();

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        // Reading the Uri back through the content resolver shows it can be opened, and green
        // matches page 1, where the activity opened.
        assertColour(GREEN, BitmapFactory.decodeStream(activity.getContentResolver().openInputStream(stream)));
    }

    private static void assertColour(int expected, Bitmap picture) {
        // JPEG may shift a solid colour by a few steps.
        int actual = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        // The ints widen to the double overload, so each channel may differ by up to 8: for BLUE,
        // a red of 17 to 33 passes.
        assertEquals(Color.red(expected), Color.red(actual), 8);
        assertEquals(Color.green(expected), Color.green(actual), 8);
        assertEquals(Color.blue(expected), Color.blue(actual), 8);
    }
}
