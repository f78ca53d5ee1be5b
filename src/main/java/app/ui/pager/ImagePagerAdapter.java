/*
 * ViewPager adapter that shows one drawable per page, taken from an array of resource ids. Each
 * page inflates pager_item, sets its image, and adds itself to the container. The inflated view
 * serves as the page key, and destroyItem removes it again.
 */
package app.ui.pager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.callerel.shayari.R;

public class ImagePagerAdapter extends PagerAdapter {
    public int[] images;
    public LayoutInflater inflater;
    public Context context;

    public ImagePagerAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
        // The inflater is fetched once here and reused for every page.
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The page count is the array length, so positions run from 0 to length minus one, and an
        // empty array gives no pages.
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated view itself.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        View itemView = inflater.inflate(R.layout.pager_item, container, false);

        ImageView imageView = itemView.findViewById(R.id.imageView);
        // The position is used directly as the array index, so page 2 shows images[2].
        imageView.setImageResource(images[position]);

        // The view was inflated with attachToRoot false, so the adapter must add it itself before
        // returning it as the key.
        container.addView(itemView);

        return itemView;
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }
}
