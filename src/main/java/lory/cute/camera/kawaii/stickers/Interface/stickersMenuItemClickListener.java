/*
 * Callback that reports a clicked sticker-menu item view and its position.
 */
package lory.cute.camera.kawaii.stickers.Interface;

import android.view.View;

public interface stickersMenuItemClickListener {
    public void onItemClick(View view, int position);
}
