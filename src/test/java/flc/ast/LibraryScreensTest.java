/*
 * Robolectric tests that run library screens and check what they do on the project's callbacks.
 * Each test builds activities from the intents that the previous step started, clicks views found
 * by their text through VeAudioTest's helpers and asserts on results, toasts and dialogs. Between
 * steps the tests run the main looper with layout(), or poll with TestSupport.waitFor while
 * background encoding finishes. setUp initialises the app and a per-run input directory under the
 * app's files dir.
 */
package flc.ast;

import static flc.ast.VeAudioTest.click;
import static flc.ast.VeAudioTest.open;
import static flc.ast.VeAudioTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.stark.more.CommonMoreInfoActivity;
import com.stark.picselect.activity.PictureSelectActivity;
import com.stark.ve.VideoPlayFragment;
import com.stark.ve.filter.FilterOperationFragment;
import com.stark.ve.format.FmtConvertOperationFragment;
import com.stark.ve.gif.ShowGifActivity;
import com.stark.ve.gif.VideoGifActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

import stark.common.basic.media.video.VideoFormat;
import stark.common.basic.view.CutView;

/** The GIF, operation-panel, picture-picker and more-info screens running the project's callbacks. */
@RunWith(RobolectricTestRunner.class)
public class LibraryScreensTest {
    private Application app;
    private File dir;

    @Before
    public void setUp() {
        // initApp has to run before any screen is built.
        TestSupport.initApp();
        app = RuntimeEnvironment.getApplication();
        dir = new File(app.getFilesDir(), "in");
    }

    @Test
    public void videoToGifOpensTheGifViewerPlainlyOrForAResultAndAFailureToasts() throws Exception {
        // A small 160 by 120 input clip written into the input directory.
        String video = TestSupport.makeVideo(dir, "clip.mp4", 160, 120, 1, false).getPath();
        VideoGifActivity.start(app, video);
        VideoGifActivity screen = open(VideoGifActivity.class, shadowOf(app).getNextStartedActivity());
        click(screen, "Make GIF");
        // Polls for up to 30 s until encoding finishes and the viewer is launched; peek leaves the
        // intent in place for the get on the next line.
        TestSupport.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null, 30000);
        Intent show = shadowOf(screen).getNextStartedActivity();
        assertEquals(ShowGifActivity.class.getName(), show.getComponent().getClassName());
        assertEquals("gif", TestSupport.probe(show.getStringExtra("path"), "format=format_name"));
        // A 160 by 120 input gives a 320 by 240 GIF, so the output is twice the input size in each
        // dimension.
        assertEquals("320,240", TestSupport.probe(show.getStringExtra("path"), "stream=width,height"));
        assertTrue(screen.isFinishing());
        // With a plain start, the GIF screen finishes itself and its progress dialog is dismissed.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Clears earlier launches so the next get only sees what the for-result path starts.
        shadowOf(app).clearNextStartedActivities();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Asks for a result with request code 3; the viewer is then started for a result with code
        // 1, and the GIF screen stays open to receive it.
        VideoGifActivity.startForRet(host, video, 3);
        VideoGifActivity forRet = open(VideoGifActivity.class, shadowOf(host).getNextStartedActivityForResult().intent);
        click(forRet, "Make GIF");
        TestSupport.waitFor(() -> shadowOf(forRet).peekNextStartedActivityForResult() != null, 30000);
        assertEquals(1, shadowOf(forRet).getNextStartedActivityForResult().requestCode);
        assertFalse(forRet.isFinishing());

        shadowOf(app).clearNextStartedActivities();
        // A path with no file makes encoding fail: the test expects a toast, a dismissed dialog
        // and a screen that stays open.
        VideoGifActivity.start(app, new File(dir, "missing.mp4").getPath());
        VideoGifActivity failing = open(VideoGifActivity.class, shadowOf(app).getNextStartedActivity());
        click(failing, "Make GIF");
        TestSupport.waitFor(() -> ShadowToast.getLatestToast() != null, 30000);
        assertEquals(app.getString(R.string.ve_gif_failed), ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(failing.isFinishing());
    }

    @Test
    public void operationPanelsSelectThroughTheProjectsCallbacksAndTheCropBoxFollowsTheVideo() throws Exception {
        String video = TestSupport.makeVideo(dir, "clip.mp4", 160, 120, 1, false).getPath();
        // visible() attaches the window so the panels and the player actually get laid out.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().visible().get();
        LinearLayout root = new LinearLayout(host);
        root.setOrientation(LinearLayout.VERTICAL);
        FrameLayout[] slots = new FrameLayout[3];
        for (int i = 0; i < 3; i++) {
            slots[i] = new FrameLayout(host);
            slots[i].setId(View.generateViewId());
            // All three slots are 320 wide; only the player's slot has a fixed height of 200, the
            // others wrap their content.
            root.addView(slots[i], new LinearLayout.LayoutParams(320, i == 2 ? 200 : ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        host.setContentView(root);
        FmtConvertOperationFragment format = new FmtConvertOperationFragment();
        FilterOperationFragment filter = new FilterOperationFragment();
        VideoPlayFragment play = VideoPlayFragment.newInstance(video, true);
        // commitNow makes the fragments' views exist before layout() and the asserts.
        host.getSupportFragmentManager().beginTransaction().add(slots[0].getId(), format)
                .add(slots[1].getId(), filter).add(slots[2].getId(), play).commitNow();
        layout();

        // MP4 is the default choice before any click.
        assertEquals("Output format: MP4", format.tvSelFormat.getText().toString());
        click(root, "MKV");
        layout();
        assertEquals(VideoFormat.MKV, format.mSelVideoFormat);
        assertEquals("Output format: MKV", format.tvSelFormat.getText().toString());
        assertTrue(text(root, "MKV").isSelected());
        assertFalse(text(root, "MP4").isSelected());

        click(root, "Grey");
        layout();
        // Choosing Grey selects the filter item whose filter string is hue=s=0, and the selected
        // state moves from Original to Grey.
        assertEquals("hue=s=0", filter.mSelFilterItem.filter);
        assertTrue(text(root, "Grey").isSelected());
        assertFalse(text(root, "Original").isSelected());

        // Shrinks the video view to 100 by 80, centred, so after layout the crop box must take
        // exactly that size.
        play.mVideoView.setLayoutParams(new FrameLayout.LayoutParams(100, 80, Gravity.CENTER));
        layout();
        CutView cut = play.mDataBinding.a;
        assertEquals(View.VISIBLE, cut.getVisibility());
        assertEquals(100, cut.getRectWidth());
        assertEquals(80, cut.getRectHeight());
    }

    @Test
    public void pickerTapsPreviewTheTappedItemOfEachTabAndAChecksRedraws() {
        // Registers VeAudioTest's fake MediaStore with two videos and two photos for the picker to
        // list.
        VeAudioTest.Media store = Robolectric.setupContentProvider(VeAudioTest.Media.class, MediaStore.AUTHORITY);
        store.videos = new String[]{"/m/v1.mp4", "/m/v2.mp4"};
        store.photos = new String[]{"/m/p1.png", "/m/p2.png"};
        PictureSelectActivity picker = Robolectric.buildActivity(PictureSelectActivity.class).setup().visible().get();
        layout();
        // Exactly one dialog was shown while loading, and it is already hidden once the lists are
        // loaded.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        // Each row pairs a tab's label with the title expected in the preview; in the All tab,
        // position 2 holds p1.png.
        String[][] expected = {{"All", "p1.png"}, {"Video", "v2.mp4"}, {"Photo", "p2.png"}};
        int[] positions = {2, 1, 1};
        for (int tab = 0; tab < 3; tab++) {
            click(picker, expected[tab][0]);
            layout();
            // Child 0 of a cell opens the preview, and child 1 is the check mark.
            cell(picker, tab, positions[tab]).getChildAt(0).performClick();
            assertTrue(picker.previewDialog.isShowing());
            assertEquals(expected[tab][1], shadowOf(picker.previewDialog).getTitle().toString());
            picker.previewDialog.dismiss();
        }

        TextView mark = (TextView) cell(picker, 2, 0).getChildAt(1);
        // Tapping the mark checks the entry in the Photo tab's list and redraws the mark from the
        // unchecked glyph to the checked one.
        assertEquals("\u2610", mark.getText().toString());
        mark.performClick();
        layout();
        assertTrue(picker.tabLists.get(2).get(0).isChecked());
        assertEquals("\u2611", ((TextView) cell(picker, 2, 0).getChildAt(1)).getText().toString());
    }

    @Test
    public void moreInfoBarOnlyTheLeftClickGoesBack() {
        CommonMoreInfoActivity screen = Robolectric.buildActivity(CommonMoreInfoActivity.class).setup().visible().get();
        layout();
        // The title bar is found as the parent of the title text; its children at 1 and 2 are the
        // back and right parts.
        TextView title = (TextView) text(screen.getWindow().getDecorView(), "More info");
        ViewGroup bar = (ViewGroup) title.getParent();
        TextView back = (TextView) bar.getChildAt(1), right = (TextView) bar.getChildAt(2);
        assertTrue(text(screen.getWindow().getDecorView(), app.getString(R.string.app_name)) != null);

        title.performClick();
        right.performClick();
        // Title and right clicks must leave the screen open; only the back click finishes it.
        assertFalse(screen.isFinishing());
        back.performClick();
        assertTrue(screen.isFinishing());
    }

    private static void layout() {
        // Runs main-looper tasks posted up to 100 ms ahead, which covers layout passes and short
        // delays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static ViewGroup cell(PictureSelectActivity picker, int tab, int position) {
        RecyclerView list = picker.tabs[tab].recyclerView;
        // findViewHolderForAdapterPosition returns null for a position that is not laid out, so
        // callers run layout() first.
        return (ViewGroup) list.findViewHolderForAdapterPosition(position).itemView;
    }
}
