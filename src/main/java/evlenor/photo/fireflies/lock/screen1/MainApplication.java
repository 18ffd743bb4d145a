/*
 * Holds process-wide mutable state in static fields. This covers numbered bitmap slots, store
 * links and captions, the user's lock-screen wallpaper bitmap, and ringtone and passcode flags. It
 * also holds the Base64 helpers that turn a bitmap into text for SharedPreferences and back.
 * SaveWallpaperListener encodes wallpaperBitmap into a string, and decodeBase64ToBitmap reverses
 * that. RotateImageListener replaces wallpaperBitmap in place, and RingtonePageListener reloads
 * passcodeEnabled from preferences before reading it.
 */
package evlenor.photo.fireflies.lock.screen1;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class MainApplication extends Application {

	public static ArrayList cachedApps = new ArrayList();
	public static String packageName = "example.butterflylwp.hk";

	public static Bitmap bitmap1 = null;
	public static Bitmap bitmap2 = null;
	public static Bitmap bitmap3 = null;
	public static Bitmap bitmap4 = null;
	public static Bitmap bitmap5 = null;
	public static Bitmap bitmap6 = null;
	public static Bitmap bitmap7 = null;
	public static Bitmap bitmap8 = null;
	public static Bitmap bitmap9 = null;
	public static Bitmap bitmap10 = null;
	public static Bitmap bitmap11 = null;
	public static Bitmap bitmap12 = null;
	public static Bitmap bitmap13 = null;
	public static Bitmap bitmap14 = null;
	public static Bitmap bitmap15 = null;

	/**
	 * This is a separate field from ConfigApplication.adsEnabled; changing one does not affect the
	 * other.
	 */
	public static boolean adsEnabled = true;
	public static String playStoreUrl1 = "https://play.google.com/store/apps/details?id=";
	public static String playStoreUrl2 = "https://play.google.com/store/apps/details?id=";
	public static String playStoreUrl3 = "https://play.google.com/store/apps/details?id=";
	public static String playStoreUrl4 = "https://play.google.com/store/apps/details?id=";
	public static String playStoreUrl5 = "https://play.google.com/store/apps/details?id=m";
	public static String text1 = "";
	public static String text2 = "";
	public static String text3 = "";
	public static String text4 = "";
	public static String text5 = "";

	//wallpaper from gallery for lock screen
	public static Bitmap wallpaperBitmap = null;

	public static Boolean flag1 = false;

	//ringtone flag
	public static Boolean ringtoneEnabled = false;

	//passcode flag
	public static Boolean passcodeEnabled = false;

	public static Boolean flag2 = false;
	public static Boolean flag3 = false;

	public static Bitmap decodeBase64ToBitmap(String encodedImage) {
		// Base64.decode throws IllegalArgumentException on text that is not valid Base64.
		byte[] imageByteArray = Base64.decode(encodedImage, Base64.DEFAULT);
		// Returns null when the bytes are not a decodable image.
		return BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);
	}

	public static String encodeBitmapToBase64(Bitmap bitmap) {
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
		// PNG is lossless and the quality argument is ignored for it, so an encode then decode
		// keeps every pixel. The Base64 text is about 4/3 the size of the PNG bytes.
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);

		byte[] bytes = byteArrayOutputStream.toByteArray();

		// DEFAULT inserts line breaks every 76 characters; decodeBase64ToBitmap also uses DEFAULT,
		// which accepts them.
		String imageBase64 = Base64.encodeToString(bytes, Base64.DEFAULT);
		Log.d("Image Log:", imageBase64);
		return imageBase64;
	}


	public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // Uses the same rule as ConfigApplication.isNetworkAvailable: a network that is still
        // connecting counts as available.
        return (networkInfo != null && networkInfo.isConnectedOrConnecting());
    }
	
}
