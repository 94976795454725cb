package com.zenmeren.moviltik.custom.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;

import java9.util.Optional;

/**
 * Shows its text as HTML, with colour 50E3C2 replaced by the theme's secondary colour.
 */
public class I18nTextViewFormatted extends I18nTextView {
    private final String HARD_CODED_COLOR = "50E3C2";
    private String mRealColor = HARD_CODED_COLOR;

    public I18nTextViewFormatted(Context context) {
        super(context);
        formatText(context);
    }

    public I18nTextViewFormatted(Context context, AttributeSet attrs) {
        super(context, attrs);
        formatText(context);
    }

    public I18nTextViewFormatted(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        formatText(context);
    }

    private void formatText(Context context){
        // Get the color of the app theme in hexadecimal form
        mRealColor = Integer.toHexString(ContextCompat.getColor(context, R.color.app_secondary_color) & 0x00ffffff);

        // Get text as a CharSequence and, if it isn't null, change it to String and pass it to the setTextAsHtmlFormatted method
        Optional.ofNullable(this.getText())
                .map(CharSequence::toString)
                .ifPresent(this::setTextAsHtmlFormatted);
    }

    private void setTextAsHtmlFormatted(String textContent){
        // Replace the hard-coded color with the theme secondary color to keep the app coherent
        String formattedText = textContent.replaceAll(HARD_CODED_COLOR, mRealColor);

        // Parses text into HTML
        setText(Html.fromHtml(formattedText));
    }

    public void setTextFormatted(String text) {
        setTextAsHtmlFormatted(text);
    }
}
