// Stand-in for the segmented-control library's group: a row of SegmentedButton children, one selected; a tap selects and tells the listener, setPosition selects quietly.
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
            int tapped = indexOfChild(v);
            if (tapped == position) return;
            setPosition(tapped);
            if (listener != null) listener.onPositionChanged(tapped);
        });
        updateChildren();
    }

    private void updateChildren() {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).setSelected(i == position);
    }
}
