/*
 * Checks two custom views against a Robolectric application context with no activity. The first is
 * the watcher that groups a card number into blocks of four as it is typed or deleted. The second
 * is the pager indicator, whose tabs report taps only to their own listeners and whose highlight
 * moves only through setCurrentTab.
 */
package com.zenmeren.moviltik.custom.views;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.zenmeren.moviltik.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void cardNumberIsGroupedInFoursWhileTyped() {
        EditText pan = new EditText(context);
        pan.addTextChangedListener(new FourDigitCardFormatWatcher());

        // Eight digits become "4548 8112". The appended ninth digit then starts a third block,
        // which gives "4548 8112 3".
        pan.setText("45488112");
        pan.append("3");
        assertEquals("4548 8112 3", pan.getText().toString());
        // Indices 9 and 10 hold the space and the 3, so removing them must not leave a trailing
        // separator.
        pan.getText().delete(9, 11);
        assertEquals("4548 8112", pan.getText().toString());
        // The static helper groups any characters, masked ones included, so sixteen characters
        // give four blocks of four.
        assertEquals("**** **** **** 1234", FourDigitCardFormatWatcher.formatToFourDigits("************1234"));
    }

    @Test
    public void onlyTheCurrentTabIsHighlightedAndATapLeavesTheMoveToTheScreen() {
        MoviltikPagerIndicator indicator = new MoviltikPagerIndicator(context);
        List<Integer> tapped = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            int position = i;
            MoviltikPagerIndicator.MoviltikTab tab = new MoviltikPagerIndicator.MoviltikTab();
            tab.setText("Tab " + i);
            tab.setTabClickListener(v -> tapped.add(position));
            indicator.addTab(tab);
        }

        // Only the third tab's listener runs. The active tab stays at the first one added, so a
        // screen has to call setCurrentTab itself after a tap.
        indicator.getChildAt(2).performClick();
        assertEquals(List.of(2), tapped);
        assertEquals(0, indicator.getActiveTab());

        indicator.setCurrentTab(2);
        int selected = ContextCompat.getColor(context, R.color.bg_button_tab_selected);
        assertEquals(List.of(Color.TRANSPARENT, Color.TRANSPARENT, selected), backgrounds(indicator));
        // A position outside the tabs clears every highlight instead of failing.
        indicator.setCurrentTab(-1);
        assertEquals(List.of(Color.TRANSPARENT, Color.TRANSPARENT, Color.TRANSPARENT), backgrounds(indicator));
    }

    /**
     * Each tab's background is cast to ColorDrawable, so a tab with any other kind of background
     * fails here with a ClassCastException.
     */
    private static List<Integer> backgrounds(MoviltikPagerIndicator indicator) {
        List<Integer> colors = new ArrayList<>();
        for (int i = 0; i < indicator.getChildCount(); i++) {
            colors.add(((ColorDrawable) indicator.getChildAt(i).getBackground()).getColor());
        }
        return colors;
    }
}
