/*
 * Makes a Bitmap serializable by keeping it transient, writing it as PNG bytes in writeObject and
 * decoding those bytes again in readObject.
 */
package com.belvatix.android.shared;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SerialBitmap implements Serializable {
  public transient Bitmap bitmap;
  
  public SerialBitmap(Bitmap bitmap) {
    this.bitmap = bitmap;
  }
  
  private void readObject(ObjectInputStream ois) throws IOException {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    int i;
    // Reads every remaining byte until read returns -1 and decodes them as one image;
    // BitmapFactory returns null if they are not a valid image.
    while ((i = ois.read()) != -1) {
      baos.write(i);
    }
    byte[] buffer = baos.toByteArray();
    bitmap = BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
  }
  
  private void writeObject(ObjectOutputStream ois) throws IOException {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    // PNG is lossless, so the quality value 0 has no effect.
    bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
    byte[] byteBitmap = baos.toByteArray();
    ois.write(byteBitmap, 0, byteBitmap.length);
  }
}
