// Stand-in for libGDX's asset manager. It loads the atlases queued, the only assets this code queues, from
// internal files.
package com.badlogic.gdx.assets;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetManager {
    private final List<String> queued = new ArrayList<String>();
    private final Map<String, TextureAtlas> loaded = new HashMap<String, TextureAtlas>();

    public AssetManager() {
    }

    /** Queues the asset for loading. */
    public void load(String name, Class<?> type) {
        queued.add(name);
    }

    /** The loaded asset. */
    public <T> T get(String name, Class<T> type) {
        if (!loaded.containsKey(name)) {
            throw new RuntimeException("Asset not loaded: " + name);
        }
        return type.cast(loaded.get(name));
    }

    /** Loads what is queued; true once all is loaded. */
    public boolean update() {
        // Loads all queued names as atlases at once; libGDX loads in steps.
        for (String name : queued) {
            loaded.put(name, new TextureAtlas(Gdx.files.internal(name)));
        }
        queued.clear();
        return true;
    }

    public void dispose() {
        for (TextureAtlas atlas : loaded.values()) {
            atlas.dispose();
        }
        loaded.clear();
    }
}
