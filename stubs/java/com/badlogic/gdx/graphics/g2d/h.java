// Stand-in for libGDX's particle emitter: particles start along a line and fall until their life is over.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.FileHandle;
import com.badlogic.gdx.graphics.o;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class h {
    /** Stand-in for an emitter's value: picked at random between its low and its high. */
    public static class Value {
        private float low, high;

        Value(float value) {
            low = high = value;
        }

        /** Sets the low. */
        public void a(float value) {
            low = value;
        }

        /** Sets the high. */
        public void b(float value) {
            high = value;
        }

        /** Sets both. */
        public void a(float low, float high) {
            this.low = low;
            this.high = high;
        }

        float get() {
            return low + (float) Math.random() * (high - low);
        }
    }

    private final aa region;
    private final Value emission;
    private final Value width;
    private final float life, speed, size;
    private final List<float[]> particles = new ArrayList<float[]>();
    private float x, y, due;

    h(List<String> lines, FileHandle imagesDir) {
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
        region = new aa(new o(imagesDir.child(image)));
        this.emission = new Value(emission);
        this.width = new Value(width);
        this.life = life;
        this.speed = speed;
        this.size = size;
    }

    /** Adds that many particles at once. */
    public void b(int count) {
        for (int i = 0; i < count; i++) {
            particles.add(new float[] {x + width.get() * (float) Math.random(), y, 0});
        }
    }

    /** Emission: particles a second. */
    public Value c() {
        return emission;
    }

    /** The width of the line particles start on. */
    public Value d() {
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
        b((int) due);
        due -= (int) due;
    }

    void draw(s batch) {
        for (float[] particle : particles) {
            batch.a(region, particle[0], particle[1], size, size);
        }
    }
}
