/*
 * Launches the app against a server started on a temporary folder and checks the main screen:
 * three bottom tabs in a fixed order and a home tab showing its commit button. It draws the decor
 * view with native graphics into a PNG and prints every visible non-empty text. It then checks
 * that a second main screen keeps the articles tab selected across recreation, without extra
 * fragments, and that tapping home hides the list again.
 */
package com.draromex.education;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beldetec.jieyandaka.R;
import com.draromex.education.activity.main.MainActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sun.net.httpserver.HttpServer;

import config.AppConfig;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start, as the README runs it: launcher to main screen, saved as target/main-screen.png, with
 * the visible texts printed.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void startReachesMainScreenWithThreeTabs() throws Exception {
        HttpServer server = AppRun.serve(folder.newFolder());
        MainActivity main = AppRun.launch();
        // adSwitch is 1 only if the remote config was loaded during launch.
        assertEquals(1, AppConfig.adSwitch);

        Menu menu = ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getMenu();
        assertEquals(3, menu.size());
        assertEquals(R.id.home, menu.getItem(0).getItemId());
        assertEquals(R.id.er, menu.getItem(1).getItemId());
        assertEquals(R.id.mine, menu.getItem(2).getItemId());
        assertTrue(main.findViewById(R.id.btn_commit).isShown());

        View decor = main.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size; native graphics mode makes the draw
        // call produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // The path is relative to the working directory; if there is no target folder there,
        // FileOutputStream throws FileNotFoundException and the test fails.
        try (FileOutputStream out = new FileOutputStream(new File("target/main-screen.png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        printTexts(decor);

        main.findViewById(R.id.er).performClick();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        AppRun.idleUntil(() -> list.getAdapter().getItemCount() == 5);

        // A separate activity driven through its controller, so that it can be recreated after the
        // articles tab is selected.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.er).performClick();
        controller.recreate();
        // Still three fragments after recreation, and the list stays visible while the commit
        // button stays hidden, so the selected tab is restored.
        assertEquals(3, controller.get().getSupportFragmentManager().getFragments().size());
        assertTrue(controller.get().findViewById(R.id.recycler_view).isShown());
        assertFalse(controller.get().findViewById(R.id.btn_commit).isShown());
        controller.get().findViewById(R.id.home).performClick();
        AppRun.idleUntil(() -> !controller.get().findViewById(R.id.recycler_view).isShown());
        server.stop(0);
    }

    /**
     * Walks the view tree depth-first and skips any view that is not shown, together with its
     * whole subtree. Buttons and edit fields extend TextView, so their texts are printed too.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
