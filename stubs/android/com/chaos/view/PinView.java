/*
 * Stand-in for PinView (com.chaos.view:pinview is not served): a digit field of itemCount characters
 * whose text the caller reads and watches.
 */
package com.chaos.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import androidx.appcompat.widget.AppCompatEditText;
import com.valrorel.n_health.R;

public class PinView extends AppCompatEditText {
  public PinView(Context context, AttributeSet attrs) {
    super(context, attrs);
    TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.PinView);
    int itemCount = array.getInt(R.styleable.PinView_itemCount, 4);
    array.recycle();
    setFilters(new InputFilter[] {new InputFilter.LengthFilter(itemCount)});
    setLetterSpacing(0.5f);
  }
}
