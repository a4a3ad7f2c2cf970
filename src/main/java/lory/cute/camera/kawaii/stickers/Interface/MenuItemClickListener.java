/*
 * Callback that reports which menu item view was clicked and its position.
 */
package lory.cute.camera.kawaii.stickers.Interface;

import android.view.View;

public interface MenuItemClickListener {
    public void onItemClick(View view, int position);
}
