/*
 * Text view whose text is given as a translation key. The key is resolved through I18nUtils on
 * device or through a local table in the layout editor, and resolved again whenever a
 * LANGUAGE_UPDATED local broadcast arrives while the view is attached. The XML constructors read
 * the font, key, suffix and preview text from the I18nTextView styleable. Every constructor
 * creates the receiver, which onAttachedToWindow registers and onDetachedFromWindow unregisters.
 * When enabled, onLayout justifies the text by grouping words into lines that fit the padded width
 * and padding each full line with hair spaces; processWord, insertWhiteSpaces and resetLineValues
 * share that line state through fields.
 */
package com.zenmeren.moviltik.custom.views;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.moviltik.R;
import com.zenmeren.moviltik.settings.AppSettings;
import com.zenmeren.moviltik.utils.FontUtils;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Locale;
import java.util.Random;

public class I18nTextView extends androidx.appcompat.widget.AppCompatTextView {
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // CONSTANTS
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public static final String LANGUAGE_UPDATED = "LANGUAGE_UPDATED";

    /**
     * Font ids for getFontFromId. GOTHAM_ROUNDED_BOLD and MONTSERRAT_BOLD double as styleable
     * indices 0 and 3 in initAttrs, so changing their values changes which attributes are read.
     */
    protected final static int GOTHAM_ROUNDED_BOLD    = 0;
    protected final static int GOTHAM_ROUNDED_MEDIUM  = 1;
    protected final static int MONTSERRAT_BLACK       = 2;
    protected final static int MONTSERRAT_BOLD        = 3;
    protected final static int MONTSERRAT_EXTRA_BOLD  = 4;
    protected final static int MONTSERRAT_HAIRLINE    = 5;
    protected final static int MONTSERRAT_LIGHT       = 6;
    protected final static int MONTSERRAT_REGULAR     = 7;
    protected final static int MONTSERRAT_SEMI_BOLD   = 8;
    protected final static int MONTSERRAT_ULTRA_LIGHT = 9;
    protected final static int ROBOTO_MONO_BOLD       = 10;

    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // MEMBER VARIABLES
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private BroadcastReceiver mLanguageReceiver;
    /**
     * Language code to string table, filled only in edit mode by initTranslations and read only by
     * getTranslatedResource in that mode.
     */
    private Hashtable mLanguages;

    /**
     * mThinSpace is U+200A, the hair space used to pad justified lines. mTR keeps the key from
     * attribute 3 or setTranslation, so a new translation starts from the key rather than from
     * already translated text. mJustifiedText caches the built result.
     */
    private String mThinSpace = "\u200A", mTR, mJustifiedText = "";
    /**
     * Pixel widths from the view's Paint. mSentenceWidth is the running width of the line being
     * built, counting one normal space after each word.
     */
    private float mThinSpaceWidth, mWhiteSpaceWidth, mSentenceWidth = 0;
    /**
     * mWhiteSpacesNeeded counts the hair spaces needed to fill the current line;
     * mWordsInThisSentence counts the words in it.
     */
    private int mWhiteSpacesNeeded = 0, mWordsInThisSentence = 0;
    /**
     * Current line as alternating entries: a word at each even index and its separator (a space or
     * empty) at the following odd index, a layout that insertWhiteSpaces relies on.
     */
    private ArrayList<String> mTemporalLine = new ArrayList<>();
    /**
     * onLayout does no justification unless this is true.
     */
    private boolean mJustifyText = false;
    private Paint mPaint;
    private int mViewWidth;

    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // PUBLIC
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    public I18nTextView(Context context){
        // No attributes are read here, so a view built in code starts without key, font or suffix;
        // setTranslation gives it a key for later language updates.
        super(context);
        initLanguageReceiver();
    }

    public I18nTextView(Context context, AttributeSet attributeSet){
        super(context, attributeSet);
        initAttrs(attributeSet);
        initLanguageReceiver();
    }

    /**
     * This constructor reads the attributes and creates the language receiver.
     */
    public I18nTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttrs(attrs);
        initLanguageReceiver();
    }

    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    // PRIVATE
    // ---------------------------------------------------------------------------------------------------------------------------------------------------------------------
    private void initLanguageReceiver(){
        mLanguageReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Uses the stored key when there is one; otherwise the text currently shown is
                // passed as the key.
                setText(getTranslatedResource(mTR == null ? getText().toString() : mTR));
            }
        };
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Registration is tied to attachment, so only attached views are updated and the manager
        // drops its reference on detach.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(mLanguageReceiver, new IntentFilter(LANGUAGE_UPDATED));
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Pairs with the registration in onAttachedToWindow; the receiver is the single object
        // created in the constructor.
        LocalBroadcastManager.getInstance(this.getContext()).unregisterReceiver(mLanguageReceiver);
    }

    private void initAttrs(AttributeSet attributeSet){
        // Attributes are applied in a fixed order that decides which text wins; every path ends at
        // the recycle call.
        TypedArray attrs = this.getContext().obtainStyledAttributes(attributeSet, R.styleable.I18nTextView);

        if(this.isInEditMode()){
            initTranslations();
        }

        if(!this.isInEditMode()){
            // Index 0 is the font id, applied only outside edit mode.
            if(attrs.hasValue(GOTHAM_ROUNDED_BOLD)){
                setTypeface(getFontFromId(attrs.getInt(GOTHAM_ROUNDED_BOLD, MONTSERRAT_REGULAR)));
            }
        }

        if(attrs.hasValue(MONTSERRAT_BOLD)){
            // The raw key is stored before translating, so language broadcasts translate from it
            // again.
            mTR = attrs.getString(MONTSERRAT_BOLD);
            setText(getTranslatedResource(attrs.getString(MONTSERRAT_BOLD)));
        }

        // Suffix attribute (styleable index 2)
        if(attrs.hasValue(2)){
            // Runs after the translation, so the suffix is appended to the translated text: text
            // "Total" with suffix ":" becomes "Total:".
            setText(MessageFormat.format("{0}{1}", getText(), attrs.getString(2)));
        }

        // Edit-mode text attribute (styleable index 1)
        if(attrs.hasValue(1) && this.isInEditMode()){
            // Runs last, so in the layout editor this preview text replaces both the translated
            // key and the suffix.
            setText(attrs.getString(1));
        }

        attrs.recycle();
    }

    /*-------------------------------------------------------------------------------------------------------
    * I18n
    *-------------------------------------------------------------------------------------------------------*/
    private void initTranslations(){
        mLanguages = new Hashtable();
        // One of two XML translation resources is chosen by AppSettings.isMoviltikApp.
        int strings = AppSettings.isMoviltikApp() ? R.xml.translations_moviltik : R.xml.translations_vilanova;

        addTranslationsFromResourceId(strings);
    }

    /**
     * On device the lookup is handed to I18nUtils; in edit mode only the "es" table is searched,
     * and a key without an entry is returned as written, with its escaped \n sequences turned into
     * newlines.
     */
    public String getTranslatedResource(String rsc){
        if(!this.isInEditMode()){
            return I18nUtils.getTranslatedResource(rsc);
        }

        // Relies on initTranslations having run, which initAttrs does whenever edit mode is on.
        Hashtable languageStrings = (Hashtable) mLanguages.get("es");
        String translation = null;

        if(languageStrings != null){
            translation = (String) languageStrings.get(rsc);
        }

        if(translation != null) {
            return translation.replace("\\n", "\n");
        }

        return rsc.replace("\\n", "\n");
    }

    private void addTranslationsFromResourceId(int resourceId){
        I18nUtils.addTranslations(this.getContext(), resourceId, mLanguages);
    }

    /*-------------------------------------------------------------------------------------------------------
     * Fonts
     *-------------------------------------------------------------------------------------------------------*/

    protected Typeface getFontFromId(int fontId){
        switch(fontId){
            case GOTHAM_ROUNDED_BOLD:       return FontUtils.getInstance().getGothamRoundedBoldTypeface();
            case GOTHAM_ROUNDED_MEDIUM:     return FontUtils.getInstance().getGothamRoundedMediumTypeface();
            case MONTSERRAT_BLACK:          return FontUtils.getInstance().getMontserratBlackTypeface();
            case MONTSERRAT_BOLD:           return FontUtils.getInstance().getMontserratBoldTypeface();
            case MONTSERRAT_EXTRA_BOLD:     return FontUtils.getInstance().getMontserratExtraBoldTypeface();
            case MONTSERRAT_HAIRLINE:       return FontUtils.getInstance().getMontserratHairlineTypeface();
            case MONTSERRAT_LIGHT:          return FontUtils.getInstance().getMontserratLightTypeface();
            case MONTSERRAT_REGULAR:        return FontUtils.getInstance().getMontserratRegularTypeface();
            case MONTSERRAT_SEMI_BOLD:      return FontUtils.getInstance().getMontserratSemiBoldTypeface();
            case MONTSERRAT_ULTRA_LIGHT:    return FontUtils.getInstance().getMontserratUltraLightTypeface();
            case ROBOTO_MONO_BOLD:          return FontUtils.getInstance().getRobotoMonoBoldTypeface();
            default:                        return FontUtils.getInstance().getMontserratRegularTypeface();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // getMeasuredWidth below is already set by the measure pass that precedes layout.
        super.onLayout(changed, left, top, right, bottom);

        if(!mJustifyText){
            return;
        }

        ViewGroup.LayoutParams layoutParams = getLayoutParams();

        String textView = getText().toString(); // Get text
        // Splitting on single spaces keeps line breaks inside the pieces; consecutive spaces give
        // empty words.
        String[] words = textView.split(" ");   // Each word

        mPaint = getPaint(); // Get paint
        // Width available inside the padding
        mViewWidth = getMeasuredWidth() - (getPaddingLeft() + getPaddingRight());

        // Justification needs a fixed width, so wrap_content or no room inside the padding skips
        // it. Once mJustifiedText is built, later passes reapply that cached string instead of
        // rebuilding it from the current text.
        if(layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || mViewWidth <= 0 || words.length <= 0 || !mJustifiedText.isEmpty()){
            if(!mJustifiedText.isEmpty()){
                // The text is already justified, so show it
                setText(mJustifiedText);
            }

            // Otherwise wait for a later layout pass
            return;
        }

        // Measured with the current Paint, so the counts below match the font and size actually
        // drawn.
        mThinSpaceWidth = mPaint.measureText(mThinSpace); // Width of a thin space
        mWhiteSpaceWidth = mPaint.measureText(" "); // Width of a white space

        for(String word : words){
            boolean newLine = word.contains("\n") || word.contains("\r");

            if(newLine){
                // New lines
                String[] phrases = word.split("(?<=\\n)"); // Divide the text in lines by new line position

                for(String phrase : phrases){
                    boolean isNewLine = phrase.contains("\n");

                    processWord(phrase, isNewLine);
                }
            }else{
                processWord(word, false);
            }
        }

        // The last line is appended without padding, so it stays left-aligned.
        mJustifiedText += joinWords(mTemporalLine);

        if(!mJustifiedText.isEmpty()){
            // A later layout pass takes the cached branch above instead of building again.
            setText(mJustifiedText);
        }
    }

    /**
     * Adds one word, or a piece ending in \n when newLine is true, to the line being built. If it
     * fits the padded width the line grows; otherwise the current line is padded, flushed to
     * mJustifiedText, and the word starts the next line.
     */
    private void processWord(String word, boolean newLine){
        // The strict less-than test sends a word that exactly reaches mViewWidth to the next line;
        // the trailing space is added to the width only after this check.
        if(mSentenceWidth + mPaint.measureText(word) < mViewWidth){
            mTemporalLine.add(word);
            mWordsInThisSentence++;

            // A newline piece gets an empty separator because its own \n ends the line.
            mTemporalLine.add(newLine ? "" : " ");
            mSentenceWidth += mPaint.measureText(word) + mWhiteSpaceWidth;

            if(newLine){
                // A line ending in a newline is flushed without padding, like the last line of a
                // paragraph.
                mJustifiedText += joinWords(mTemporalLine);

                resetLineValues();
            }

        }else{ // When line is full
            // Counts how many hair spaces fit before the width is reached. With a line width of
            // 290, a view of 300 and a hair space of 3, the sum passes 293, 296 and 299, giving 3;
            // the step to 302 is not counted.
            while(mSentenceWidth < mViewWidth){
                mSentenceWidth += mThinSpaceWidth;

                if(mSentenceWidth < mViewWidth){
                    mWhiteSpacesNeeded++; // Number of needed white spaces
                }
            }

            // Only 1 means there isn't any white space
            if(mWordsInThisSentence > 1){
                insertWhiteSpaces(mWhiteSpacesNeeded, mWordsInThisSentence, mTemporalLine);
            }

            // No line break is inserted; the padded line is followed directly by the next word, so
            // the break itself comes from the view's own wrapping.
            mJustifiedText += joinWords(mTemporalLine);

            resetLineValues();

            // If the word ends with a line break, append it directly
            if(newLine){
                // A piece ending in \n is appended directly, without being measured, because it
                // closes its own line; the line state stays reset.
                mJustifiedText += word;
                mWordsInThisSentence = 0;
            }else{
                // If not, add the next word
                mTemporalLine.add(word);
                // The new line starts with this word and its space, so mSentenceWidth becomes the
                // word's width plus one space.
                mWordsInThisSentence = 1; // First word of a new justified line

                mTemporalLine.add(" ");
                mSentenceWidth += mPaint.measureText(word) + mWhiteSpaceWidth;
            }
        }
    }

    /**
     * Clears only per-line state; mJustifiedText, the view width and the space widths are kept.
     */
    private void resetLineValues(){
        mTemporalLine.clear();
        mSentenceWidth = 0;
        mWhiteSpacesNeeded = 0;
        mWordsInThisSentence = 0;
    }

    /**
     * Concatenates the entries in order; separators are already list entries, so nothing is added
     * between them.
     */
    private String joinWords(ArrayList<String> words){
        String string = "";

        for (String word : words){
            string += word;
        }

        return string;
    }

    /**
     * Spreads whiteSpacesToAdd hair spaces over a line with the given word count, where
     * tempSentence holds words at even indices and separators at odd ones. Comparing the count
     * with the number of words chooses one space per separator, random word slots, or whole rounds
     * on inner separators followed by the remainder.
     */
    private void insertWhiteSpaces(int whiteSpacesToAdd, int words, ArrayList<String> tempSentence){
        if(whiteSpacesToAdd == 0){
            return;
        }

        if(whiteSpacesToAdd == words){
            // Add 1 thin space to every separator after a word
            for (int j = 1; j < tempSentence.size(); j += 2){
                String value = tempSentence.get(j);
                value += mThinSpace;

                tempSentence.set(j, value);
            }

        }else if(whiteSpacesToAdd < words){
            for (int p = 0; p < whiteSpacesToAdd; p++){
                // Picks an even index, so the hair space is appended to a word entry, and the same
                // word can be chosen more than once. With 3 words the list has 6 entries, the
                // bound is 5 and the pick is 0, 2 or 4.
                int indice = getRandomEvenNumber(tempSentence.size() - 1);
                String value = tempSentence.get(indice);
                value += mThinSpace;

                tempSentence.set(indice, value);
            }

        }else if(whiteSpacesToAdd > words){
            // Add 1 thin space to every separator between words until there are fewer spaces to add
            while(whiteSpacesToAdd > words){
                // Inner separators only: stopping before the last entry skips the trailing
                // separator, so each round adds words minus one spaces.
                for (int j = 1; j < tempSentence.size() - 1; j += 2){
                    String value = tempSentence.get(j);
                    value += mThinSpace;

                    tempSentence.set(j, value);
                }

                // Example: 10 spaces over 3 words run rounds at 10, 8, 6 and 4 and leave 2, which
                // the random branch below places. words is above 1 here, so each round lowers the
                // count.
                whiteSpacesToAdd -= (words - 1);
            }

            // The remainder is handled like the first two cases, with equal or fewer spaces than
            // words.
            if(whiteSpacesToAdd == 0){
                return;
            }

            if(whiteSpacesToAdd == words){
                // Add 1 thin space to every separator after a word
                for (int j = 1; j < tempSentence.size(); j += 2){
                    String value = tempSentence.get(j);
                    value += mThinSpace;

                    tempSentence.set(j, value);
                }

            }else if(whiteSpacesToAdd < words){
                for (int j = 0; j < whiteSpacesToAdd; j++){
                    int indice = getRandomEvenNumber(tempSentence.size() - 1);
                    String value = tempSentence.get(indice);
                    value += mThinSpace;

                    tempSentence.set(indice, value);
                }
            }
        }
    }

    /**
     * bound must be positive for Random.nextInt; callers pass the list size minus one, which is at
     * least 3 for two words. Clearing the low bit rounds down to even, so 5 becomes 4.
     */
    private int getRandomEvenNumber(int bound){
        Random r = new Random();
        int value = r.nextInt(bound);

        return value & ~1;
    }

    /**
     * Uses the text now shown as a String.format pattern: text "%d new" with value 3 gives "3
     * new". The result replaces the pattern, so a second call formats the already formatted text.
     */
    public void setValues(Object ... values){
        setText(String.format(Locale.getDefault(), this.getText().toString(), values));
    }

    /**
     * Only stores the key; the shown text changes at the next LANGUAGE_UPDATED broadcast, not now.
     */
    public void setTranslation(String rsc){
        mTR = rsc;
    }
}
