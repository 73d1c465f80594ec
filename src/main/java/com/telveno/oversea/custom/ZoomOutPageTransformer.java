package com.telveno.oversea.custom;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Scales pages down to mMinScale as they move away from the centre.
 */
public class ZoomOutPageTransformer implements ViewPager.PageTransformer {
	private static final float DEFAULT_MIN_SCALE = 0.75f;
	public static final float DEFAULT_CENTER = 0.5f;

	private float mMinScale = DEFAULT_MIN_SCALE;

	@Override
	public void transformPage(View page, float position) {

		final int pageWidth = page.getWidth();
		final int pageHeight = page.getHeight();
		// The vertical pivot stays at the centre. Integer division drops half a pixel on odd
		// heights.
		page.setPivotY(pageHeight / 2);
		page.setPivotX(pageWidth / 2);

		if (position < -1) { // [-Infinity,-1)
							 // This page is way off-screen to the left.
			page.setScaleX(mMinScale);
			page.setScaleY(mMinScale);
			// Pivoting on the right edge matches the left branch at position -1, where its pivot
			// is pageWidth * 1.
			page.setPivotX(pageWidth);

		} else if (position <= 1) { // [-1,1]
									// Modify the default slide transition to
									// shrink the page as well

			if (position < 0) { // [-1，0)
								// The page is the center page, we're transitioning
								// to/from the left page.
				float scaleFactor = (1 + position) * (1 - mMinScale) + mMinScale;
				page.setScaleX(scaleFactor);
				page.setScaleY(scaleFactor);

				// For example, position -0.5 with min 0.75 gives scale 0.875 and a pivot at 0.75
				// of the width. Position 0 gives scale 1 with the pivot at the centre.
				page.setPivotX(pageWidth * (DEFAULT_CENTER + DEFAULT_CENTER * -position));

			} else { // [0,1]
						// The page is the center page, we're transitioning
						// to/from the right page.
				float scaleFactor = (1 - position) * (1 - mMinScale) + mMinScale;
				page.setScaleX(scaleFactor);
				page.setScaleY(scaleFactor);
				// For example, position 0.5 gives scale 0.875 and a pivot at 0.25 of the width. At
				// position 1 the pivot reaches 0, which matches the off-screen branch.
				page.setPivotX(pageWidth * (DEFAULT_CENTER * (1 - position)));
			}

		} else { // (1,+Infinity]
					// This page is way off-screen to the right.
			page.setPivotX(0);
			page.setScaleX(mMinScale);
			page.setScaleY(mMinScale);

		}

	}

}
