/*
 * Keeps one crop selection over an image, held as mCropRect in image coordinates and mirrored as
 * mDrawRect in view pixels by mapping it through mMatrix. setup must run first, since every other
 * method reads the matrix, crop rectangle and bounds it installs. getHit classifies a touch into
 * edge or move flags. handleMotion then scales the pixel drag into image units and hands it to
 * moveBy or growBy, which clamp the crop inside imageRect, refresh mDrawRect and invalidate the
 * host view. draw paints a dimmed surround, the outline and, in Grow mode, the resize handles.
 */
package com.talrera.view;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.leyi.manghe.R;

public class HighlightView {

    /**
     * Each flag is its own bit so getHit can combine edges, e.g. a top-left corner sets
     * GROW_LEFT_EDGE | GROW_TOP_EDGE; note GROW_NONE is bit 0 (value 1), not zero.
     */
    public static final int GROW_NONE = (1 << 0);
    public static final int GROW_LEFT_EDGE = (1 << 1);
    public static final int GROW_RIGHT_EDGE = (1 << 2);
    public static final int GROW_TOP_EDGE = (1 << 3);
    public static final int GROW_BOTTOM_EDGE = (1 << 4);
    public static final int MOVE = (1 << 5);
    boolean hidden;
    public boolean mIsFocused;
    /**
     * Image-to-view transform, copied in setup; computeDrawRect reads it, so call invalidate after
     * changing it.
     */
    public Matrix mMatrix;
    /**
     * Screen-space copy of mCropRect rounded to whole pixels; recomputed after every move or grow
     * and read by draw.
     */
    public Rect mDrawRect;
    View mView;
    /**
     * In this class only Grow changes drawing: it makes draw add the resize handles.
     */
    private ModifyMode mode = ModifyMode.None;
    /**
     * Width divided by height of the crop passed to setup; growBy uses it to tie dy to dx while
     * fixAspectRatio is set.
     */
    private float aspectRatio;
    private Drawable handleLeftRight;
    private Drawable handleTopBottom;
    private Drawable handleCorner;
    /**
     * Bounds the crop must stay inside, in the same image coordinates as mCropRect.
     */
    private RectF imageRect;
    private boolean fixAspectRatio = false;
    /**
     * The RectF handed to setup itself, not a copy, so moveBy and growBy edit the caller's object
     * in place.
     */
    public RectF mCropRect;
    private boolean circle = false;
    private final Paint focusOutsidePaint = new Paint();
    private final Paint unfocusOutsidePaint = new Paint();
    private final Paint outlinePaint = new Paint(); // 选择框的颜色


    public HighlightView(View ctx) {
        mView = ctx;
    }

    /**
     * Maps the crop through mMatrix and rounds each side; e.g. crop (10,10,110,60) under a 2x
     * scale becomes (20,20,220,120).
     */
    private Rect computeDrawRect() {
        RectF displayRect = new RectF(mCropRect.left, mCropRect.top, mCropRect.right, mCropRect.bottom);
        mMatrix.mapRect(displayRect);
        return new Rect(Math.round(displayRect.left), Math.round(displayRect.top), Math.round(displayRect.right), Math.round(displayRect.bottom));
    }

    private void loadHandles() {
        Resources resources = mView.getResources();
        handleLeftRight = resources.getDrawable(R.drawable.zq);
        handleTopBottom = resources.getDrawable(R.drawable.zp);
        handleCorner = resources.getDrawable(R.drawable.ak_);
    }

    /**
     * Expands (positive) or shrinks (negative) the crop by dx on both left and right and dy on
     * both top and bottom, so width changes by 2*dx. With aspect lock a nonzero dx overrides dy,
     * e.g. dx 10 at ratio 2 gives dy 5.
     */
    void growBy(final float dx, final float dy) {
        float dx1 = dx;
        float dy1 = dy;
        if (fixAspectRatio) {
            if (dx1 != 0) {
                dy1 = dx1 / aspectRatio;
            } else if (dy1 != 0) {
                dx1 = dy1 * aspectRatio;
            }
        }
        // Don't let the cropRect grow too large.
        // Grab the old cropRECT and grow it by the new distance.
        RectF r = new RectF(mCropRect);
        // Limits growth so the new width still fits the image: image 400 wide, crop 300, dx 80
        // would give 460, so dx becomes 50 and the width exactly 400.
        if (dx1 > 0F && r.width() + 2 * dx1 > imageRect.width()) {
            dx1 = (imageRect.width() - r.width()) / 2F;
            if (fixAspectRatio) {
                dy1 = dx1 / aspectRatio;
            }
        }
        // Same cap vertically; under aspect lock it then rederives dx from the capped dy, so the
        // tighter of the two caps wins.
        if (dy1 > 0F && r.height() + 2 * dy1 > imageRect.height()) {
            dy1 = (imageRect.height() - r.height()) / 2F;
            if (fixAspectRatio) {
                dx1 = dy1 * aspectRatio;
            }
        }
        r.inset(-dx1, -dy1);
        // Don't let the cropRect get too small.
        int widthCap = 25;
        if (r.width() < widthCap) {
            r.inset(-(widthCap - r.width()) / 2F, 0F);
        }
        float heightCap = fixAspectRatio ? (widthCap / aspectRatio) : widthCap;
        if (r.height() < heightCap) {
            r.inset(0F, -(heightCap - r.height()) / 2F);
        }
        // Put the cropRect back into bounds.
        if (r.left < imageRect.left) {
            r.offset(imageRect.left - r.left, 0F);
        } else if (r.right > imageRect.right) {
            r.offset(-(r.right - imageRect.right), 0F);
        }
        if (r.top < imageRect.top) {
            r.offset(0, imageRect.top - r.top);
        } else if (r.bottom > imageRect.bottom) {
            r.offset(0, -(r.bottom - imageRect.bottom));
        }
        mCropRect.set(r);
        mDrawRect = computeDrawRect();
        mView.invalidate();
    }

    /**
     * Translates the crop by image-space dx, dy, then clamps it into imageRect and repaints only
     * the area covered before and after.
     */
    void moveBy(final float dx, final float dy) {
        Rect invalRect = new Rect(mDrawRect);
        mCropRect.offset(dx, dy);
        // Put the cropRect back into bounds.
        mCropRect.offset(Math.max(0, imageRect.left - mCropRect.left), Math.max(0, imageRect.top - mCropRect.top));
        mCropRect.offset(Math.min(0, imageRect.right - mCropRect.right), Math.min(0, imageRect.bottom - mCropRect.bottom));
        mDrawRect = computeDrawRect();
        invalRect.union(mDrawRect);
        // Grows the repaint area by 10 pixels on each side so the outline stroked along the edges
        // is included.
        invalRect.inset(-10, -10);
        mView.invalidate(invalRect);
    }

    /**
     * Unfocused, this draws only a black outline. Focused, it dims the view outside the selection and then strokes
     * the box or circle on top.
     */
    public void draw(Canvas canvas) {
        if (hidden) {
            return;
        }
        canvas.save();
        Path path = new Path();
        // Unfocused: just a black outline around mDrawRect, with no dimming or handles.
        if (!hasFocus()) {
            outlinePaint.setColor(Color.BLACK);
            canvas.drawRect(mDrawRect, outlinePaint);
        } else {
            Rect viewDrawingRect = new Rect();
            mView.getDrawingRect(viewDrawingRect);
            if (circle) {
                float width = mDrawRect.width();
                float height = mDrawRect.height();
                // Radius is half the width; circle mode forces aspect lock in setup, so the shape
                // keeps its initial ratio when resized.
                path.addCircle(mDrawRect.left + (width / 2), mDrawRect.top + (height / 2), width / 2, Path.Direction.CW);
                outlinePaint.setColor(0xFFEF04D6);
            } else {
                path.addRect(new RectF(mDrawRect), Path.Direction.CW);
                outlinePaint.setColor(0xFFFF8A00);
            }
            // DIFFERENCE removes the selection from the clip, so the fill below dims only the view
            // outside the box or circle.
            canvas.clipPath(path, Region.Op.DIFFERENCE);
            // Inside this branch hasFocus() is true, so focusOutsidePaint is the paint used here.
            canvas.drawRect(viewDrawingRect, hasFocus() ? focusOutsidePaint : unfocusOutsidePaint);
            // Restore before stroking so the outline, which straddles the path, is not half cut
            // away by the clip.
            canvas.restore();
            canvas.drawPath(path, outlinePaint);
            // draw the resize handles
            if (mode == ModifyMode.Grow) {
                if (circle) {
                    int width = handleCorner.getIntrinsicWidth();
                    int height = handleCorner.getIntrinsicHeight();
                    // Offset of the 45-degree point on the circle from its centre: width 200 gives
                    // radius 100 and offset 71, so the handle is centred at (cx+71, cy-71), the
                    // circle's upper right.
                    int radius = (int) Math.round((mDrawRect.width() / 2D) * Math.cos(Math.PI / 4D));
                    int left = mDrawRect.left + (mDrawRect.width() / 2) + radius - width / 2;
                    int top = mDrawRect.top + (mDrawRect.height() / 2) - radius - height / 2;
                    handleCorner.setBounds(left, top, left + handleCorner.getIntrinsicWidth(), top + handleCorner.getIntrinsicHeight());
                    handleCorner.draw(canvas);
                } else {
                    // Four edge handles, each centred on the midpoint of one side; the small fixed
                    // offsets shift those midpoints by a few pixels.
                    int left = mDrawRect.left + 1;
                    int right = mDrawRect.right + 1;
                    int top = mDrawRect.top + 4;
                    int bottom = mDrawRect.bottom + 3;
                    int widthWidth = handleLeftRight.getIntrinsicWidth() / 2;
                    int widthHeight = handleLeftRight.getIntrinsicHeight() / 2;
                    int heightHeight = handleTopBottom.getIntrinsicHeight() / 2;
                    int heightWidth = handleTopBottom.getIntrinsicWidth() / 2;
                    int centerX = mDrawRect.left + ((mDrawRect.right - mDrawRect.left) / 2);
                    int centerY = mDrawRect.top + ((mDrawRect.bottom - mDrawRect.top) / 2);
                    handleLeftRight.setBounds(left - widthWidth, centerY - widthHeight, left + widthWidth, centerY + widthHeight);
                    handleLeftRight.draw(canvas);
                    handleLeftRight.setBounds(right - widthWidth, centerY - widthHeight, right + widthWidth, centerY + widthHeight);
                    handleLeftRight.draw(canvas);
                    handleTopBottom.setBounds(centerX - heightWidth, top - heightHeight, centerX + heightWidth, top + heightHeight);
                    handleTopBottom.draw(canvas);
                    handleTopBottom.setBounds(centerX - heightWidth, bottom - heightHeight, centerX + heightWidth, bottom + heightHeight);
                    handleTopBottom.draw(canvas);
                }
            }
        }
    }

    /**
     * Classifies a point in view pixels against a freshly computed screen rectangle, with a 20
     * pixel tolerance around each edge.
     */
    public int getHit(float x, float y) {
        Rect r = computeDrawRect();
        if (circle) {
            float distX = x - r.centerX();
            float distY = y - r.centerY();
            int distance = (int) Math.sqrt(distX * distX + distY * distY);
            int radius = mDrawRect.width() / 2;
            // Near the border: grow towards the closest side.
            if (Math.abs(distance - radius) <= 20) {
                if (Math.abs(distY) > Math.abs(distX)) {
                    if (distY < 0) {
                        return GROW_TOP_EDGE;
                    } else {
                        return GROW_BOTTOM_EDGE;
                    }
                } else {
                    if (distX < 0) {
                        return GROW_LEFT_EDGE;
                    } else {
                        return GROW_RIGHT_EDGE;
                    }
                }
            } else if (distance < radius) {
                return MOVE;
            } else {
                return GROW_NONE;
            }
        } else {
            // Each check limits edge hits to the box's span on the other axis plus 20 pixels, so a
            // point far above the box but level with its left side is not a left-edge hit.
            int horizontalCheck = 0;
            int verticalCheck = 0;
            if ((y >= (r.top - 20)) && y < (r.bottom + 20)) {
                verticalCheck = GROW_LEFT_EDGE | GROW_RIGHT_EDGE;
            }
            if ((x >= (r.left - 20)) && x < (r.right + 20)) {
                horizontalCheck = GROW_TOP_EDGE | GROW_BOTTOM_EDGE;
            }
            // Edge bits are ORed onto GROW_NONE, so a left-edge hit returns 3 (GROW_NONE |
            // GROW_LEFT_EDGE) and a corner carries two edge bits; callers must test bits, not
            // equality.
            int retval = GROW_NONE;
            // verticalCheck makes sure the position is between the top and
            // the bottom edge (with some tolerance). Similar for horizontalCheck.
            // Left edge.
            if ((Math.abs(r.left - x) < 20) && (verticalCheck != 0)) {
                retval |= GROW_LEFT_EDGE;
            }
            // Right edge.
            if ((Math.abs(r.right - x) < 20) && (verticalCheck != 0)) {
                retval |= GROW_RIGHT_EDGE;
            }
            // Top edge.
            if ((Math.abs(r.top - y) < 20) && (horizontalCheck != 0)) {
                retval |= GROW_TOP_EDGE;
            }
            // Bottom edge.
            if ((Math.abs(r.bottom - y) < 20) && (horizontalCheck != 0)) {
                retval |= GROW_BOTTOM_EDGE;
            }
            // Check for the center of the box.
            if ((retval == GROW_NONE) && r.contains((int) x, (int) y)) {
                retval = MOVE;
            }
            return retval;
        }
    }

    /**
     * Applies a drag of dx, dy view pixels for the flags from getHit; only the exact GROW_NONE
     * value is ignored, any value with edge bits resizes.
     */
    public void handleMotion(int edge, float dx, float dy) {
        Rect r = computeDrawRect();
        if (edge == GROW_NONE) {
            return;
        } else if (edge == MOVE) {
            // Convert to image space before sending to moveBy().
            moveBy(dx * (mCropRect.width() / r.width()), dy * (mCropRect.height() / r.height()));
        } else {
            // Drops the axis that was not grabbed, so dragging only the top edge ignores
            // horizontal motion.
            if (((GROW_LEFT_EDGE | GROW_RIGHT_EDGE) & edge) == 0) {
                dx = 0F;
            }
            if (((GROW_TOP_EDGE | GROW_BOTTOM_EDGE) & edge) == 0) {
                dy = 0F;
            }
            // Convert to image space before sending to growBy().
            float xDelta = dx * (mCropRect.width() / r.width());
            float yDelta = dy * (mCropRect.height() / r.height());
            // Left and top edges flip sign: dragging the left edge left by 8 units gives growBy
            // +8, widening both sides, just as dragging the right edge right does.
            growBy(((edge & GROW_LEFT_EDGE) != 0 ? -1 : 1) * xDelta,
                    ((edge & GROW_TOP_EDGE) != 0 ? -1 : 1) * yDelta);
        }
    }

    public void setMode(ModifyMode mode) {
        // Repaints only on a real change, since Grow toggles the handles.
        if (mode != this.mode) {
            this.mode = mode;
            mView.invalidate();
        }
    }

    /**
     * Must be called before any other method. A circle forces aspect lock. The crop height must be
     * nonzero, since aspectRatio divides by it and a zero would feed Infinity or NaN into growBy.
     * Paints, mode and handles are reset on every call.
     */
    public void setup(Matrix m, Rect imageRect, RectF cropRect, boolean circle, boolean maintainAspectRatio) {
        boolean keepAspectRatio = maintainAspectRatio;
        if (circle) {
            keepAspectRatio = true;
        }
        // Copied, so later changes to the caller's matrix do not move the selection.
        mMatrix = new Matrix(m);
        mCropRect = cropRect;
        this.imageRect = new RectF(imageRect);
        fixAspectRatio = keepAspectRatio;
        this.circle = circle;
        aspectRatio = mCropRect.width() / mCropRect.height();
        mDrawRect = computeDrawRect();
        focusOutsidePaint.setARGB(125, 50, 50, 50);
        unfocusOutsidePaint.setARGB(125, 50, 50, 50);
        outlinePaint.setStrokeWidth(3F);
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setAntiAlias(true);
        mode = ModifyMode.None;
        loadHandles();
    }

    /**
     * Casts truncate toward zero, unlike computeDrawRect's rounding: 10.7 becomes 10.
     */
    public Rect getCropRect() {
        return new Rect((int) mCropRect.left, (int) mCropRect.top, (int) mCropRect.right, (int) mCropRect.bottom);
    }

    public ModifyMode getMode() {
        return mode;
    }

    public boolean hasFocus() {
        return mIsFocused;
    }

    /**
     * Only refreshes mDrawRect from the current matrix and crop; it does not ask the host view to
     * repaint.
     */
    public void invalidate() {
        mDrawRect = computeDrawRect();
    }

    public void setFocus(boolean isFocused) {
        mIsFocused = isFocused;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
    }

    public enum ModifyMode {
        None,
        Move,
        Grow
    }
}
