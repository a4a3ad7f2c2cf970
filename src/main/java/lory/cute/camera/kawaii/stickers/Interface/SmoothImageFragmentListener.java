/*
 * Callbacks from a smoothing editor: smoothing and whitening ratio changes, plus when an edit
 * starts and completes.
 */
package lory.cute.camera.kawaii.stickers.Interface;

public interface SmoothImageFragmentListener {
    public void onSmoothChanged(float smoothRatio);
    public void onWhiteChanged(float smoothRatio);
    public void OnEditCompleted();
    public void onEditStarted();
}
