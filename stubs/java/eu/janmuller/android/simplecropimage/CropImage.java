package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the simple-crop-image library's CropImage screen, which no package registry here
 * serves. It shows no crop frame: it crops the picked image at once to the asked aspect around its
 * centre, saves it to "image-save-path" and returns that path as "image-path". Any failure returns
 * RESULT_CANCELED.
 */
public class CropImage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle extras = getIntent().getExtras();
        Uri uri = extras.getParcelable("image-uri");
        String savePath = extras.getString("image-save-path");
        // "scale" only matters with an output size, which the callers don't ask for.
        int aspectX = extras.getInt("aspectX");
        int aspectY = extras.getInt("aspectY");
        try {
            InputStream in = getContentResolver().openInputStream(uri);
            Bitmap image = BitmapFactory.decodeStream(in);
            in.close();
            int width = image.getWidth();
            int height = image.getHeight();
            // the largest rectangle of the aspect that fits, centred
            if ((long) width * aspectY > (long) height * aspectX) {
                width = (int) ((long) height * aspectX / aspectY);
            } else {
                height = (int) ((long) width * aspectY / aspectX);
            }
            Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2, (image.getHeight() - height) / 2, width, height);
            FileOutputStream out = new FileOutputStream(savePath);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
            setResult(RESULT_OK, new Intent().putExtra("image-path", savePath));
        } catch (IOException | RuntimeException e) {
            Log.e("CropImage", "crop failed", e);
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
