/*
 * Opens the promoted app behind a tapped row. It reads the position that AppIconAdapter put in the
 * view's tag and records the choice in AdList.selectedIndex and AdList.selectedLink. It then
 * launches a browsable VIEW intent on that link.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.ads.made.AdList;

//*******************************************************************
//On App Item Click 
//*******************************************************************
    class AppItemClickListener implements View.OnClickListener
    {

         final AppIconAdapter adapter;


        AppItemClickListener(AppIconAdapter appiconadapter)
        {
            adapter = appiconadapter;
        }

        public void onClick(View view)
        {
        	
        	try {
            // The tag must be an Integer; any other tag, or a position past the end of
            // AdList.links, throws and the outer catch silently ignores the tap.
            int position = (Integer) view.getTag();

            AdList.selectedIndex = position;
            AdList.selectedLink = AdList.links.get(position).toString();
            
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(AdList.selectedLink));
            intent.addCategory(Intent.CATEGORY_BROWSABLE);


            try {

                adapter.activity.startActivity(intent);
            } 
      
            catch (android.content.ActivityNotFoundException activitynotfoundexception) 
            {
                // This is reached when no installed activity can handle the link's scheme.
                Toast.makeText(adapter.activity, "You don't have Google Play installed OR Internet connection", Toast.LENGTH_LONG).show();
            }
        	}catch(Exception e){}

        }



    }
