/* Stand-in for MagicIndicator 1.7.0 (not served by any registry): only the members the app calls. */
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: gets the pager callbacks and rebuilds on data changes. */
public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);

    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    /** Obfuscated name of notifyDataSetChanged() kept for an older caller. */
    default void c() {
        notifyDataSetChanged();
    }
}
