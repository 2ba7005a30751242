// Stand-in for the SmileRating view: a five-star rating bar that the user can change; smile 0..4
// is star 1..5.
package com.hsalf.smilerating;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class SmileRating extends RatingBar {
    public SmileRating(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1);
    }

    public void setSelectedSmile(int smile) {
        setRating(smile + 1);
    }
}
