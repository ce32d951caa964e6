/* Stand-in for Leonids (com.plattysoft.leonids) 1.3.x (not served by any registry): only the members the app calls. */
package com.plattysoft.leonids;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Emits copies of a drawable from the centre of a view into an overlay added to the parent
 * view group. Each particle gets a speed (dp per ms) from the configured ranges, flies in a
 * straight line and disappears after its time to live.
 */
public class ParticleSystem {

    private static final long FRAME_MS = 33;

    private final ViewGroup parentView;
    private final int maxParticles;
    private final Drawable drawable;
    private final long timeToLive;
    private final float dpToPx;
    private final Random random = new Random();
    private final List<float[]> particles = new ArrayList<>(); // x, y, vx, vy, age (ms)

    private float speedMin;
    private float speedMax;
    private int minAngle;
    private int maxAngle;
    private boolean hasSpeedByModule;
    private float minSpeedX;
    private float maxSpeedX;
    private float minSpeedY;
    private float maxSpeedY;
    private boolean hasSpeedByComponents;

    private View emitter;
    private int particlesPerSecond;
    private boolean emitting;
    private float emitDebt;
    private long startTime;
    private ParticleField field;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            step(FRAME_MS);
            if (field != null) {
                field.invalidate();
            }
            if (emitting || !particles.isEmpty()) {
                parentView.postDelayed(this, FRAME_MS);
            }
        }
    };

    public ParticleSystem(ViewGroup parentView, int maxParticles, Drawable drawable, long timeToLive) {
        this.parentView = parentView;
        this.maxParticles = maxParticles;
        this.drawable = drawable;
        this.timeToLive = timeToLive;
        this.dpToPx = parentView.getResources().getDisplayMetrics().density;
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }

    /** Speed in dp per ms, direction in degrees (0 = right, 90 = down). */
    public ParticleSystem setSpeedModuleAndAngleRange(float speedMin, float speedMax, int minAngle, int maxAngle) {
        this.speedMin = speedMin;
        this.speedMax = speedMax;
        this.minAngle = minAngle;
        this.maxAngle = maxAngle;
        this.hasSpeedByModule = true;
        return this;
    }

    /** Speed components in dp per ms; replaces the speed from the module/angle range. */
    public ParticleSystem setSpeedByComponentsRange(float speedMinX, float speedMaxX, float speedMinY, float speedMaxY) {
        this.minSpeedX = speedMinX;
        this.maxSpeedX = speedMaxX;
        this.minSpeedY = speedMinY;
        this.maxSpeedY = speedMaxY;
        this.hasSpeedByComponents = true;
        return this;
    }

    /** Lets the system run this long at once, so particles are already spread when it shows. */
    public ParticleSystem setStartTime(long time) {
        this.startTime = time;
        if (emitter != null) {
            emitting = true;
            for (long t = 0; t < time; t += FRAME_MS) {
                step(FRAME_MS);
            }
            parentView.removeCallbacks(tick);
            parentView.post(tick);
        }
        return this;
    }

    public void emit(View emitter, int particlesPerSecond) {
        this.emitter = emitter;
        this.particlesPerSecond = particlesPerSecond;
        this.emitting = true;
        if (field == null) {
            field = new ParticleField();
            parentView.addView(field, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        for (long t = 0; t < startTime; t += FRAME_MS) {
            step(FRAME_MS);
        }
        parentView.removeCallbacks(tick);
        parentView.post(tick);
    }

    public void stopEmitting() {
        emitting = false;
    }

    /** Stops at once: no more particles, and those in flight are removed. */
    public void cancel() {
        emitting = false;
        particles.clear();
        parentView.removeCallbacks(tick);
        if (field != null) {
            parentView.removeView(field);
            field = null;
        }
    }

    private void step(long ms) {
        for (int i = particles.size() - 1; i >= 0; i--) {
            float[] p = particles.get(i);
            p[0] += p[2] * ms;
            p[1] += p[3] * ms;
            p[4] += ms;
            if (p[4] >= timeToLive) {
                particles.remove(i);
            }
        }
        if (!emitting || emitter == null) {
            return;
        }
        emitDebt += particlesPerSecond * ms / 1000f;
        while (emitDebt >= 1f) {
            emitDebt -= 1f;
            if (particles.size() < maxParticles) {
                particles.add(newParticle());
            }
        }
    }

    private float[] newParticle() {
        int[] emitterLocation = new int[2];
        int[] parentLocation = new int[2];
        emitter.getLocationInWindow(emitterLocation);
        parentView.getLocationInWindow(parentLocation);
        float x = emitterLocation[0] - parentLocation[0] + emitter.getWidth() / 2f;
        float y = emitterLocation[1] - parentLocation[1] + emitter.getHeight() / 2f;
        float vx = 0f;
        float vy = 0f;
        if (hasSpeedByModule) {
            float speed = speedMin + random.nextFloat() * (speedMax - speedMin);
            double angle = Math.toRadians(minAngle + random.nextFloat() * (maxAngle - minAngle));
            vx = (float) (speed * Math.cos(angle));
            vy = (float) (speed * Math.sin(angle));
        }
        if (hasSpeedByComponents) {
            vx = minSpeedX + random.nextFloat() * (maxSpeedX - minSpeedX);
            vy = minSpeedY + random.nextFloat() * (maxSpeedY - minSpeedY);
        }
        return new float[]{x, y, vx * dpToPx, vy * dpToPx, 0f};
    }

    /** Overlay that draws the particles. */
    private class ParticleField extends View {
        ParticleField() {
            super(parentView.getContext());
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float halfWidth = drawable.getIntrinsicWidth() / 2f;
            float halfHeight = drawable.getIntrinsicHeight() / 2f;
            for (float[] p : particles) {
                int save = canvas.save();
                canvas.translate(p[0] - halfWidth, p[1] - halfHeight);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            }
        }
    }
}
