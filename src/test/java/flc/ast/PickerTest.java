/*
 * Robolectric tests of the video picker, driven from the Tools tiles and from the merge screen's
 * add button. A fake MediaStore provider serves ten identical copies of one generated clip.
 * pickerFromTile walks Home, then the Tools tab, then a tile, and builds SelectActivity from the
 * intent that was started, waiting for the list to load when the permission is granted. The
 * helpers force a layout before each tap and read back the checked positions, the size of the
 * chosen strip and the submit text. The tests cover single choice, the lower and upper limits of
 * multiple choice, a refused permission, and results returned to a caller.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.UtilsTransActivity4MainProcess;
import com.stark.picselect.entity.SelectMediaEntity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import flc.ast.activity.SelectActivity;
import flc.ast.activity.VideoSplicingActivity;
import flc.ast.activity.VideoUpendActivity;
import flc.ast.adapter.SelectAdapter;
import flc.ast.databinding.ItemSelectBindingImpl;

/** The media picker, from a Tools tile (or the merge screen's add button) to the tool it hands the pick to. */
@RunWith(RobolectricTestRunner.class)
public class PickerTest {

    /** The device's MediaStore (the host's part): the videos the test wrote, newest first. */
    public static class Media extends ContentProvider {
        /**
         * Static so setUp, query and the tests share one list; setUp clears it before each test.
         */
        static final List<String> paths = new ArrayList<>();
        /**
         * Every row reports this one duration, since all entries are copies of the same clip.
         */
        static long duration;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            // The cursor takes whatever columns the caller asked for; any URI other than external
            // video content gets an empty cursor, so image queries find nothing.
            MatrixCursor cursor = new MatrixCursor(projection);
            if (uri.equals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI)) {
                for (String path : paths) {
                    Object[] row = new Object[projection.length];
                    for (int i = 0; i < projection.length; i++) {
                        // The DATA column gets the path and every other requested column gets the
                        // duration.
                        row[i] = MediaStore.MediaColumns.DATA.equals(projection[i]) ? path : duration;
                    }
                    cursor.addRow(row);
                }
            }
            return cursor;
        }

        /**
         * The write and type methods only satisfy ContentProvider: nothing is stored and every
         * call reports no change.
         */
        public String getType(Uri uri) {
            return null;
        }

        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Built on the first pickerFromTile call and reused by later calls in the same test, so all
     * launches are read through its shadow.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        TestSupport.initApp();
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "dcim");
        // One clip is encoded and then copied nine times, giving v0 to v9 with the same content
        // and the same duration.
        File first = TestSupport.makeVideo(dir, "v0.mp4", 160, 120, 1, false);
        Media.paths.clear();
        Media.paths.add(first.getPath());
        for (int i = 1; i < 10; i++) {
            File copy = new File(dir, "v" + i + ".mp4");
            Files.copy(first.toPath(), copy.toPath());
            Media.paths.add(copy.getPath());
        }
        Media.duration = TestSupport.durationMs(first.getPath());
        // Registering under MediaStore's authority routes the picker's queries to Media.
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
    }

    @Test
    public void singleChoiceKeepsOneCheckedAndOpensTheToolWithItsPath() throws Exception {
        // Granting before pickerFromTile makes it wait until all ten items are loaded.
        grant();
        SelectActivity picker = pickerFromTile(R.id.fl_cut);
        RecyclerView grid = picker.findViewById(R.id.rvSelect);
        // tap returns the item view found again after the click, because the click can rebind the
        // row.
        View item = tap(grid, 2);
        // The duration label shows 00:01, derived from Media.duration, and is visible for video
        // items.
        assertEquals("00:01", cell(item).mboundView4.getText().toString());
        assertEquals(View.VISIBLE, cell(item).mboundView4.getVisibility());
        // Tapping 0 puts the check drawable on 0 and clears it from 2, so single choice moves the
        // check rather than adding one.
        assertNotNull(cell(tap(grid, 0)).mboundView3.getDrawable());
        assertNull(cell(itemView(grid, 2)).mboundView3.getDrawable());
        // A second tap on the checked item leaves it checked, so exactly one stays chosen.
        tap(grid, 0);
        assertEquals(Arrays.asList(0), checked(picker));
        // The chosen strip holds one entry and the submit label shows the count 1.
        assertEquals(1, ((RecyclerView) picker.findViewById(R.id.selectRecyclerView)).getAdapter().getItemCount());
        assertEquals(picker.getString(R.string.submit_number, 1), count(picker));

        picker.findViewById(R.id.ivRight).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoUpendActivity.class.getName(), next.getComponent().getClassName());
        // The path reaches the tool through the static VideoUpendActivity.videoPath, not through
        // an intent extra.
        assertEquals(Media.paths.get(0), VideoUpendActivity.videoPath);
    }

    @Test
    public void multipleChoiceHandsTheChosenPathsToTheMergeScreen() throws Exception {
        grant();
        SelectActivity picker = pickerFromTile(R.id.fl_splicing);
        RecyclerView grid = picker.findViewById(R.id.rvSelect);
        tap(grid, 3);
        tap(grid, 1);
        tap(grid, 5);
        // The second tap on 1 unchecks it, leaving positions 3 and 5.
        tap(grid, 1);
        assertEquals(Arrays.asList(3, 5), checked(picker));
        assertEquals(2, ((RecyclerView) picker.findViewById(R.id.selectRecyclerView)).getAdapter().getItemCount());
        assertEquals(picker.getString(R.string.submit_number, 2), count(picker));

        picker.findViewById(R.id.ivRight).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(VideoSplicingActivity.class.getName(), next.getComponent().getClassName());
        // listPath keeps tap order: 3 and then 5.
        assertEquals(Arrays.asList(Media.paths.get(3), Media.paths.get(5)), VideoSplicingActivity.listPath);
    }

    @Test
    public void limitsShowTheirToastsAndStartNothing() throws Exception {
        grant();
        // With nothing chosen, submitting only toasts please_select_video and starts nothing.
        SelectActivity single = pickerFromTile(R.id.fl_speed);
        single.findViewById(R.id.ivRight).performClick();
        assertEquals(single.getString(R.string.please_select_video), toast());
        assertNull(shadowOf(home).getNextStartedActivity());

        SelectActivity multiple = pickerFromTile(R.id.fl_splicing);
        RecyclerView grid = multiple.findViewById(R.id.rvSelect);
        // One clip is below the merge screen's minimum, so submitting toasts please_select_video1.
        tap(grid, 0);
        multiple.findViewById(R.id.ivRight).performClick();
        assertEquals(multiple.getString(R.string.please_select_video1), toast());
        assertNull(shadowOf(home).getNextStartedActivity());
        // Taps 1 to 8 add to the selection and the tap on 9 is refused with the nine_video toast,
        // leaving positions 0 to 8 checked.
        for (int i = 1; i < 10; i++) {
            tap(grid, i);
        }
        assertEquals(multiple.getString(R.string.nine_video), toast());
        assertEquals(Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7, 8), checked(multiple));
        assertEquals(multiple.getString(R.string.submit_number, 9), count(multiple));
    }

    @Test
    public void withoutThePermissionItAsksAndARefusalLoadsNothing() throws Exception {
        // No permission is granted, so building the picker starts a permission request activity
        // instead of loading.
        SelectActivity picker = pickerFromTile(R.id.fl_filter);
        Intent ask = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Building the request activity shows the explanation dialog whose message is checked
        // below.
        Robolectric.buildActivity(UtilsTransActivity4MainProcess.class, ask).setup();
        AlertDialog explain = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(picker.getString(R.string.permission_hint_video), shadowOf(explain).getMessage().toString());
        // Refusing, then sleeping and idling, lets background work finish; the grid must still be
        // empty.
        explain.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Thread.sleep(300);
        TestSupport.idle();
        assertEquals(0, adapter(picker).getData().size());
    }

    @Test
    public void addButtonOfTheMergeScreenGetsThePathsBackAsItsResult() throws Exception {
        grant();
        // Seeds the merge screen with one clip so it can open.
        VideoSplicingActivity.listPath = new ArrayList<>(Arrays.asList(Media.paths.get(0)));
        VideoSplicingActivity merge = Robolectric.buildActivity(VideoSplicingActivity.class).setup().get();
        merge.findViewById(R.id.ivAdd).performClick();
        // The add button starts the picker for a result; the picker is built from that intent.
        Intent request = shadowOf(merge).getNextStartedActivityForResult().intent;
        SelectActivity picker = Robolectric.buildActivity(SelectActivity.class, request).setup().visible().get();
        RecyclerView grid = picker.findViewById(R.id.rvSelect);
        loaded(picker);
        tap(grid, 4);
        tap(grid, 2);
        picker.findViewById(R.id.ivRight).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        // The result keeps tap order, 4 then 2, under the videoPath extra.
        assertEquals(Arrays.asList(Media.paths.get(4), Media.paths.get(2)),
                shadowOf(picker).getResultIntent().getStringArrayListExtra("videoPath"));
    }

    @Test
    public void launchWithoutListenerKeepsItsType() throws Exception {
        grant();
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // With type -35 a single clip is accepted and returned as the result; the two-clip minimum
        // checked from the merge tile does not stop it here.
        SelectActivity.goToVideoMultipleChoice(caller, -35);
        Intent request = shadowOf(caller).getNextStartedActivity();
        SelectActivity picker = Robolectric.buildActivity(SelectActivity.class, request).setup().visible().get();
        loaded(picker);
        tap(picker.findViewById(R.id.rvSelect), 1);
        picker.findViewById(R.id.ivRight).performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Arrays.asList(Media.paths.get(1)), shadowOf(picker).getResultIntent().getStringArrayListExtra("videoPath"));
    }

    private void grant() {
        // Both media permissions are granted together.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_MEDIA_IMAGES);
    }

    /** Home -> Tools tab -> tile -> the picker the tile asked for, with the device's videos loaded when allowed. */
    private SelectActivity pickerFromTile(int tile) throws Exception {
        if (home == null) {
            home = Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
            TestSupport.idle();
            ((LinearLayout) home.findViewById(R.id.tabBar)).getChildAt(2).performClick();
            TestSupport.idle();
        }
        // The Tools fragment is found by its tag tab2.
        home.getSupportFragmentManager().findFragmentByTag("tab2").requireView().findViewById(tile).performClick();
        Intent request = shadowOf(home).getNextStartedActivity();
        assertEquals(SelectActivity.class.getName(), request.getComponent().getClassName());
        SelectActivity picker = Robolectric.buildActivity(SelectActivity.class, request).setup().visible().get();
        // The test waits only when reading is allowed; without the permission the list never fills
        // and the wait would time out.
        if (RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.READ_MEDIA_VIDEO) == PackageManager.PERMISSION_GRANTED) {
            loaded(picker);
        }
        return picker;
    }

    private static void loaded(SelectActivity picker) throws InterruptedException {
        // Polls for up to 5 s until the grid holds one item for each provider row, here ten.
        TestSupport.waitFor(() -> adapter(picker).getData().size() == Media.paths.size(), 5000);
    }

    private static SelectAdapter adapter(SelectActivity picker) {
        return (SelectAdapter) ((RecyclerView) picker.findViewById(R.id.rvSelect)).getAdapter();
    }

    /**
     * Returns the indices of checked entries in data order, not in the order they were tapped.
     */
    private static List<Integer> checked(SelectActivity picker) {
        List<Integer> out = new ArrayList<>();
        List<SelectMediaEntity> data = adapter(picker).getData();
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                out.add(i);
            }
        }
        return out;
    }

    private static View tap(RecyclerView grid, int position) {
        itemView(grid, position).performClick();
        return itemView(grid, position);
    }

    private static View itemView(RecyclerView grid, int position) {
        TestSupport.idle();
        // Forces a 480 by 2000 measure and layout so the holder for the position exists;
        // findViewHolderForAdapterPosition returns null otherwise.
        grid.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 480, 2000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String count(SelectActivity picker) {
        return ((TextView) picker.findViewById(R.id.submitText)).getText().toString();
    }

    private static ItemSelectBindingImpl cell(View item) {
        // The cell's generated binding gives direct access to its duration label and its check
        // image.
        return DataBindingUtil.getBinding(item);
    }

    private static String toast() {
        // Idling first lets a toast posted by the last click be shown before it is read.
        TestSupport.idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
