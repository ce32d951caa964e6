package com.talrera.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Builds off-screen views, e.g. share pictures that are drawn to a bitmap.
 */
public class ViewUtils {

    private static final ViewUtils INSTANCE = new ViewUtils();

    private ViewUtils() {
    }

    public static ViewUtils getInstance() {
        return INSTANCE;
    }

    /**
     * Inflates the layouts (one under the other when several) and, when there is no parent, measures
     * and lays them out at the screen's width, so they can be drawn at once.
     *
     * @param tag       set as the view's tag
     * @param layoutIds the layouts
     * @param parent    where the view is added, or null for a detached view
     * @return the view, or null when no layout is given
     */
    public View createView(Context context, String tag, int[] layoutIds, ViewGroup parent) {
        if (context == null || layoutIds == null || layoutIds.length == 0) {
            return null;
        }
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        if (layoutIds.length == 1) {
            view = inflater.inflate(layoutIds[0], parent, false);
        } else {
            LinearLayout column = new LinearLayout(context);
            column.setOrientation(LinearLayout.VERTICAL);
            for (int id : layoutIds) {
                column.addView(inflater.inflate(id, column, false));
            }
            view = column;
        }
        view.setTag(tag);
        if (parent != null) {
            parent.addView(view);
        } else {
            int width = context.getResources().getDisplayMetrics().widthPixels;
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        return view;
    }
}
