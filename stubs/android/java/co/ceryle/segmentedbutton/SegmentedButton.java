// Stand-in for the segmented-control library's segment: a text cell whose look follows its selected state.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

public class SegmentedButton extends TextView {
    public SegmentedButton(Context context) {
        this(context, null);
    }

    public SegmentedButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        int pad = (int) (8 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setSelected(false);
    }

    /** Selected: dark cell with white bold text; unselected: see-through cell with dark text. */
    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        setBackgroundColor(selected ? Color.rgb(0x33, 0x33, 0x33) : Color.TRANSPARENT);
        setTextColor(selected ? Color.WHITE : Color.rgb(0x33, 0x33, 0x33));
        setTypeface(null, selected ? Typeface.BOLD : Typeface.NORMAL);
    }
}
