/*
 * Runs Robolectric tests on two shared helpers. SerialBitmap must carry a bitmap's size and pixels
 * through Java serialization. ResourceResolver must look up string resources by name and return
 * null for names that don't exist.
 */
package com.belvatix.android.shared;

import static org.junit.Assert.*;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SharedHelpersTest {
    @Test
    public void serialBitmapSurvivesSerialization() throws Exception {
        // A 3x2 bitmap with one red pixel at (1, 1) makes a wrong size, a lost pixel or swapped
        // axes show up in the asserts.
        Bitmap bitmap = Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888);
        bitmap.setPixel(1, 1, Color.RED);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new SerialBitmap(bitmap));
        }
        // The object is written to bytes and read back in a new stream, so the bitmap has to be
        // rebuilt from its serialized form.
        Bitmap read = ((SerialBitmap) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject()).bitmap;
        assertEquals(3, read.getWidth());
        assertEquals(2, read.getHeight());
        assertEquals(Color.RED, read.getPixel(1, 1));
    }

    @Test
    public void resourceResolverFindsStringsByName() {
        // Names are resolved against the application's resources at runtime, with no generated R
        // field needed.
        ResourceResolver resolver = new ResourceResolver(RuntimeEnvironment.getApplication());
        assertEquals("placeholder-account", resolver.getStringResource("tapstream_name"));
        assertNull(resolver.getStringResource("no_such_string"));
    }
}
