package com.dorteto.dev.urdupoetry.UI;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.dorteto.dev.urdupoetry.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewPager_ActivityTest {

    private ViewPager_Activity open(String id, Integer picPos) {
        // The extras that Pictures_Adapter sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewPager_Activity.class)
                .putExtra("position", id).putExtra("name", "Urdu Poetry");
        if (picPos != null) {
            intent.putExtra("picPos", picPos.intValue());
        }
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
        plus.performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.saveLayout).getVisibility());
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.shareLayout).getVisibility());
    }
}
