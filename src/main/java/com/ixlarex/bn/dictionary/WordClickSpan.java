/*
 * Makes one word in a meaning tappable: a tap asks the owning DictionaryQuery to show that word.
 * The span is drawn in the theme's clickspanColor, which is read once when the span is made.
 */
package com.ixlarex.bn.dictionary;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.ixlarex.bn.R;

class WordClickSpan extends ClickableSpan {
    int color;
    final DictionaryQuery lookup;
    String word;

    public WordClickSpan(DictionaryQuery lookup, String word) {
        this.lookup = lookup;
        this.word = word;
        int[] attribute = {
        	R.attr.clickspanColor
        };
        TypedArray a = lookup.context.getTheme().obtainStyledAttributes(attribute);
        // get color from theme
        color = a.getColor(0, Color.GREEN);
        a.recycle();
    }

    public void onClick(View view) {
        lookup.showWord(word);
    }

    public void updateDrawState(TextPaint textpaint) {
        // The superclass call applies the default link styling, including the underline; only the
        // color is then replaced.
        super.updateDrawState(textpaint);
        textpaint.setColor(color);
    }
}
