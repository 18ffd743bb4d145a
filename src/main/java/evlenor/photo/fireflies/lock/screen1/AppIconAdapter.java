/*
 * Supplies one row per promoted app to an adapter view. Each call to getView inflates a fresh row
 * and sizes its icon to about a third of the screen width. It then has the shared ImageLoader
 * fetch the icon from AdList.icons at that position, with IconLoadListener and
 * IconProgressListener driving the row's ProgressBar. The position is stored as the row's tag so
 * that AppItemClickListener can open the matching AdList.links entry.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ads.made.AdList;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

public class AppIconAdapter extends BaseAdapter {

    private ArrayList items;
    
    final MainActivity activity;



   public AppIconAdapter(MainActivity activity, ArrayList items)
    {
        this.activity = activity;

        this.items = items;
    }

    public int getCount() {
        // The row count comes from items, but each row's icon and link are read from AdList by the
        // same index, so items should not be longer than those lists.
        return items.size();

    }

    public Object getItem(int i) {
        // Items are never looked up by position; the row data comes straight from AdList.
        return null;
    }

    public long getItemId(int i) {
        return 0L;
    }

    @SuppressLint({ "ViewHolder", "InflateParams" }) @Override
    public View getView(final int position, View view, ViewGroup viewgroup) 
    {
        
    	try {
         // A new row is inflated on every call and the recycled view is ignored. If inflation
         // fails, the incoming view, which may be null, is returned unchanged.
         view = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.a0item, null);
    	}catch(Exception e) {return view;}
     
 
        try {
        ImageView appicon = view.findViewById(R.id.appicon);        
        

        
        // The side is screenWidth / 3.1 truncated, so 1080 px gives 348 and roughly three icons
        // fit across. It is 0 while screenWidth is unset.
        int width = (int)(ConfigApplication.screenWidth / 3.1);
        int height = (int)(ConfigApplication.screenWidth / 3.1);

        appicon.getLayoutParams().width = width;
        appicon.getLayoutParams().height = height;
        

        
        
        //load image
        ProgressBar pb = view.findViewById(R.id.pb);

        // Loading is asynchronous; the listeners show progress on pb until the bitmap arrives or
        // the load fails.
        ImageLoader.getInstance().displayImage((String)AdList.icons.get(position), appicon, 
        		activity.displayOptions, 
        		new IconLoadListener(this, pb),
        		new IconProgressListener(this, pb));

        
        
        
        // the tag holds the position for the click listener
        view.setTag(position);
        // Any exception in row setup is swallowed, which can leave a row with no icon or click
        // handler.
        view.setOnClickListener(new AppItemClickListener(this));        
        }catch(Exception e){}
        return view;
    }




}
