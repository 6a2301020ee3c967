// Stand-in for libGDX's texture atlas. The file lists one region a line, "name image width height", the
// image beside the atlas file; the images are the atlas pages.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

public class TextureAtlas {
    /** A named region of an atlas page. */
    public static class AtlasRegion extends TextureRegion {
        public AtlasRegion(Texture texture, int width, int height) {
            super(texture, width, height);
        }
    }

    private final Map<String, AtlasRegion> regions = new HashMap<String, AtlasRegion>();
    private final Map<String, Texture> pages = new HashMap<String, Texture>();

    public TextureAtlas(FileHandle file) {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(file.read(), "UTF-8"));
            // Lines in libGDX's packer atlas format give no regions here, and no position within a
            // page is kept.
            for (String line; (line = reader.readLine()) != null; ) {
                String[] fields = line.trim().split("\\s+");
                if (fields.length == 4) {
                    if (!pages.containsKey(fields[1])) {
                        pages.put(fields[1], new Texture(file.parent().child(fields[1])));
                    }
                    regions.put(fields[0], new AtlasRegion(pages.get(fields[1]), Integer.parseInt(fields[2]), Integer.parseInt(fields[3])));
                }
            }
            reader.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /** The region of that name, or null. */
    public AtlasRegion findRegion(String name) {
        return regions.get(name);
    }

    public void dispose() {
        for (Texture page : pages.values()) {
            page.dispose();
        }
    }
}
