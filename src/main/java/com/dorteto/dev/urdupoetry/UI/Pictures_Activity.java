/*
 * Fetches the pictures stored under item id "1" and binds them to a two-column grid through
 * Pictures_Adapter. The adapter is also given the fixed title and id, so a tap can pass both on.
 * The database is open only around the one listPictures call.
 */
package com.dorteto.dev.urdupoetry.UI;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorteto.dev.urdupoetry.Adapter.Pictures_Adapter;
import com.dorteto.dev.urdupoetry.Model.ShowPicModel;
import com.dorteto.dev.urdupoetry.R;
import com.dorteto.dev.urdupoetry.db.DatabaseAccess;

import java.util.ArrayList;

/**
 * The launcher: item 1's pictures in a grid. Tapping one opens ViewPager_Activity at that picture.
 */
public class Pictures_Activity extends AppCompatActivity {

    RecyclerView recyclerView;
    /**
     * Both are fixed: the id picks whose pictures are listed, and the name reaches the viewer as
     * its "name" extra.
     */
    String id = "1", name = "Urdu Poetry";
    ArrayList<ShowPicModel> modeClasses;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pictures);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));

        DatabaseAccess access = DatabaseAccess.getInstance(this);
        access.open();
        modeClasses = access.listPictures(id);
        access.close();
        recyclerView.setAdapter(new Pictures_Adapter(modeClasses, name, this, id));
    }
}
