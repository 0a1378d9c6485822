/*
 * Callback through which a wheel reports the index of its newly selected item.
 */
package com.obmelor.juwan.widget.MyPicker;

public interface LoopListener {
    void onSelected(int selected);
}
