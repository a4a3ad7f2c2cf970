/*
 * Callback that reports a clicked bottom-menu item view and its position.
 */
package lory.cute.camera.kawaii.stickers.Interface;

import android.view.View;

public interface bottomMenuItemClickListener {
    public void onItemClick(View view, int position);
}
