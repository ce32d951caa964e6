/* Stand-in for TagCloudView (com.moxun.tagcloudlib 1.2.x, customised by the app) (not served by any registry): only the members the app calls. */
package com.moxun.tagcloudlib.view;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/** Supplies the tags of a TagCloudView. */
public abstract class TagsAdapter {

    public abstract int getCount();

    public abstract View getView(Context context, int position, ViewGroup parent);

    public abstract Object getItem(int position);

    /** Weight of a tag; tags of higher popularity get a darker theme colour. */
    public abstract int getPopularity(int position);

    /** Called as a tag turns: alpha is 1 at the front of the sphere and smaller towards the back. */
    public abstract void onThemeColorChanged(View view, int themeColor, float alpha);
}
