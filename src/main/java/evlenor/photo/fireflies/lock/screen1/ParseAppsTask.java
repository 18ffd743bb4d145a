/*
 * Downloads the promoted-app feed on a background thread and rebuilds AdList.links and
 * AdList.icons as parallel lists indexed by feed position. It then hands control back to
 * MainActivity on the UI thread. doInBackground delegates to parseApplications, and onPostExecute
 * delegates to onAppsLoaded, which calls showAppList. AppIconAdapter and AppItemClickListener read
 * both lists by the same index.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.os.AsyncTask;

import com.ads.made.AdList;
import com.ads.made.JsonParser;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//***************************************************************************************************************        
//parsing json
//***************************************************************************************************************
public class ParseAppsTask extends AsyncTask<String, String, String> {

    final MainActivity mainActivity;

    final String tag = "AsyncTaskParseJson.java";

    JSONArray applications = null;

     public ParseAppsTask(MainActivity mainActivity)
    {
        this.mainActivity = mainActivity;
    }



    protected String parseApplications(String... args) 
    {    
    	try {

    	// The network fetch runs here, so this method must only be called off the UI thread, as
    	// doInBackground does.
    	JsonParser jsonParser = new JsonParser();

        // getting JSON from URL
    	JSONObject json = jsonParser.getJsonFromUrl(ConfigApplication.tickToStartAdsUrl);

    	// The lists are replaced even when json is null, so a failed fetch leaves AdList empty
    	// rather than stale.
    	AdList.links = new ArrayList();
    	AdList.icons = new ArrayList();

    	if(json != null)
    	{

            // A missing Applications key throws JSONException, which is caught below and leaves
            // the lists empty.
            applications = json.getJSONArray("Applications");

            for (int i = 0; i < applications.length(); i++) {
                    JSONObject app = applications.getJSONObject(i);

                    if (ConfigApplication.detailsUrlBase.equalsIgnoreCase(app.getString("ap_link")))
                    {
                    	AdList.links.add(ConfigApplication.detailsUrl);
                    	AdList.icons.add (ConfigApplication.defaultIconUrl);
                    }
                    else
                    {
                      	 AdList.links.add(app.getString("ap_link"));
                      	 AdList.icons.add(app.getString("ap_icon"));
                    }
            }

    	}
               
     	}
    	catch (JSONException e) 
      {
              e.printStackTrace();
      }
    	
        // The result is always null; onAppsLoaded receives it but does not use it.
        return null;
	}

	protected void onAppsLoaded(String result) {


                try{
        			// This runs on the UI thread once parsing ends; errors from showAppList are
        			// swallowed.
        			mainActivity.showAppList();
                }catch(Exception e){}

        }



@Override
protected void onPreExecute() {
        super.onPreExecute();
}

@Override
protected String doInBackground(String... args) 
{
        return parseApplications(args);
}

protected void onPostExecute(String result) 
{
	onAppsLoaded(result);
}

}
