/*
 * Holds app-wide settings in mutable static fields and offers a connectivity check. The settings
 * are store and ad-feed URLs, sibling package names, ad switches and the screen size.
 * ParseAppsTask reads the feed URL and the detailsUrlBase, detailsUrl and defaultIconUrl values,
 * and AppIconAdapter reads screenWidth to size its icons.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.ArrayList;

public class ConfigApplication extends Application {

	public static ArrayList appList = new ArrayList();
	public static String marketSearchUrl = "market://search?q=pub:Example+Studio";

   public static String exitAdsUrl = "http://adsnetwork.example/adsnetwork/api/getNetWork.php?Account_Id=8&Account_Type=exit";
   /**
    * This is the feed that ParseAppsTask downloads to fill AdList.
    */
   public static String tickToStartAdsUrl = "http://adsnetwork.example/adsnetwork/api/getNetWork.php?Account_Id=8&Account_Type=ticktostart";
   
   
   //default icon
   public static String defaultIconUrl = "";
   public static String detailsUrl = "market://details?id=";
   /**
    * A feed entry whose ap_link equals this prefix, ignoring case, is replaced by detailsUrl and
    * defaultIconUrl.
    */
   public static String detailsUrlBase = "market://details?id=";
   
   public static String butterflyWallpaperPackage = "example.butterflylwp.hk";
   public static String parisWallpaperPackage = "example.parislwp.hk";
   public static String natureWallpaperPackage = "example.naturelwp.hk";
   public static String springWallpaperPackage = "example.springlwp.hk";
   public static String threeDWallpaperPackage = "example.threedlwp.hk";
   public static String waterfallWallpaperPackage = "example.waterfalllwp.hk";
   public static String carWallpaperPackage = "example.carlwp.hk";
   public static String heartWallpaperPackage = "example.heartlwp.hk";
   public static String bikeWallpaperPackage = "example.bikelwp.hk";

   public static boolean adsEnabled = true;
   public static boolean exitAdsEnabled = true;

   /**
    * Stays 0 until assigned, and AppIconAdapter divides it by 3.1 for icon size.
    */
   public static int screenWidth;
   public static int screenHeight;

	public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Returns false when there is no active network (null). It also counts a connecting
        // network as available, so true does not guarantee a request will succeed.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }
	
}
