/*
 * Lets the user pick a gallery image, crop it to the screen's aspect ratio, scale it to
 * power-of-two sides and save it, then returns the saved path under IMAGE_FILE_PATH. onResume
 * opens the picker under request 300. A successful pick goes to the crop screen under 3444. A
 * cancelled crop returns to the gallery, while a finished crop is decoded, scaled, saved to
 * app-private storage and returned. A cancelled pick finishes with no result set.
 */
package com.belvatix.christmas.lights.activities;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Window;

import com.belvatix.christmas.lights.R;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class BackgroundImageSelectActivity extends Activity {

    /**
     * Set when a gallery pick returns OK; onActivityResult runs before onResume, so the resume
     * after that return does not open the picker again.
     */
    private boolean imagePicked = false;
    /**
     * Display size read in onCreate and passed to the crop screen as its aspect ratio.
     */
    int screenWidth;
    int screenHeight;

    /**
     * Rounds to whichever power of two is nearer, with a tie going to the lower one, and never
     * returns less than 1. For 1080 the loop stops at 2^11 = 2048; 2048 is 968 away and 1024 is 56
     * away, so 1024 is returned. For 1920, 2048 is 128 away and wins.
     */
    private int nearestPowerOfTwo(double currentDimensionSize) {
        // increment the power of 2 until the number
        // becomes at least as large as the image dimension
        int powersOfTwo = 1;
        while( Math.pow(2, powersOfTwo) < currentDimensionSize) {
            powersOfTwo++;
        }

        // this is the highest possible candidate
        int higherPowerOf2 = (int)Math.pow(2, powersOfTwo);
        // the other candidate
        int lowerPowerOf2 = (int)Math.pow(2, powersOfTwo-1);
        // see which one is closest to image dimension
        if( Math.abs(higherPowerOf2-currentDimensionSize) < Math.abs(lowerPowerOf2-currentDimensionSize) ) {
            return higherPowerOf2;
        }

        return lowerPowerOf2;
    }

    /**
     * Reads the saved path from a result intent; it is null when the intent has no extras or no
     * such key.
     */
    public static String getImagePath(Intent intent) {
        final Bundle extras = intent.getExtras();
        String path = null;
        if (extras != null) {
            path = extras.getString("IMAGE_FILE_PATH");
        }
        return path;
    }


    /**
     * Writes into the app-private user_images directory under a fixed name, so each save replaces
     * the last one. Returns the file's path, or null when the file cannot be opened or written.
     */
    private String saveCroppedImage(Bitmap image) {
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("user_images", Context.MODE_PRIVATE);
        File mypath = new File(directory,"user_background_cropped.jpg");

        try {
            FileOutputStream fos = new FileOutputStream(mypath);
            image.compress(Bitmap.CompressFormat.PNG, 90, fos);
            fos.close();
            return mypath.toString();
        } catch (FileNotFoundException e) {
            Log.d("storeImage", "File not found: " + e.getMessage());
        } catch (IOException e) {
            Log.d("storeImage", "Error accessing file: " + e.getMessage());
        }
        return null;
    }


    /**
     * Decodes the cropped file, scales each side to its nearest power of two (1080 by 1920 becomes
     * 1024 by 2048) and returns the path of the saved copy.
     */
    private String loadScaledBitmap(final String path) {
        final Bitmap bitmap = BitmapFactory.decodeFile(path);
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        return saveCroppedImage(Bitmap.createScaledBitmap(bitmap, nearestPowerOfTwo(width), nearestPowerOfTwo(height), true));
    }

    private void pickImage() {
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK);
        photoPickerIntent.setType("image/*");
        startActivityForResult(photoPickerIntent, 300);
    }

    /**
     * Starts this screen for a result under the caller's request code, which the caller checks on
     * return, as WallpaperSettingsActivity's onActivityResult does for 34.
     */
    public static void start(final Activity activity, final int requestCode) {
        final Intent intent = new Intent(activity, BackgroundImageSelectActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Tells the crop screen to write to user_background.jpg in the same private directory, with a
     * screenWidth by screenHeight aspect ratio; its result returns under 3444.
     */
    private void cropImage(Uri uri) {
        Intent cropIntent = new Intent(this, CropImage.class);
        cropIntent.putExtra("image-uri", uri);
        ContextWrapper cw = new ContextWrapper(getApplicationContext());
        File directory = cw.getDir("user_images", Context.MODE_PRIVATE);
        File mypath = new File(directory, "user_background.jpg");
        cropIntent.putExtra("image-save-path", mypath.toString());
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("aspectX", screenWidth);
        cropIntent.putExtra("aspectY", screenHeight);
        startActivityForResult(cropIntent, 3444);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 300) {
            // A cancelled pick closes this screen without calling setResult, so the caller gets a
            // cancel.
            if( resultCode == Activity.RESULT_CANCELED ) {
                finish();
            }

            if( resultCode == Activity.RESULT_OK ) {
                Uri uri = data.getData();
                // Marked before the crop starts, so the onResume that follows the crop screen's
                // return does not reopen the gallery.
                imagePicked = true;
                cropImage(uri);
            }
        }

        // crop
        if( requestCode == 3444 ) {
            if( resultCode == Activity.RESULT_CANCELED ) {
                // rejected; then go back to gallery
                pickImage();
            }
            else if( resultCode == Activity.RESULT_OK ) {
                // The crop screen reports its file under image-path; that file is scaled and saved
                // again, and the second path is the one sent back.
                final String imagePath = loadScaledBitmap(data.getStringExtra("image-path"));
                final Intent intent = new Intent();
                intent.putExtra("IMAGE_FILE_PATH", imagePath);
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_bgimageselect);

        // get the screen size, to work out the size of the cropped image
        Display display = getWindowManager().getDefaultDisplay();
        screenWidth = display.getWidth();
        screenHeight = display.getHeight();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // After a cancelled crop the picker is opened directly from onActivityResult, since the
        // flag is already set.
        if (!imagePicked) {
            pickImage();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

}
