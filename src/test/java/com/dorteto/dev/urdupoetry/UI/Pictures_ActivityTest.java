/*
 * Starts the manifest's launch activity and checks that it is Pictures_Activity and that its grid
 * holds item 1's three stored pictures. It then taps the third picture and inspects the intent the
 * tap produced. Robolectric records started activities instead of running them, so the test reads
 * the viewer's extras without the viewer ever opening.
 */
package com.dorteto.dev.urdupoetry.UI;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.dorteto.dev.urdupoetry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class Pictures_ActivityTest {

    @Test
    public void launcherListsItemOneAndATapOpensTheViewer() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(Pictures_Activity.class.getName(), launch.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(Pictures_Activity.class, launch).setup().visible().get();

        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals(3, grid.getAdapter().getItemCount());
        // Position 2 is the third picture, so picPos must come back as 2 and position as the item
        // id "1".
        grid.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.picture).performClick();

        Intent viewer = shadowOf(activity).getNextStartedActivity();
        assertEquals(ViewPager_Activity.class.getName(), viewer.getComponent().getClassName());
        assertEquals("1", viewer.getStringExtra("position"));
        assertEquals(2, viewer.getIntExtra("picPos", -1));
        assertEquals("Urdu Poetry", viewer.getStringExtra("name"));
    }
}
