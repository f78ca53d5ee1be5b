/*
 * Builds the screen's two pagers in onCreate: first a one-image slider, then a verse pager. The
 * verses come from the launching intent's extras when it carries "utext". Otherwise they come from
 * every row Room returns from the "UserDB" database. The "positon" extra picks the starting page.
 */
package com.callerel.shayari.Activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import com.callerel.shayari.R;
import com.callerel.shayari.RoomDB.UserDB;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.model.Poem;
import app.ui.pager.ImagePagerAdapter;
import app.ui.pager.ShayariPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's one screen: an image slider above the verse pager. Opened from the launcher it pages
 * through the saved verses; opened from a notification it shows the pushed verse.
 */
public class SliderDetailActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_slider_detail);

        ViewPager slider = findViewById(R.id.slider);
        slider.setAdapter(new ImagePagerAdapter(this, new int[]{R.drawable.slider1}));

        Intent intent = getIntent();
        String utext = intent.getStringExtra("utext");
        List<Poem> poems = new ArrayList<>();
        // A non-null "utext" means the intent carries exactly one verse, so the database is never
        // opened. The "title" and "uk_type" extras may be null and are passed to Poem as they are.
        if (utext != null) {
            poems.add(new Poem(utext, intent.getStringExtra("title"), intent.getStringExtra("uk_type")));
        } else {
            // allowMainThreadQueries lets getAll run here on the UI thread. The database is closed
            // as soon as each row's ukhane has been copied into a Poem, so only the list outlives
            // it.
            UserDB db = Room.databaseBuilder(this, UserDB.class, "UserDB").allowMainThreadQueries().build();
            for (UserEntity user : ((UserDaoImpl) db.getUserDao()).getAll()) {
                poems.add(new Poem(user.ukhane, null, null));
            }
            db.close();
        }

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new ShayariPagerAdapter(this, poems, R.layout.item));
        // A launcher intent has no "positon" extra, so paging then starts at the first verse.
        pager.setCurrentItem(intent.getIntExtra("positon", 0));
    }
}
