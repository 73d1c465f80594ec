// Stand-in for the MagicIndicator library (not served by any registry): only what this app calls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A title in a CommonNavigator; it must also be a View. */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The title is losing the selection by leavePercent (0..1) while the pager scrolls. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The title is gaining the selection by enterPercent (0..1) while the pager scrolls. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
