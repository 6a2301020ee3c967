// Stand-in for libGDX's particle emitter: particles start along a line and fall until their life is over.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.FileHandle;
import com.badlogic.gdx.graphics.Texture;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ParticleEmitter {
    /** Stand-in for an emitter's value: picked at random between its low and its high. */
    public static class ScaledNumericValue {
        private float low, high;

        ScaledNumericValue(float value) {
            low = high = value;
        }

        public void setLow(float value) {
            low = value;
        }

        public void setHigh(float value) {
            high = value;
        }

        /** This stand-in keeps one high: the max. */
        public void setHigh(float min, float max) {
            high = max;
        }

        /**
         * Each call returns a fresh uniform value between low and high; this stub applies no
         * timeline or scaling over the emitter's duration, as libGDX's ScaledNumericValue does.
         */
        float get() {
            return low + (float) Math.random() * (high - low);
        }
    }

    private final TextureRegion region;
    private final ScaledNumericValue emission;
    private final ScaledNumericValue width;
    private final float life, speed, size;
    private final List<float[]> particles = new ArrayList<float[]>();
    private float x, y, due;

    ParticleEmitter(List<String> lines, FileHandle imagesDir) {
        String image = null;
        float emission = 0, width = 0, life = 0, speed = 0, size = 0;
        for (String line : lines) {
            String[] pair = line.split("\\s+", 2);
            if (pair[0].equals("image")) image = pair[1];
            else if (pair[0].equals("emission")) emission = Float.parseFloat(pair[1]);
            else if (pair[0].equals("width")) width = Float.parseFloat(pair[1]);
            else if (pair[0].equals("life")) life = Float.parseFloat(pair[1]);
            else if (pair[0].equals("speed")) speed = Float.parseFloat(pair[1]);
            else if (pair[0].equals("size")) size = Float.parseFloat(pair[1]);
        }
        region = new TextureRegion(new Texture(imagesDir.child(image)));
        this.emission = new ScaledNumericValue(emission);
        this.width = new ScaledNumericValue(width);
        this.life = life;
        this.speed = speed;
        this.size = size;
    }

    /** Adds that many particles at once. */
    public void addParticles(int count) {
        for (int i = 0; i < count; i++) {
            // Particles start at a random point along the width and only fall straight down at one
            // speed; libGDX emitters also have angle, velocity and other values.
            particles.add(new float[] {x + width.get() * (float) Math.random(), y, 0});
        }
    }

    /** Emission: particles a second. */
    public ScaledNumericValue getEmission() {
        return emission;
    }

    /** The width of the line particles start on. */
    public ScaledNumericValue getSpawnWidth() {
        return width;
    }

    void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }

    void update(float delta) {
        for (Iterator<float[]> it = particles.iterator(); it.hasNext(); ) {
            float[] particle = it.next();
            particle[1] -= speed * delta;
            particle[2] += delta;
            if (particle[2] > life) {
                it.remove();
            }
        }
        due += emission.get() * delta;
        addParticles((int) due);
        due -= (int) due;
    }

    void draw(SpriteBatch batch) {
        for (float[] particle : particles) {
            batch.draw(region, particle[0], particle[1], size, size);
        }
    }
}
