package com.telveno.oversea.custom;

// Wheel changed listener interface.
public interface OnWheelChangedListener {
    /**
     * Callback method to be invoked when current item changed
     * @param wheel - the wheel view whose state has changed
     * @param oldCurrentItem - the old value of current item
     * @param newCurrentItem - the new value of current item
     */
    void onChanged(WheelView wheel, int oldCurrentItem, int newCurrentItem);
}
