// Stand-in for libGDX's asset manager. It loads the atlases queued, the only assets this code queues, from
// internal files.
package com.badlogic.gdx.a;

import com.badlogic.gdx.graphics.g2d.t;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class f {
    private final List<String> queued = new ArrayList<String>();
    private final Map<String, t> loaded = new HashMap<String, t>();

    public f() {
    }

    /** Queues the asset for loading. */
    public void b(String name, Class<?> type) {
        queued.add(name);
    }

    /** The loaded asset. */
    public <T> T a(String name, Class<T> type) {
        if (!loaded.containsKey(name)) {
            throw new RuntimeException("Asset not loaded: " + name);
        }
        return type.cast(loaded.get(name));
    }

    /** Loads what is queued; true once all is loaded. */
    public boolean a() {
        for (String name : queued) {
            loaded.put(name, new t(com.badlogic.gdx.g.e.b(name)));
        }
        queued.clear();
        return true;
    }

    /** Dispose. */
    public void c() {
        for (t atlas : loaded.values()) {
            atlas.dispose();
        }
        loaded.clear();
    }
}
