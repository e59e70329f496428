// Stand-in for the segmented-control library's group: a row of SegmentedButton children, one selected; a tap selects and tells the listener, setPosition selects quietly.
// Positions count from the left as drawn: in a right-to-left layout position 0 is the last child.
package co.ceryle.segmentedbutton;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public class SegmentedButtonGroup extends LinearLayout {
    public interface OnPositionChangedListener {
        void onPositionChanged(int position);
    }

    private int position;
    private OnPositionChangedListener listener;

    public SegmentedButtonGroup(Context context) {
        this(context, null);
    }

    public SegmentedButtonGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getBackground() == null) setBackgroundColor(Color.rgb(0xDD, 0xDD, 0xDD));
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        this.listener = listener;
    }

    public void setPosition(int position) {
        this.position = position;
        updateChildren();
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        child.setOnClickListener(v -> {
            int tapped = positionOf(indexOfChild(v));
            if (tapped == position) return;
            setPosition(tapped);
            if (listener != null) listener.onPositionChanged(tapped);
        });
        updateChildren();
    }

    @Override
    public void onRtlPropertiesChanged(int layoutDirection) {
        super.onRtlPropertiesChanged(layoutDirection);
        updateChildren();
    }

    /** A child's index as a position from the left, and back: the same mirror both ways. */
    private int positionOf(int index) {
        return getLayoutDirection() == LAYOUT_DIRECTION_RTL ? getChildCount() - 1 - index : index;
    }

    private void updateChildren() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(positionOf(i) == position);
    }
}
