/*
 * Drives SliderDetailActivity under Robolectric. When launched as the launcher does, it must page
 * through rows written beforehand to the "UserDB" database it reads, in insertion order. Its copy
 * and share buttons must both add the same download line after the verse. ShayariPagerAdapter must
 * pick each page's background from its position and detach a page when it is destroyed.
 */
package com.callerel.shayari.Activity;

import static com.callerel.shayari.AppStart.currentPage;
import static com.callerel.shayari.AppStart.textOf;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import androidx.room.Room;
import androidx.viewpager.widget.ViewPager;

import app.db.UserDaoImpl;
import app.db.UserEntity;
import app.model.Poem;
import app.ui.pager.ShayariPagerAdapter;

import com.callerel.shayari.R;
import com.callerel.shayari.RoomDB.UserDB;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SliderDetailActivityTest {
    /**
     * The text that copy and share both expect after the verse, starting with two newlines.
     */
    private static final String PROMO = "\n\n" + " 😊😊 Download The App Now 😊😊"
            + "\nhttps://play.google.com/store/apps/details?id=com.example.shayari";

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Rows are written and the database closed before the activity is built. onCreate opens its
     * own instance under the same name and reads those rows during setup.
     */
    private SliderDetailActivity launchWithSaved(String... verses) {
        UserDB db = Room.databaseBuilder(app, UserDB.class, "UserDB").allowMainThreadQueries().build();
        for (String verse : verses) {
            UserEntity user = new UserEntity();
            user.ukhane = verse;
            ((UserDaoImpl) db.getUserDao()).__insertionAdapterOfUserEntity.insert(user);
        }
        db.close();
        // The launcher intent carries no "utext" extra, which sends onCreate down its database
        // branch.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(SliderDetailActivity.class, launcher).setup().get();
    }

    private static int colourOf(Drawable drawable) {
        // Backgrounds are compared by the top-left pixel of their bitmap, so this helper only
        // works for a BitmapDrawable.
        return ((BitmapDrawable) drawable).getBitmap().getPixel(0, 0);
    }

    @Test
    public void launcherPagesThroughSavedVersesUnderTheSlider() {
        SliderDetailActivity activity = launchWithSaved("first", "second", "third");
        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(3, pager.getAdapter().getCount());
        String[] expected = {"first", "second", "third"};
        for (int i = 0; i < expected.length; i++) {
            // Passing false turns off smooth scrolling, so the page is already in place when
            // currentPage looks for it.
            pager.setCurrentItem(i, false);
            assertEquals(expected[i], textOf(currentPage(pager)));
        }

        ViewPager slider = activity.findViewById(R.id.slider);
        // One slide, matching the single drawable the activity gives ImagePagerAdapter.
        assertEquals(1, slider.getAdapter().getCount());
        ImageView image = slider.getChildAt(0).findViewById(R.id.imageView);
        assertEquals(0xFFFFB300, colourOf(image.getDrawable()));
    }

    @Test
    public void copyAndShareTheVerseWithTheDownloadLine() {
        SliderDetailActivity activity = launchWithSaved("a verse");
        View page = currentPage((ViewPager) activity.findViewById(R.id.pager));

        page.findViewById(R.id.img_copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("a verse" + PROMO, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The toast text is matched exactly, including its trailing space.
        assertEquals("Copy into Copyboard ", ShadowToast.getTextOfLatestToast());

        page.findViewById(R.id.img_share).performClick();
        // The share click must start an ACTION_SEND intent directly, since its action and type are
        // read straight from the next started activity.
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals("a verse" + PROMO, share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void pageBackgroundFollowsPositionAndDestroyedPageLeavesPager() {
        // Built without extras, only to give the adapter a context.
        SliderDetailActivity activity = Robolectric.buildActivity(SliderDetailActivity.class).setup().get();
        List<Poem> poems = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            poems.add(new Poem("verse " + i, null, null));
        }
        ShayariPagerAdapter adapter = new ShayariPagerAdapter(activity, poems, R.layout.item);
        ViewPager pager = new ViewPager(activity);
        // position -> background: even, then multiples of 3, 7 and 5, else pager_b1
        int[][] rule = {{0, 0xFF4A148C}, {1, 0xFF0D47A1}, {3, 0xFFB71C1C}, {5, 0xFF004D40}, {7, 0xFF1B5E20}};
        for (int[] positionAndColour : rule) {
            View page = (View) adapter.instantiateItem(pager, positionAndColour[0]);
            assertEquals(positionAndColour[1], colourOf(page.findViewById(R.id.pager_ly).getBackground()));
            // A null parent afterwards shows that destroyItem removed the page from the pager.
            adapter.destroyItem(pager, positionAndColour[0], page);
            assertNull(page.getParent());
        }
    }
}
