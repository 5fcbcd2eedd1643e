/*
 * Robolectric tests that start the home screen and click through its Home and Help tabs, details
 * pages, the collection, the paged "more" lists and search. They check list contents, started
 * intents, dialogs and icons. Every test begins from a freshly set-up, visible HomeActivity with
 * the CollectionManager emptied. Views are found inside the tab fragments tagged "tab0" and
 * "tab1", and the pages within "tab0" are found through their child tags. Each follow-on screen is
 * built from the intent the previous activity recorded, so checks on started screens must follow
 * the clicks in order. Paging and refresh are driven by scrolling, synthetic pull-down touches and
 * advancing the main looper.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import flc.ast.activity.CollectionActivity;
import flc.ast.activity.MoreExplanationsActivity;
import flc.ast.activity.SearchActivity;
import flc.ast.activity.WebDetailsActivity;
import flc.ast.databinding.ItemHomeMoreBindingImpl;
import flc.ast.fragment.FragmentTab;
import flc.ast.utils.CollectionManager;
import stark.common.bean.StkResBean;

/** Home and Help tabs, details and collection, the paged "more" and search lists (data: res_data.json). */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    /**
     * Request prefix for the "more" screens; MoreExplanationsActivity.url is expected to be this
     * plus a tag id.
     */
    private static final String MORE = "http://api.example/api/tag/getTagResourceList/";
    /**
     * Kept so tests can pause and resume the home screen around other activities.
     */
    private ActivityController<HomeActivity> homeScreen;
    private HomeActivity home;

    @Before
    public void setUp() {
        TestSupport.initApp();
        // Empties the collection so nothing collected in an earlier test appears as collected.
        CollectionManager.getInstance().delAll();
        homeScreen = Robolectric.buildActivity(HomeActivity.class).setup().visible();
        home = homeScreen.get();
        // Runs the loads the activity posted, so lists are filled before the tests read them.
        TestSupport.idle();
    }

    @Test
    public void homeShowsTheDataInListsBannerAndTagPages() {
        assertEquals(6, names(R.id.rvHome1).size());
        assertEquals("Catch the moment in burst mode", names(R.id.rvHome1).get(0));
        assertEquals(List.of("The rule of thirds", "Golden hour light", "Slow pan without jitter", "Shooting against the light"),
                names(R.id.rvHome2));
        assertEquals(List.of("Crop for social media", "Speed ramps", "Match cuts"), names(R.id.rvHome3));
        RecyclerView rv1 = view(R.id.rvHome1);
        assertEquals("Catch the moment in burst mode", ((TextView) rv1.getChildAt(0).findViewById(R.id.nameText)).getText());
        // getRealCount is the number of data items, not counting any pages the banner adds for
        // looping.
        assertEquals(5, ((Banner<?, ?>) view(R.id.banner)).getRealCount());
        assertEquals(List.of("Cut on action", "Crop for social media", "Speed ramps", "Reverse for fun"), names(tabList(0)));

        ViewGroup tabs = view(R.id.tabContainer);
        // Clicking the second tab moves the pager to page 1 and moves the selected state from the
        // first tab to the second.
        tabs.getChildAt(1).performClick();
        TestSupport.idle();
        assertEquals(1, ((ViewPager2) view(R.id.viewPager)).getCurrentItem());
        assertTrue(tabs.getChildAt(1).findViewById(R.id.tabTextView).isSelected());
        assertFalse(tabs.getChildAt(0).findViewById(R.id.tabTextView).isSelected());
        assertEquals("The dolly zoom", names(tabList(1)).get(0));

        // a touch on the home screen stops the tag page's own scrolling
        RecyclerView page = tabList(1);
        page.smoothScrollBy(0, 500);
        assertEquals(RecyclerView.SCROLL_STATE_SETTLING, page.getScrollState());
        long t = SystemClock.uptimeMillis();
        // A touch down on the outer layout must stop the tag page's fling, so the scroll state
        // returns to idle.
        view(R.id.coordinatorLayout).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, page.getScrollState());
    }

    @Test
    public void homeEntriesStartTheirScreensWithTheirInput() {
        // Each started intent is popped by assertStarted, so every click is checked before the
        // next one.
        view(R.id.ivSearch).performClick();
        assertStarted(SearchActivity.class);
        view(R.id.ivCollection).performClick();
        assertStarted(CollectionActivity.class);
        view(R.id.tvMore1).performClick();
        assertStarted(MoreExplanationsActivity.class);
        assertEquals(MORE + "5igqCueaBak", MoreExplanationsActivity.url);
        view(R.id.tvMore2).performClick();
        assertStarted(MoreExplanationsActivity.class);
        assertEquals(MORE + "79hYLTS4HuE", MoreExplanationsActivity.url);

        for (RecyclerView list : new RecyclerView[]{view(R.id.rvHome1), view(R.id.rvHome2), view(R.id.rvHome3), tabList(0)}) {
            // Position 1 of each list must pass its own bean instance, not a copy, to the details
            // screen.
            list.getChildAt(1).performClick();
            assertStarted(WebDetailsActivity.class);
            assertSame(((BaseQuickAdapter<?, ?>) list.getAdapter()).getItem(1), WebDetailsActivity.bean);
        }
        Banner<?, ?> banner = view(R.id.banner);
        // The banner's ViewPager2 holds a RecyclerView as its first child; the visible page is
        // clicked through it.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        pages.findViewHolderForAdapterPosition(banner.getViewPager2().getCurrentItem()).itemView.performClick();
        assertStarted(WebDetailsActivity.class);
        assertEquals("Catch the moment in burst mode", WebDetailsActivity.bean.getName());
    }

    @Test
    public void helpShowsItsFirstItemAndOpensIt() {
        ((ViewGroup) home.findViewById(R.id.tabBar)).getChildAt(1).performClick();
        TestSupport.idle();
        assertEquals("How to use Video Tools", this.<TextView>helpView(R.id.tvHelpName).getText().toString());
        assertEquals("2023-11-23", this.<TextView>helpView(R.id.tvHelpDate).getText().toString());
        helpView(R.id.iv_help_web).performClick();
        WebDetailsActivity details = start(WebDetailsActivity.class);
        assertEquals("How to use Video Tools", ((TextView) details.findViewById(R.id.nameText)).getText().toString());
        // The details WebView loads the help item's address.
        assertEquals("http://resapi.example/r/22", shadowOf((WebView) details.findViewById(R.id.webView)).getLastLoadedUrl());
    }

    @Test
    public void collectTwoSeeThemUncollectOneDeleteAll() {
        RecyclerView rv1 = view(R.id.rvHome1);
        // Home is paused so that resuming it later triggers the refresh of the collect icons.
        homeScreen.pause();
        for (int i = 0; i < 2; i++) {
            rv1.getChildAt(i).performClick();
            ActivityController<WebDetailsActivity> details = controller(home, WebDetailsActivity.class);
            WebDetailsActivity web = details.get();
            // A loading dialog stays up until the page reports it has finished.
            assertTrue(ShadowDialog.getLatestDialog().isShowing());
            WebView webView = web.findViewById(R.id.webView);
            shadowOf(webView).getWebViewClient().onPageFinished(webView, webView.getUrl());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertIcon(R.drawable.ic_collect_off, web.findViewById(R.id.iconView));
            web.findViewById(R.id.iconView).performClick();
            assertIcon(R.drawable.ic_collect_on, web.findViewById(R.id.iconView));
            // Each details screen is taken down before the next is opened.
            details.pause().stop().destroy();
        }
        // back on Home, the list shows both as collected
        homeScreen.resume();
        TestSupport.idle();
        assertIcon(R.drawable.ic_collect_on, rv1.getChildAt(1).findViewById(R.id.iconView));
        // Positions 0 and 1 were collected, so position 2 stays off.
        assertIcon(R.drawable.ic_collect_off, rv1.getChildAt(2).findViewById(R.id.iconView));

        view(R.id.ivCollection).performClick();
        ActivityController<CollectionActivity> collection = controller(home, CollectionActivity.class);
        RecyclerView list = collection.get().findViewById(R.id.recyclerView);
        // The collection lists items in the order they were collected.
        assertEquals(List.of("Catch the moment in burst mode", "Pre-focus before the action"), names(list));
        list.getChildAt(0).performClick();
        // Pausing the collection and resuming it after the un-collect makes it reload its list.
        collection.pause();
        controller(collection.get(), WebDetailsActivity.class).get().findViewById(R.id.iconView).performClick();
        collection.resume();
        TestSupport.idle();
        assertEquals(List.of("Pre-focus before the action"), names(list));

        collection.get().findViewById(R.id.ivRight).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The first dialog option closes the dialog without deleting, so one item remains.
        dialog.findViewById(R.id.firstText).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, list.getAdapter().getItemCount());
        collection.get().findViewById(R.id.ivRight).performClick();
        // The same dialog instance is shown again, and its second option deletes everything.
        dialog.findViewById(R.id.secondText).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, list.getAdapter().getItemCount());
    }

    @Test
    public void collectionSurvivesAFreshReadFromStorage() {
        RecyclerView rv2 = view(R.id.rvHome2);
        rv2.getChildAt(2).performClick();
        start(WebDetailsActivity.class).findViewById(R.id.iconView).performClick();
        // Dropping the singleton forces a new manager, so the list comes only from what was
        // stored.
        CollectionManager.instance = null;
        view(R.id.ivCollection).performClick();
        RecyclerView list = start(CollectionActivity.class).findViewById(R.id.recyclerView);
        assertEquals(List.of("Slow pan without jitter"), names(list));
    }

    @Test
    public void moreListPagesAndPullDownReloadsPageOne() {
        view(R.id.tvMore1).performClick();
        MoreExplanationsActivity more = start(MoreExplanationsActivity.class);
        assertEquals(more.getString(R.string.lightning_recapture), ((TextView) more.findViewById(R.id.tvTitle)).getText().toString());
        RecyclerView list = more.findViewById(R.id.rvMore);
        // The first page holds 12 items; scrolling to the end loads the next 2, giving 14.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals("Catch the moment in burst mode", names(list).get(0));
        list.getChildAt(1).performClick();
        assertStarted(more, WebDetailsActivity.class);
        assertEquals("Pre-focus before the action", WebDetailsActivity.bean.getName());
        // a row also takes its bean through setVariable under the bean's id (resBean = 3)
        ItemHomeMoreBindingImpl row = DataBindingUtil.getBinding(list.getChildAt(0));
        assertTrue(row.setVariable(3, WebDetailsActivity.bean));
        row.executePendingBindings();
        assertEquals("Pre-focus before the action", row.mboundView2.getText().toString());
        list.scrollBy(0, 10000);
        settle();
        assertEquals(14, list.getAdapter().getItemCount());
        // The loaded page is appended after the first, so its last item lands at index 13.
        assertEquals("Shoot in good light", names(list).get(13));

        list.scrollBy(0, -10000);
        // Pull-down reloads page one and replaces the list, so the count returns to 12.
        pullDown(more.findViewById(R.id.refreshLayout));
        assertEquals(12, list.getAdapter().getItemCount());
        list.scrollBy(0, 10000);
        settle();
        assertEquals(14, list.getAdapter().getItemCount());

        view(R.id.tvMore2).performClick();
        more = start(MoreExplanationsActivity.class);
        // The second entry gives the screen a different title and list.
        assertEquals(more.getString(R.string.shooting_tutorial), ((TextView) more.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("The rule of thirds", names(more.findViewById(R.id.rvMore)).get(0));
    }

    @Test
    public void searchPagesAndOpensDetails() throws Exception {
        view(R.id.ivSearch).performClick();
        SearchActivity search = start(SearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        InputMethodManager imm = (InputMethodManager) search.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown first so the search can be checked for hiding it.
        imm.showSoftInput(search.findViewById(R.id.etSearch), 0);
        done(search, "the");
        assertEquals(12, list.getAdapter().getItemCount());
        assertFalse(shadowOf(imm).isSoftInputVisible());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(View.GONE, search.findViewById(R.id.tvEmpty).getVisibility());
        list.scrollBy(0, 10000);
        settle();
        // The second page brings the list from 12 to 19 items, and the page counter reads 2.
        assertEquals(19, list.getAdapter().getItemCount());
        assertEquals(2, SearchActivity.getPage(search));
        list.scrollBy(0, -10000);
        pullDown(search.findViewById(R.id.refreshLayout));
        assertEquals(12, list.getAdapter().getItemCount());
        // A pull-down refresh resets both the list and the page counter to page one.
        assertEquals(1, SearchActivity.getPage(search));

        list.getChildAt(0).performClick();
        assertStarted(search, WebDetailsActivity.class);
        assertEquals(names(list).get(0), WebDetailsActivity.bean.getName());
    }

    @Test
    public void searchWithNoKeywordOrNoHits() throws Exception {
        view(R.id.ivSearch).performClick();
        SearchActivity search = start(SearchActivity.class);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        done(search, "");
        // An empty keyword only shows a toast; no loading dialog is ever created.
        assertEquals(search.getString(R.string.please_enter_search), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
        done(search, "zebra");
        // No hits leave the list empty and show the empty-text view.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, search.findViewById(R.id.tvEmpty).getVisibility());
        // no results turn the paging off until the text changes
        assertTrue(((SmartRefreshLayout) search.findViewById(R.id.refreshLayout)).M);
        done(search, "shoot");
        // A new keyword with hits fills the list and hides the empty text again.
        assertEquals(8, list.getAdapter().getItemCount());
        assertEquals(View.GONE, search.findViewById(R.id.tvEmpty).getVisibility());
        assertFalse(((SmartRefreshLayout) search.findViewById(R.id.refreshLayout)).M);
    }

    /** Types the text and presses Done (the editor ignores presses within 500 ms of the last one). */
    private static void done(SearchActivity search, String text) throws InterruptedException {
        // 520 ms clears the 500 ms window with a 20 ms margin.
        Thread.sleep(520);
        TextView et = search.findViewById(R.id.etSearch);
        et.setText(text);
        et.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // Runs the posted search and its result handling.
        TestSupport.idle();
    }

    private static void pullDown(SmartRefreshLayout layout) {
        long t = SystemClock.uptimeMillis();
        // A drag from y 100 to 600 in 13 steps of 40 px, which is far enough to trigger a refresh.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 600; y += 40) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 600, 0));
        settle();
    }

    /** Runs what the refresh layout posts to end a refresh or a load (up to 300 ms of looper time). */
    private static void settle() {
        // 500 ms of looper time covers the 300 ms the refresh layout may post.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static void assertIcon(int drawable, ImageView icon) {
        // Compares the resource id the shown drawable was created from, not the pixels.
        assertEquals(drawable, shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    private <T extends View> T view(int id) {
        // requireView throws if the Home tab's view has not been created.
        return home.getSupportFragmentManager().findFragmentByTag("tab0").requireView().findViewById(id);
    }

    private <T extends View> T helpView(int id) {
        return home.getSupportFragmentManager().findFragmentByTag("tab1").requireView().findViewById(id);
    }

    private RecyclerView tabList(int index) {
        // ViewPager2's FragmentStateAdapter tags its pages "f" plus the item id.
        FragmentTab tab = (FragmentTab) home.getSupportFragmentManager().findFragmentByTag("tab0")
                .getChildFragmentManager().findFragmentByTag("f" + index);
        return FragmentTab.getAdapter(tab).getRecyclerView();
    }

    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Reads the adapter's data rather than visible children, so rows off screen are included.
        for (Object bean : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            names.add(((StkResBean) bean).getName());
        }
        return names;
    }

    private List<String> names(int listId) {
        return names((RecyclerView) view(listId));
    }

    private void assertStarted(Class<? extends Activity> screen) {
        assertStarted(home, screen);
    }

    private static void assertStarted(Activity from, Class<? extends Activity> screen) {
        // Pops the next started intent and checks it by class name.
        assertEquals(screen.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
    }

    private <T extends Activity> T start(Class<T> screen) {
        return controller(home, screen).get();
    }

    private static <T extends Activity> ActivityController<T> controller(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // Built from the recorded intent, so the new screen receives what the click put into it;
        // the looper is then idled so its loads finish.
        ActivityController<T> controller = Robolectric.buildActivity(screen, intent).setup().visible();
        TestSupport.idle();
        return controller;
    }
}
