// Stands in for PopupMenuView: shows its OptionMenu items in a popup menu at an anchor view.
package me.kareluo.ui;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.widget.PopupMenu;

import java.util.ArrayList;
import java.util.List;

public class PopupMenuView {
    private final Context context;
    private final List<OptionMenu> menuItems = new ArrayList<>();
    private OptionMenuView.OnOptionMenuClickListener listener;

    public PopupMenuView(Context context) { this.context = context; }

    public List<OptionMenu> getMenuItems() { return menuItems; }

    public void setOnMenuClickListener(OptionMenuView.OnOptionMenuClickListener listener) { this.listener = listener; }

    /**
     * The offset is ignored: Android's PopupMenu places itself at the anchor, unlike the library's
     * own popup.
     */
    public void show(View anchor, Point offset) {
        PopupMenu popup = new PopupMenu(context, anchor);
        for (int i = 0; i < menuItems.size(); i++) popup.getMenu().add(0, i, i, menuItems.get(i).getTitle());
        popup.setOnMenuItemClickListener(item ->
                listener != null && listener.onOptionMenuClick(item.getItemId(), menuItems.get(item.getItemId())));
        popup.show();
    }
}
