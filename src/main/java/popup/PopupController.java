/*
 * Wraps the menu's MenuPopupHelper and passes setForceShowIcon straight to it, adding no state of
 * its own.
 */
package popup;

import androidx.appcompat.view.menu.MenuPopupHelper;

/**
 * The popup that shows a popup menu's items, as the menu holds it: it can force the item icons
 * to show beside their titles.
 */
public class PopupController {
    public final MenuPopupHelper helper;

    public PopupController(MenuPopupHelper helper) {
        this.helper = helper;
    }

    /** Shows the items' icons even where the menu would hide them. */
    public void setForceShowIcon(boolean forceShowIcon) {
        helper.setForceShowIcon(forceShowIcon);
    }
}
