/*
 * A clickable span for one English word in a result. It is drawn in the colour of the theme's
 * clickspanColor attribute, or green if the theme does not define it. A tap puts the word into the
 * search box and runs Dictionary.lookup. It then shows the headword and a new expandable adapter
 * of categories, with every group expanded. It reads Dictionary's package-private fields, so the
 * two classes must stay in one package.
 */
package com.ixlarex.bn.dictionary;

import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.View;

import com.ixlarex.bn.R;
import com.ixlarex.bn.adapter.ExpandableDictionaryAdapter;

/**
 * ClickableSpans are used to show words of different color in the categories
 */
class WordSpan extends ClickableSpan{
    
    final Dictionary dictionary;
    
    String word;
    int linkColor;
    
    WordSpan(Dictionary dictionary, String word){
        this.dictionary = dictionary;
        this.word=word;
        int[] attrs = {
                R.attr.clickspanColor                      
        };
        // The colour is resolved once, from the theme in place when the span is built.
        TypedArray ta = dictionary.context.getTheme().obtainStyledAttributes(attrs);
        
        this.linkColor = ta.getColor(0, Color.GREEN);
        // TypedArray must be recycled once its values are read.
        ta.recycle();
    }
    
    @Override
    public void onClick(View v) {
        Log.d("Bangla Dictionary", "Click Detected XXXXXXXXXXXX");
        dictionary.searchBox.setThreshold(200);             //  Raised threshold keeps the dropdown from opening on setText
        dictionary.searchBox.setText(word);                 //  Search/bar picks up the word
        // Restoring 1 lets a single typed character open suggestions again.
        dictionary.searchBox.setThreshold(1);
        
        // This lookup runs on the UI thread and also adds the word to history.
        WordResult wr = dictionary.lookup(word);
        dictionary.wordView.setText(wr.getHeadword());
        ExpandableDictionaryAdapter adapter = new ExpandableDictionaryAdapter(dictionary.context, wr.getCategories());
        dictionary.resultList.setAdapter(adapter);
        // Every category group is expanded so all meanings show without further taps.
        for(int i=0; i<adapter.getGroupCount();i++){
            dictionary.resultList.expandGroup(i);         
        }
    }
    
    /**
     * Applies the theme's link color to this ClickSpan
     */
    @Override 
    public void updateDrawState(TextPaint ds) {
        super.updateDrawState(ds);
        // Applied after super, so this colour replaces the default link colour that super sets.
        ds.setColor(linkColor);
    }
}
