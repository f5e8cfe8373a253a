/*
 * Reads an English–Bangla SQLite database through DatabaseHelper. autocomplete lists English words
 * that start with a prefix. lookup finds a word's ID in EN_IDS and reads its Bangla headword and
 * category string from EN_INFO. parseCategories turns that string into a map from part-of-speech
 * names to lists of meanings, loaded through queryWordsByIds, with English text made clickable by
 * linkifyWords. lookup also records the ID in a comma-separated history in SharedPreferences. The
 * three views are not used by this class's own methods; WordSpan reads them to show the result of
 * a tapped word.
 */
package com.ixlarex.bn.dictionary;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.Log;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class Dictionary {
    
    Context context;
    DatabaseHelper dbHelper;
    /**
     * The result list, headword view and search box that WordSpan.onClick refills after a lookup.
     */
    ExpandableListView resultList;
    TextView wordView;
    AutoCompleteTextView searchBox;

    
    public Dictionary(Context context, ExpandableListView resultList, TextView wordView, AutoCompleteTextView searchBox) {
        this.context = context;
        this.dbHelper = new DatabaseHelper(context);
        this.resultList = resultList;
        this.wordView = wordView;
        this.searchBox = searchBox;
    }
    
    /**
     * Finds the Bangla and English words with the given IDs. Uses BN_TO_EN table
     */
    private HashMap queryWordsByIds(ArrayList listIDs){
        HashMap idList=null;
        
        // An empty list returns an empty map without querying, so no SQL ending in a bare WHERE is
        // built.
        if(listIDs.size()==0){
            Log.e("XXXXXXXXXXXXXXXXXXXX", "listIDs size is zero");
            idList=new HashMap();
        }
        else{
            idList=new HashMap();
        
            String selectSQL = "SELECT ID, BN_WORD, EN_WORD FROM BN_TO_EN WHERE ";
            int i;
            // The loop writes an "ID = x OR" term for every ID but the last, which is added after
            // the loop. For [20, 31] this gives "WHERE  ID = 20 OR  ID = 31;".
            for(i=0; i<listIDs.size()-1; i++)
                selectSQL+=" ID = "+listIDs.get(i)+" OR ";
            selectSQL+=" ID = "+listIDs.get(i)+";";
            
            SQLiteDatabase db = dbHelper.getReadableDatabase(); 
            Cursor cursor = db.rawQuery(selectSQL, null);
            
            // Each row becomes an entry from ID to a two-element list: the Bangla text as a span,
            // then the English text with each word clickable. IDs with no row are simply absent
            // from the map.
            while(cursor.moveToNext()){
                int id=cursor.getInt(0);
                SpannableStringBuilder baSpan = new SpannableStringBuilder(cursor.getString(1));
                List list = new ArrayList();
                list.add(baSpan);
                list.add(linkifyWords(cursor.getString(2)));
                idList.put(id,  list);
            }
            cursor.close();
        }
        
        return idList;
    }
    
    private void addToHistory(int id){
        String historyString="";
        StringBuilder result = new StringBuilder();
        SharedPreferences sharedPref = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // A single space is the default that marks "no history yet".
        historyString = sharedPref.getString("history", " ");
        
        if(historyString.equals(" ")) {
            Log.e("addToHistory", "else");
            // The first entry is stored as "id,", with a trailing comma like every later one.
            result.append(id+",");
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("history", result.toString());
            editor.commit();
            Log.d("Save to history",result.toString());
        }
        else {
            // split drops the trailing empty string, so "5,9," gives ["5","9"].
            String[] historyArray = historyString.split(",");
            
            // check if exists in history, remove the earlier entry
            for (int i = 0; i < historyArray.length; i++)
            {
                // An earlier copy of the same ID is blanked, so looking a word up again moves it
                // to the end.
                if(historyArray[i].equals(""+id)){
                    historyArray[i] = "";
                }
            }

            Log.e("addToHistory",""+historyArray.length);
            // With more than 50 elements, index 0 (the oldest) is skipped before the new ID is
            // added. A 50-element history grows to 51, and from then on each lookup drops one ID
            // and adds one, so it stays at 51 at most.
            if(historyArray.length>50){
                for (int i = 1; i < historyArray.length; i++)
                {
                    if(!historyArray[i].equals("")) result.append(historyArray[i]+",");
                }
                result.append(id+",");
                Log.e("AddToHistory", "array length > 50");
            }
            else if(historyArray.length>0){
                for (int i = 0; i < historyArray.length; i++)
                {
                    if(!historyArray[i].equals("")) result.append(historyArray[i]+",");
                }
                result.append(id+",");
                Log.e("AddToHistory", "array length > 0");
            }
            
            // commit writes the preferences synchronously on the calling thread.
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putString("history", result.toString());
            editor.commit();
            Log.d("Save to history",result.toString());
        }
    }

    /**
     * Parsing string to categories
     */
    private HashMap parseCategories(String cat_string){
        
        HashMap parsedCatList;
        // A null string, as when lookup found no EN_INFO row, gives an empty map.
        if(cat_string==null) parsedCatList = new HashMap();
        else
        {
            parsedCatList=new HashMap();
            HashMap list = new HashMap();
            
            ArrayList<ArrayList<Integer>> lists = new ArrayList();
            ArrayList<Integer> allWordIds = new ArrayList();       // IDs of words to query, shown under their categories
            
            // Splitting category infos in [ID,ID,ID,... ] from infoString
            Pattern pattern = Pattern.compile("\\[(\\d+,)+\\d+\\]");
            // Matches bracketed lists of two or more comma-separated numbers, such as
            // "[2,105,230]". A single "[7]", or a list with spaces, does not match.
            Matcher matcher = pattern.matcher(cat_string);
                                              
            while(matcher.find())
            {
                ArrayList<Integer> listIDs = new ArrayList();       //  [ID, ID, ID, ...]
                
                Pattern numberPattern = Pattern.compile("\\d+");
                Matcher numberMatch = numberPattern.matcher(matcher.group(0));                
                while(numberMatch.find())
                {
                    // getting categories
                    int ID = Integer.parseInt(numberMatch.group(0));
                    System.out.print(numberMatch.group(0)+" ");
                    // Numbers below 17 are category codes and those from 17 up are word IDs. Both
                    // go into listIDs, but only word IDs are queued for the query. "[2,105,230]"
                    // gives listIDs [2,105,230] and adds 105 and 230 to allWordIds.
                    if(ID<17) listIDs.add(ID);
                    //  Adding Ids to make category
                    else{
                        listIDs.add(ID);
                        //  adding all word ids to make query
                        allWordIds.add(ID);

                    }
                }
                // add listIDs into lists (ArrayList<ArrayList<Integer>>)
                lists.add(listIDs);
            }
        
            // One query fetches the words for every category at once.
            HashMap wordList = queryWordsByIds(allWordIds);
            
            // making list (HashMap)
            for(int i=0; i<lists.size(); i++)
            {
                // [ID, ID, ID, ...]
                List<Integer> _list = lists.get(i);     // _list is the category ID followed by its word IDs
                List wList = new ArrayList();           // wList is the word list of _list       
                // The first number of each bracket is taken as the category. The rest are looked
                // up in wordList, and any ID with no database row adds a null element.
                int id=_list.get(0);
                
                for(int l=1; l<_list.size(); l++)
                {
                    int ID = _list.get(l);
                    wList.add(wordList.get(ID));                    
                }
                // Entries are keyed by category code, so a later bracket with the same code
                // replaces an earlier one.
                list.put(id, wList);
            }
        
            Object[] keys=list.keySet().toArray();
        
            for(int i=0; i<list.keySet().size(); i++)
            {
                // The keys are Integer objects and are turned back into int through their text.
                int catID = Integer.parseInt(keys[i].toString());
                List ans = (List)list.get(catID);
                // Codes 2 to 16 map to display names, and codes 5 and 7 both map to "Other", so
                // whichever the HashMap visits last wins. Unlisted codes such as 0 or 1 are
                // dropped from the result.
                switch(catID){
                case 2: parsedCatList.put("Noun", ans);break;
                case 3: parsedCatList.put("Adjective", ans);break;
                case 4: parsedCatList.put("Verb", ans);break;
                case 5: parsedCatList.put("Other", ans);break;
                case 6: parsedCatList.put("Adverb", ans);break;
                case 7: parsedCatList.put("Other", ans);break;
                case 8: parsedCatList.put("Prefix", ans);break;
                case 9: parsedCatList.put("Preposition", ans);break;
                case 10: parsedCatList.put("Pronoun", ans);break;
                case 11: parsedCatList.put("Article", ans);break;
                case 12: parsedCatList.put("Interjection", ans);break;
                case 13: parsedCatList.put("Phrase", ans);break;
                case 14: parsedCatList.put("Suffix", ans);break;
                case 15: parsedCatList.put("Auxiliary Verb", ans);break;
                case 16: parsedCatList.put("Particle", ans);break;
                }
            }
        }
        return parsedCatList;
    }
    
    private SpannableStringBuilder linkifyWords(String s){
        List words = new ArrayList();
        StringBuilder builder = new StringBuilder();

        // Matches runs of word characters with optional whitespace between them, so "go, run away"
        // yields "go" and "run away". Punctuation separates the phrases.
        Pattern engWordPtn = Pattern.compile("((\\w)+\\s*)+");
        Matcher engWordMat = engWordPtn.matcher(s);

        while(engWordMat.find())
        {   
            String en_word = engWordMat.group(0).toLowerCase();
            builder.append(en_word+", ");
            words.add(en_word);
        }
        // Only the final comma is removed, leaving a trailing space: "go, run away, " becomes "go,
        // run away ".
        builder.deleteCharAt(builder.lastIndexOf(","));
        SpannableStringBuilder span = new SpannableStringBuilder(builder.toString());
        // Setting clickable spans
        int startPos=0;
        int index=0;
        for (Iterator it=words.iterator(); it.hasNext();)
        {
            String word = (String)it.next();
            // The search starts after the previous match, so a phrase that repeats, or that
            // appears inside an earlier one, gets the next occurrence.
            index=builder.indexOf(word,startPos);
            WordSpan ws = new WordSpan(this,word);
            // Each span covers exactly the phrase. With EXCLUSIVE_EXCLUSIVE, text inserted at
            // either edge is not added to the span.
            span.setSpan(ws, index, index+word.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            startPos=index+word.length();
        }
        return span;
    }

    /**
     * Finds English words starting with the given text
     */
    public ArrayList autocomplete(String word){
        
        long startTime = System.currentTimeMillis();
        ArrayList<String> suggestions;
        
        // Empty input returns an empty list without opening the database.
        if (word.equals(""))
        {
            suggestions = new ArrayList<String>();
        }
        else{
            suggestions = new ArrayList<String>();
            String sql = "SELECT * FROM EN_IDS WHERE EN_WORD LIKE ? ORDER BY EN_WORD ;";
            Log.d("Bangla Dictionary", "Autocomplete SQL: " + sql);
            SQLiteDatabase db = dbHelper.getReadableDatabase();
            // A prefix search: "Hap" is bound as "hap%". SQLite's LIKE ignores ASCII case by
            // default, and the query is ordered by EN_WORD.
            Cursor cursor = db.rawQuery(sql, new String[]{word.toLowerCase() + "%"});
            
            while (cursor.moveToNext())
            {
                // Column 1 of the SELECT * row is read as the word, so this depends on EN_IDS's
                // column order.
                String s = cursor.getString(1).toLowerCase();
                suggestions.add(s);
            }
            if (cursor != null)
                cursor.close();

            Log.i("XXXX AutoComplete latency ", "" + (System.currentTimeMillis() - startTime));
        }
        return suggestions;
    }
    
    /**
     * Lookup English word from the database
     * @param word
     * @return WordResult object
     */
    public WordResult lookup(String word) {
        String sql = "SELECT ID FROM EN_IDS WHERE EN_WORD = ?";
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        Cursor cursor = db.rawQuery(sql, new String[] {word.toLowerCase()});
        // id stays 0 when there is no exact match, and the second query then runs with "0".
        int id = 0;
        String bn_word = null, cats = null;
        if(cursor.moveToNext()){
            id = cursor.getInt(0);
        }
        cursor.close();
        sql = "SELECT BN_WORD, EN_DETAILS FROM EN_INFO WHERE ID = ? ;";
        cursor = db.rawQuery(sql, new String[] {id + ""});
        
        // If no EN_INFO row matches, bn_word and cats stay null: the headword is null and the
        // category map is empty.
        if (cursor.moveToNext())
        {
            bn_word = cursor.getString(0);
            cats = cursor.getString(1);
        }
        cursor.close();
        WordResult wr = new WordResult(bn_word, parseCategories(cats));
        // The ID is recorded after every lookup, including 0 when the word was not found.
        addToHistory(id);
        return wr;

    }
}
