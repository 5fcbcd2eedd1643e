/*
 * Checks the path from SplashActivity to HomeActivity, and that each of the three tab buttons
 * shows one matching fragment. It then saves a picture and the visible texts of the home screen
 * for a person to look at. A second test checks the latest toast after U_2.b is called with a
 * string.
 */
package flc.ast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.U_2;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import flc.ast.fragment.Fragment2;
import flc.ast.fragment.Fragment3;
import flc.ast.fragment.HomeFragment;

/** The start: launcher, splash gate, home screen with its three tabs; and the toast every screen uses. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Before
    public void setUp() {
        TestSupport.initApp();
    }

    @Test
    public void launcherReachesHomeAndEachTabShowsItsFragment() throws Exception {
        // setup() runs the splash through its lifecycle. By then it must have started HomeActivity
        // and be finishing.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // Home is built from the splash's own intent, so it starts with whatever extras the splash
        // passed.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, next).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout tabBar = home.findViewById(R.id.tabBar);
        assertEquals(3, tabBar.getChildCount());
        Class<?>[] expected = {HomeFragment.class, Fragment2.class, Fragment3.class};
        // Tabs are clicked from last to first. After each click exactly one fragment in the
        // manager may be visible, and it must be the class listed at that index.
        for (int i = 2; i >= 0; i--) {
            tabBar.getChildAt(i).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment shown = null;
            for (Fragment f : home.getSupportFragmentManager().getFragments()) {
                if (f.isVisible()) {
                    assertEquals(null, shown);
                    shown = f;
                }
            }
            assertEquals(expected[i], shown.getClass());
        }
        saveScreen(home.getWindow().getDecorView(), "start");
    }

    @Test
    public void toastShowsItsText() {
        U_2.b("Hello toast");
        // Idling runs work posted to the main looper before the latest toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Hello toast", ShadowToast.getTextOfLatestToast());
    }

    /** Leaves target/NAME.png and target/NAME.txt (the texts shown) for a person to look at. */
    static void saveScreen(View root, String name) throws Exception {
        // A view not yet laid out has zero size, so 480 by 800 is used instead. The class's NATIVE
        // graphics mode lets draw produce real pixels in the bitmap.
        int w = root.getWidth() > 0 ? root.getWidth() : 480, h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        try (PrintWriter out = new PrintWriter("target/" + name + ".txt")) {
            collectTexts(root, out);
        }
    }

    /**
     * Walks the tree depth first and skips any view that is not shown, along with its children.
     * Each non-empty TextView text is printed on its own line.
     */
    private static void collectTexts(View view, PrintWriter out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
