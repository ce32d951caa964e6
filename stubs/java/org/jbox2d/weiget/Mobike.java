/* Stand-in for the jbox2d "Mobike" view (org.jbox2d.weiget; not served by any registry): only the members the app calls. */
package org.jbox2d.weiget;

import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * A small 2D ball simulation over the children of a view group: gravity, walls and ball-to-ball
 * collisions. Positions are applied as translations from each child's laid-out place.
 */
public class Mobike {

    private static final float GRAVITY = 2400f;      // px per s^2
    private static final float RESTITUTION = 0.5f;
    private static final float FRICTION = 0.995f;
    private static final float STEP = 1f / 60f;
    private static final long FRAME_MS = 16;

    private final ViewGroup group;
    private final Map<View, float[]> bodies = new IdentityHashMap<>(); // x, y, vx, vy (centre, px)
    private final Random random = new Random();
    private boolean running;
    private long lastFrame;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            if (!running) {
                return;
            }
            long now = SystemClock.uptimeMillis();
            float elapsed = Math.min(0.05f, (now - lastFrame) / 1000f);
            lastFrame = now;
            for (float t = 0; t < elapsed; t += STEP) {
                step(Math.min(STEP, elapsed - t));
            }
            apply();
            group.postDelayed(this, FRAME_MS);
        }
    };

    Mobike(ViewGroup group) {
        this.group = group;
    }

    public void onStart() {
        if (!running) {
            running = true;
            lastFrame = SystemClock.uptimeMillis();
            group.postDelayed(frame, FRAME_MS);
        }
    }

    public void onStop() {
        running = false;
        group.removeCallbacks(frame);
    }

    /** Kicks every ball in a random direction; the strength grows with the given value. */
    public void random(int velocity) {
        syncBodies();
        float scale = velocity * 10f;
        for (float[] body : bodies.values()) {
            body[2] += (random.nextFloat() * 2f - 1f) * scale;
            body[3] -= random.nextFloat() * scale;
        }
    }

    private void syncBodies() {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (!bodies.containsKey(child) && child.getWidth() > 0) {
                float x = (child.getLeft() + child.getRight()) / 2f + (random.nextFloat() - 0.5f) * child.getWidth();
                float y = (child.getTop() + child.getBottom()) / 2f + (random.nextFloat() - 0.5f) * child.getHeight();
                bodies.put(child, new float[]{x, y, 0f, 0f});
            }
        }
        bodies.keySet().retainAll(children());
    }

    private List<View> children() {
        List<View> list = new ArrayList<>();
        for (int i = 0; i < group.getChildCount(); i++) {
            list.add(group.getChildAt(i));
        }
        return list;
    }

    private static float radius(View view) {
        return Math.min(view.getWidth(), view.getHeight()) / 2f;
    }

    private void step(float dt) {
        syncBodies();
        float width = group.getWidth();
        float height = group.getHeight();
        for (Map.Entry<View, float[]> entry : bodies.entrySet()) {
            float[] b = entry.getValue();
            float r = radius(entry.getKey());
            b[3] += GRAVITY * dt;
            b[2] *= FRICTION;
            b[0] += b[2] * dt;
            b[1] += b[3] * dt;
            if (b[0] < r) {
                b[0] = r;
                b[2] = -b[2] * RESTITUTION;
            } else if (b[0] > width - r) {
                b[0] = width - r;
                b[2] = -b[2] * RESTITUTION;
            }
            if (b[1] < r) {
                b[1] = r;
                b[3] = -b[3] * RESTITUTION;
            } else if (b[1] > height - r) {
                b[1] = height - r;
                b[3] = -b[3] * RESTITUTION;
            }
        }
        View[] views = bodies.keySet().toArray(new View[0]);
        for (int i = 0; i < views.length; i++) {
            for (int j = i + 1; j < views.length; j++) {
                collide(bodies.get(views[i]), radius(views[i]), bodies.get(views[j]), radius(views[j]));
            }
        }
    }

    /** Pushes two overlapping balls apart and swaps their speeds along the line between them. */
    private static void collide(float[] a, float ra, float[] b, float rb) {
        float dx = b[0] - a[0];
        float dy = b[1] - a[1];
        float distance = (float) Math.sqrt(dx * dx + dy * dy);
        float min = ra + rb;
        if (distance >= min || distance == 0f) {
            return;
        }
        float nx = dx / distance;
        float ny = dy / distance;
        float overlap = (min - distance) / 2f;
        a[0] -= nx * overlap;
        a[1] -= ny * overlap;
        b[0] += nx * overlap;
        b[1] += ny * overlap;
        float relative = (b[2] - a[2]) * nx + (b[3] - a[3]) * ny;
        if (relative < 0) {
            float impulse = -(1 + RESTITUTION) * relative / 2f;
            a[2] -= impulse * nx;
            a[3] -= impulse * ny;
            b[2] += impulse * nx;
            b[3] += impulse * ny;
        }
    }

    private void apply() {
        for (Map.Entry<View, float[]> entry : bodies.entrySet()) {
            View view = entry.getKey();
            float[] b = entry.getValue();
            view.setTranslationX(b[0] - (view.getLeft() + view.getRight()) / 2f);
            view.setTranslationY(b[1] - (view.getTop() + view.getBottom()) / 2f);
        }
    }
}
