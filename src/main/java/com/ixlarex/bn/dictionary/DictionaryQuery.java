/*
 * Queries the BN_TO_EN table through a SQLite helper. findSuggestions returns up to thirty BN_WORD
 * entries that start with the typed text. lookupMeaning fetches one word's EN_WORD text and turns
 * it into a comma-separated list of clickable words. Each clickable word is a WordClickSpan that
 * calls back into showWord, which moves the pager to the first page and hands the word to the
 * active English search listener.
 */
package com.ixlarex.bn.dictionary;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.app.FragmentTransaction;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.widget.AutoCompleteTextView;

import com.ixlarex.bn.MainActivity;
import com.ixlarex.bn.fragment.EnglishSearchFragment;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DictionaryQuery {
    DatabaseHelper dbHelper;
    Context context;
    AutoCompleteTextView autoCompleteView;
    FragmentTransaction fragmentTransaction;

    public DictionaryQuery(Context context, FragmentTransaction fragmentTransaction) {
        this.context = context;
        dbHelper = new DatabaseHelper(context);
        this.fragmentTransaction = fragmentTransaction;
    }


	private SpannableStringBuilder highlightWords(String inputString) {
        SpannableStringBuilder spannableString;
        List<String> wordsList = new ArrayList<String>();
        StringBuilder builder = new StringBuilder();
        // Each match is a run of word characters plus the whitespace that follows, repeated, so
        // commas and other punctuation split words apart; 'to go, move' yields 'to go' and 'move'.
        Pattern pattern = Pattern.compile("((\\w)+\\s*)+");
        Matcher matcher = pattern.matcher(inputString);
        while(matcher.find()) {
            String word = matcher.group(0).toLowerCase();
            builder.append(word + ", ");
            wordsList.add(word);
        }
        // Only the last comma is dropped and the space after it stays: 'to go, ' plus 'move, '
        // becomes 'to go, move '.
        builder.deleteCharAt(builder.lastIndexOf(","));
        int index = 0;
        spannableString = new SpannableStringBuilder(builder.toString());
        for (String word : wordsList) {
            // Returns start index of the word
            int startIndex = builder.indexOf(word, index);
            spannableString.setSpan(new WordClickSpan(this, word), startIndex, startIndex+word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = startIndex + word.length();
        }

        return spannableString;
    }

	/**
	 * Reached from a WordClickSpan tap; the static viewPager and activeSearchListener must be
	 * non-null by then.
	 */
	final void showWord(String word) {
        MainActivity.viewPager.setCurrentItem(0, true);
        EnglishSearchFragment.activeSearchListener.showWord(word);
    }
	
	public ArrayList findSuggestions(String query) {
        ArrayList result;
        // An empty query returns an empty list without touching the database.
        if(query.equals("")) {
            return new ArrayList();
        } else {
            result = new ArrayList();
            String queryString = "SELECT * FROM " + "BN_TO_EN" + " WHERE " + "BN_WORD" + " LIKE ? ORDER BY " + "BN_WORD" + " LIMIT 30;";
            Log.d("Bangla Dictionary", (new StringBuilder()).append("Autocomplete SQL: ").append(queryString).toString());
            // The typed text is bound as a parameter with '%' appended, which makes the LIKE a
            // prefix match.
            Cursor cursor = dbHelper.getReadableDatabase().rawQuery(queryString, new String[] {
            	query + "%"
            });
            while(cursor.moveToNext()) {
                // Column index 1 of SELECT * is taken as the suggestion text, so this depends on
                // the table's column order.
                result.add(cursor.getString(1));
            }
            if(cursor != null) {
                cursor.close();
            }

            for (Iterator iter = result.iterator(); iter.hasNext();){
            	Log.d("Bangla Dictionary", (String) iter.next());
            }
        }

        return result;
    }

	public SpannableStringBuilder lookupMeaning(String word) {
        String s = null;
        // Exact match; only the first row is read. If nothing is found, s stays null and there is
        // nothing to show.
        String sql = "SELECT EN_WORD FROM " + "BN_TO_EN" + " WHERE " + "BN_WORD" + " = ?;";
        Cursor cursor = dbHelper.getReadableDatabase().rawQuery(sql, new String[] {
        	word
        });
        
    	if(cursor.moveToNext()) {
            s = cursor.getString(0);
        }
        cursor.close();
    	Log.d("Bangla Dictionary", "Word result " + s);
        // A missing word gives an empty builder, so callers always get a non-null result.
        if (s == null) {
            return new SpannableStringBuilder();
        }
        return highlightWords(s);
 
    }

}
