/*
 * Plain holder for a label, a value and an enabled flag.
 */
package com.ixlarex.bn.data;

public class TextItem {
    public String label;
    public boolean enabled;
    public String value;
}
