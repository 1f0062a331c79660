/*
 * CardView that measures itself exactly at the offered width, with a height derived from that
 * width, whatever height its parent asks for.
 */
package com.bratetia.btsringtones;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;

public class SquareCardView extends CardView {

    public SquareCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // height is fixed to 30% of the measured width
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = MeasureSpec.getSize(widthMeasureSpec);
        // A width of 1000 px gives an exact 1000 x 300 box; the cast truncates, so 333 px gives a
        // height of 99.
        super.onMeasure(MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec((int) (size * 0.3), MeasureSpec.EXACTLY));
    }
}
