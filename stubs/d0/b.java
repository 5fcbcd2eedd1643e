// Stand-in for the refresh library's RefreshState (obfuscated d0.b). The ordinals matter: MultiCallback.setRefreshState
// switches on them (0 None ... 11 Refreshing, 12 Loading); w is LoadFinish.
package d0;

public enum b {
    None(false, false, false),
    PullDownToRefresh(true, false, false),
    PullUpToLoad(true, false, false),
    PullDownCanceled(false, false, false),
    PullUpCanceled(false, false, false),
    ReleaseToRefresh(true, false, false),
    ReleaseToLoad(true, false, false),
    ReleaseToTwoLevel(true, false, false),
    TwoLevelReleased(false, false, false),
    RefreshReleased(false, false, false),
    LoadReleased(false, false, false),
    Refreshing(false, true, false),
    Loading(false, true, false),
    TwoLevel(false, true, false),
    RefreshFinish(false, false, true),
    w(false, false, true),
    TwoLevelFinish(false, false, true);

    /** isDragging, isOpening, isFinishing */
    public final boolean d, e, f;

    b(boolean dragging, boolean opening, boolean finishing) {
        this.d = dragging;
        this.e = opening;
        this.f = finishing;
    }
}
