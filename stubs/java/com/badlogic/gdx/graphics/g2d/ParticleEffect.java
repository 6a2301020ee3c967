// Stand-in for libGDX's particle effect. The file holds emitters separated by blank lines, each a few "key
// value" lines: image, emission (particles a second), life (seconds), speed (fall, a second), size, width
// (of the line they start on).
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.FileHandle;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ParticleEffect {
    private final List<ParticleEmitter> emitters = new ArrayList<ParticleEmitter>();

    public ParticleEffect() {
    }

    /** Loads the effect; its images are read from imagesDir. */
    public void load(FileHandle file, FileHandle imagesDir) {
        // Only the key-value format above is read, not the files of libGDX's particle editor.
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(file.read(), "UTF-8"));
            List<String> lines = new ArrayList<String>();
            for (String line; (line = reader.readLine()) != null; ) {
                lines.add(line.trim());
            }
            lines.add("");
            for (int i = 0, start = 0; i < lines.size(); i++) {
                if (lines.get(i).isEmpty()) {
                    if (i > start) {
                        emitters.add(new ParticleEmitter(lines.subList(start, i), imagesDir));
                    }
                    start = i + 1;
                }
            }
            reader.close();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    public void setPosition(float x, float y) {
        for (ParticleEmitter emitter : emitters) {
            emitter.setPosition(x, y);
        }
    }

    public void update(float delta) {
        for (ParticleEmitter emitter : emitters) {
            emitter.update(delta);
        }
    }

    public List<ParticleEmitter> getEmitters() {
        return emitters;
    }

    public void draw(SpriteBatch batch) {
        for (ParticleEmitter emitter : emitters) {
            emitter.draw(batch);
        }
    }
}
