// Stands in for OptionMenuView: only its menu click listener type.
package me.kareluo.ui;

public class OptionMenuView {
    public interface OnOptionMenuClickListener {
        boolean onOptionMenuClick(int position, OptionMenu menu);
    }
}
