// Stands in for OptionMenuView's menu item: a title and an id.
package me.kareluo.ui;

public class OptionMenu {
    private final CharSequence title;
    private int id;

    public OptionMenu(CharSequence title) { this.title = title; }

    public CharSequence getTitle() { return title; }

    public int getId() { return id; }

    public void setId(int id) { this.id = id; }
}
