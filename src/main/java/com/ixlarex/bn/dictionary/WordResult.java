/*
 * Holds a headword and a map from category names to word lists, both set once in the constructor.
 */
package com.ixlarex.bn.dictionary;

import java.util.HashMap;

public class WordResult {
    private String headword;
    private HashMap categories;
    public WordResult(String headword, HashMap categories) {
        this.headword = headword;
        this.categories = categories;
    }
    public String getHeadword() {
        return headword;
    }
    
    public HashMap getCategories() {
        return categories;
    }
}
