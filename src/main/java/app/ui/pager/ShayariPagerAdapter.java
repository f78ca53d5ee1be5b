/*
 * ViewPager adapter that turns a list of Poem objects into pages. Each page inflates the item
 * layout, picks a background from its position, and shows the poem text. It also wires copy and
 * share icons, both of which use the text followed by a fixed promotion line and a store link. The
 * inflated view is returned as the page key and is removed again in destroyItem.
 */
package app.ui.pager;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;

import com.callerel.shayari.R;

import app.model.Poem;

import java.util.List;

public class ShayariPagerAdapter extends PagerAdapter {
    public LayoutInflater inflater;
    public Context context;
    public List<Poem> items;

    public ShayariPagerAdapter(Context context, List<Poem> items, int itemResourceId) {
        this.context = context;
        this.items = items;
        // The inflater is looked up once in the constructor and reused for every page.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // The page count follows the list size; as with any PagerAdapter, changes to the list must
        // be announced with notifyDataSetChanged.
        return items.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key is the inflated view itself.
        return view == object;
    }



    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View itemView=inflater.inflate(R.layout.item,container,false);
        // Declared final so the click listeners below can capture this page's poem.
        final Poem poem=items.get(position);
        LinearLayout pager_ly = itemView.findViewById(R.id.pager_ly);
        TextView textView =itemView.findViewById(R.id.txView);
        ImageView img_copy=itemView.findViewById(R.id.img_copy);
        ImageView img_share=itemView.findViewById(R.id.img_share);

        // Background is picked from the page position
        if(position%2==0){
            // The tests run in order, so every even position, including 0, gets shayari_splash_bg.
            // Among odd positions, 3, 9 and 15 get pager_b3; 7, 35 and 49 get pager_b2; 5 and 25
            // get pager_b4; and 1, 11 and 13 fall through to pager_b1.
            pager_ly.setBackgroundDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.shayari_splash_bg));
        }else if(position%3==0){
            pager_ly.setBackgroundDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.pager_b3));
        }else if(position%7==0){
            pager_ly.setBackgroundDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.pager_b2));
        }else if(position%5==0){
            pager_ly.setBackgroundDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.pager_b4));
        }else{
            pager_ly.setBackgroundDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.pager_b1));
        }
        textView.setText(poem.text);
        // The view was inflated with attachToRoot false, so it is added here before being returned
        // as the page key.
        container.addView(itemView);

       img_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A plain-text ACTION_SEND is started from the tapped view's context.
                Intent sendIntent = new Intent(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                // The shared text is the poem, a blank line, the promotion line, a newline, then
                // the store link.
                sendIntent.putExtra(Intent.EXTRA_TEXT,poem.text+"\n\n"+" 😊😊 Download The App Now 😊😊" + "\nhttps://play.google.com/store/apps/details?id=com.example.shayari");
                v.getContext().startActivity(sendIntent);

            }
        });
        img_copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClipboardManager clipboard = (ClipboardManager) itemView.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The clipboard gets the same text as the share intent, under the label "copy".
                ClipData clip = ClipData.newPlainText("copy",poem.text+"\n\n"+" 😊😊 Download The App Now 😊😊" + "\nhttps://play.google.com/store/apps/details?id=com.example.shayari");
                clipboard.setPrimaryClip(clip);
                // The toast uses the adapter's context, not the view's.
                Toast.makeText(context, "Copy into Copyboard ", Toast.LENGTH_LONG).show();

            }

        });
        // Registering a listener makes the TextView clickable, so it takes text taps itself.
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No action on text tap
            }
        });

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned as the key for this page.
        container.removeView((View) object);
    }
}
