/*
 * Turns image markers in any text set on this view into drawables scaled to the text size. Every
 * setText call passes through the override, which builds one Spannable per call. The override
 * looks each marker's name up among the app's drawable resources and lays an ImageSpan over the
 * marker's characters, so the characters stay in the text.
 */
package com.midenix.driver_android.drivernew.javadoc;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ImageSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A TextView that shows each "[img src=NAME/]" marker in its text as the drawable NAME (for
 * example "[img src=ic_copy/]"), sized to the text.
 */
public class TextWithImages extends AppCompatTextView {

    /**
     * The name group takes only letters, digits and underscores, so a marker such as "[img
     * src=a-b/]" never matches and is shown as typed.
     */
    private static final Pattern IMAGE_MARKER = Pattern.compile("\\[img src=([A-Za-z0-9_]+)/\\]");

    public TextWithImages(Context context) {
        super(context);
    }

    public TextWithImages(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextWithImages(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        // Null becomes empty text, and the caller's buffer type is replaced by SPANNABLE so the
        // image spans stay attached.
        super.setText(withImages(text == null ? "" : text), BufferType.SPANNABLE);
    }

    /**
     * A marker that names no drawable stays as plain text.
     */
    private Spannable withImages(CharSequence text) {
        Spannable spannable = new SpannableString(text);
        Matcher matcher = IMAGE_MARKER.matcher(text);
        while (matcher.find()) {
            Context context = getContext();
            // getIdentifier gives 0 for a name with no drawable, and that skips the drawable
            // lookup.
            int id = context.getResources().getIdentifier(matcher.group(1), "drawable", context.getPackageName());
            Drawable drawable = id == 0 ? null : ContextCompat.getDrawable(context, id);
            if (drawable == null) continue;
            // The size is truncated, so a text size of 42.5px gives a 42 by 42 image.
            int size = (int) getTextSize();
            drawable.setBounds(0, 0, size, size);
            spannable.setSpan(new ImageSpan(drawable), matcher.start(), matcher.end(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
