// Stand-in for the MagicIndicator library (not served by any registry): only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.view.View;

import java.util.List;

/** The mark under the titles of a CommonNavigator; it must also be a View. */
public interface IPagerIndicator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    /** The title views, in the same parent coordinates as the indicator. */
    void onPositionDataProvide(List<View> titleViews);
}
