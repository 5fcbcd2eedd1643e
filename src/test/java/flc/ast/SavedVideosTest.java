/*
 * Drives the tools tab of HomeActivity and the MoreFilesActivity screen against real files placed
 * in the app's video folder, then reads the RecyclerView rows back to check order, renames,
 * deletions and the empty view. Each test writes files with chosen modification times and opens
 * the tab through openToolsTab. That helper also stores the activity in home, so later checks can
 * read the intents it started. The row menus are driven through the dialogs ShadowDialog reports,
 * and the list is measured and laid out by hand before rows are read.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.PathUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.MoreFilesActivity;
import flc.ast.activity.SelectActivity;

/** Tools tab and the saved-videos screen: list, rename, delete, delete all, and the tool tiles. */
@RunWith(RobolectricTestRunner.class)
public class SavedVideosTest {

    /**
     * The folder both screens list. Tests create files in it and check it directly after renames
     * and deletes.
     */
    private File dir;
    /**
     * Set by openToolsTab and read afterwards to get the intents that clicks on the tab started.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Runs before PathUtils is used, so utilcodex resolves paths against this test's
        // application.
        TestSupport.initApp();
        dir = new File(PathUtils.getFilesPathExternalFirst() + "/video");
        dir.mkdirs();
    }

    @Test
    public void toolsTabListsNewestFirstAndRenamesKeepingTheExtension() throws Exception {
        // Ages of 30 s and 10 s give new.avi the later modification time, so it must be listed
        // first.
        write("old.mp4", 30_000);
        write("new.avi", 10_000);
        View tab = openToolsTab();
        RecyclerView list = tab.findViewById(R.id.rvHistory);
        assertEquals(Arrays.asList("new.avi", "old.mp4"), names(list));

        // Row 1 is old.mp4. In this tab its menu hides the secondText entry.
        row(list, 1).findViewById(R.id.iv_history_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        assertTrue(menu.isShowing());
        assertEquals(View.GONE, menu.findViewById(R.id.secondText).getVisibility());
        menu.findViewById(R.id.thirdText).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        assertTrue(rename.isShowing());

        // Confirming while the name field is empty shows the renameToast text and keeps the dialog
        // open.
        rename.findViewById(R.id.tv_ok).performClick();
        assertEquals(text(R.string.renameToast), latestToast());
        assertTrue(rename.isShowing());

        ((EditText) rename.findViewById(R.id.et_rename)).setText("clip");
        // Only the base name is typed. The .mp4 extension of old.mp4 is kept, giving clip.mp4 in
        // the folder.
        rename.findViewById(R.id.tv_ok).performClick();
        assertFalse(rename.isShowing());
        assertTrue(new File(dir, "clip.mp4").exists());
        assertFalse(new File(dir, "old.mp4").exists());
        // The renamed row is checked only after 200 ms of simulated main-looper time, and it keeps
        // its second place.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Arrays.asList("new.avi", "clip.mp4"), names(list));
    }

    @Test
    public void toolsTabDeletesARowAndShowsTheEmptyViewWhenNoneAreLeft() throws Exception {
        // An age of 0 stamps the file with the current time.
        write("a.mp4", 0);
        View tab = openToolsTab();
        RecyclerView list = tab.findViewById(R.id.rvHistory);
        assertEquals(Arrays.asList("a.mp4"), names(list));

        row(list, 0).findViewById(R.id.iv_history_more).performClick();
        // fourthText is the row menu's delete entry.
        ShadowDialog.getLatestDialog().findViewById(R.id.fourthText).performClick();
        TestSupport.idle();
        assertFalse(new File(dir, "a.mp4").exists());
        assertEquals(new ArrayList<String>(), names(list));
        // With no files left, position 0 holds a row without tvName, so names() skips it. Its
        // first leaf TextView carries the no_data text.
        assertEquals(text(R.string.no_data), ((TextView) findText(row(list, 0))).getText().toString());
    }

    @Test
    public void moreFilesRenamesDeletesAndDeletesAll() throws Exception {
        write("one.mp4", 20_000);
        write("two.mp4", 10_000);
        write("three.mkv", 0);
        View tab = openToolsTab();
        // The intent for MoreFilesActivity is taken from home and used to build that screen.
        tab.findViewById(R.id.tv_mostFile).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(MoreFilesActivity.class.getName(), next.getComponent().getClassName());
        MoreFilesActivity screen = Robolectric.buildActivity(MoreFilesActivity.class, next).setup().visible().get();
        TestSupport.idle();
        RecyclerView list = screen.findViewById(R.id.rvHistory);
        // The .mkv with age 0 is newest, so the order is three, two, one.
        assertEquals(Arrays.asList("three.mkv", "two.mp4", "one.mp4"), names(list));

        row(list, 2).findViewById(R.id.iv_history_more).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        // Unlike the tools tab, this menu shows secondText. Its rename dialog uses tvConfirm,
        // et_name and the please_enter_new_name toast.
        assertEquals(View.VISIBLE, menu.findViewById(R.id.secondText).getVisibility());
        menu.findViewById(R.id.thirdText).performClick();
        Dialog rename = ShadowDialog.getLatestDialog();
        rename.findViewById(R.id.tvConfirm).performClick();
        assertEquals(text(R.string.please_enter_new_name), latestToast());
        assertTrue(rename.isShowing());
        ((EditText) rename.findViewById(R.id.et_name)).setText("first");
        rename.findViewById(R.id.tvConfirm).performClick();
        assertTrue(new File(dir, "first.mp4").exists());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(Arrays.asList("three.mkv", "two.mp4", "first.mp4"), names(list));

        // Row 0 is three.mkv, the newest file.
        row(list, 0).findViewById(R.id.iv_history_more).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.fourthText).performClick();
        TestSupport.idle();
        assertFalse(new File(dir, "three.mkv").exists());
        assertEquals(Arrays.asList("two.mp4", "first.mp4"), names(list));

        row(list, 0).findViewById(R.id.iv_history_more).performClick();
        // secondText removes every file in the folder, not just the chosen row.
        ShadowDialog.getLatestDialog().findViewById(R.id.secondText).performClick();
        TestSupport.idle();
        assertEquals(0, dir.listFiles().length);
        assertEquals(new ArrayList<String>(), names(list));
        assertEquals(text(R.string.no_data), ((TextView) findText(row(list, 0))).getText().toString());
    }

    @Test
    public void toolTilesOpenThePickerWithTheirCodes() {
        View tab = openToolsTab();
        // Tile i must start SelectActivity with Type 31 + i. Only the fifth tile, fl_splicing with
        // Type 35, expects Choice 2; every other tile expects Choice 1.
        int[] tiles = {R.id.fl_clip, R.id.fl_cut, R.id.fl_speed, R.id.fl_cropping, R.id.fl_splicing, R.id.fl_filter};
        for (int i = 0; i < tiles.length; i++) {
            tab.findViewById(tiles[i]).performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(SelectActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(31 + i, next.getIntExtra(SelectActivity.Type, 0));
            assertEquals(31 + i == 35 ? 2 : 1, next.getIntExtra(SelectActivity.Choice, 0));
            assertTrue(next.getBooleanExtra(SelectActivity.Video, false));
        }
    }

    private View openToolsTab() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        TestSupport.idle();
        ((LinearLayout) home.findViewById(R.id.tabBar)).getChildAt(2).performClick();
        TestSupport.idle();
        return home.getSupportFragmentManager().findFragmentByTag("tab2").requireView();
    }

    /**
     * The file's content is its own name. ageMs sets its modification time that many milliseconds
     * in the past, which decides the list order.
     */
    private void write(String name, long ageMs) throws Exception {
        File f = new File(dir, name);
        Files.write(f.toPath(), name.getBytes());
        f.setLastModified(System.currentTimeMillis() - ageMs);
    }

    /**
     * Idles and lays the list out so rows are bound, then collects tvName texts in child order.
     * Children without tvName, such as the empty view, are left out.
     */
    private static List<String> names(RecyclerView list) {
        TestSupport.idle();
        layout(list);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.tvName);
            if (name != null) {
                out.add(name.getText().toString());
            }
        }
        return out;
    }

    /**
     * View holders for positions exist only after layout, so layout runs first.
     */
    private static View row(RecyclerView list, int position) {
        layout(list);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Measures and lays out at exactly 480 by 2000 pixels, tall enough for every row these tests
     * create.
     */
    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
    }

    /**
     * Follows first children down to a leaf and returns it if it is a TextView, otherwise null.
     */
    private static View findText(View view) {
        while (view instanceof ViewGroup) {
            view = ((ViewGroup) view).getChildAt(0);
        }
        return view instanceof TextView ? view : null;
    }

    /** The latest toast's text, whether shown as plain text or (utilcodex ToastUtils) in its own view. */
    private static String latestToast() {
        TestSupport.idle();
        String plain = ShadowToast.getTextOfLatestToast();
        if (plain != null) {
            return plain;
        }
        // When no plain text was recorded, the text is read from the android.R.id.message view
        // inside the toast's own view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString();
    }

    private static String text(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }
}
