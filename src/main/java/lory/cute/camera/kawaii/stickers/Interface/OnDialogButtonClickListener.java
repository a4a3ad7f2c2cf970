/*
 * Callback for the positive and negative buttons of a dialog.
 */
package lory.cute.camera.kawaii.stickers.Interface;

public interface OnDialogButtonClickListener {
    public void onPositiveButtonClicked();

    public void onNegativeButtonClicked();
}
