/*
 * Holds one text option and a selected flag; the flag has a getter and setter, while the text has
 * only a getter.
 */
package com.obmelor.juwan;

public class TradeBean {
  public String text;
  public boolean selected;

  public TradeBean(String text, boolean selected) {
    this.text = text;
    this.selected = selected;
  }

  public boolean isSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    this.selected = selected;
  }

  public String getText() {
    return text;
  }
}
