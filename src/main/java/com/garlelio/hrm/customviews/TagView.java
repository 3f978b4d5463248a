package com.garlelio.hrm.customviews;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.List;

/**
 * Text view showing tags as coloured chips: each tag's text in white on its colour, with the
 * separator as plain text between two chips.
 */
public class TagView extends AppCompatTextView {

    public static class Tag {
        String text;
        int color;

        public Tag(String text, int color) {
            this.text = text;
            this.color = color;
        }
    }

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces what is shown. An empty list shows nothing.
     */
    public void setTags(List<Tag> tags, String separator) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (int i = 0; i < tags.size(); i++) {
            if (i > 0) {
                builder.append(" ").append(separator).append(" ");
            }
            Tag tag = tags.get(i);
            int start = builder.length();
            builder.append(" ").append(tag.text).append(" ");
            builder.setSpan(new BackgroundColorSpan(tag.color), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(new ForegroundColorSpan(Color.WHITE), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(builder);
    }
}
