/*
 * Walks the app from its launch screen, one screen at a time, and saves a PNG of each screen under
 * target/screens/. Robolectric builds every screen from the intent that the previous screen
 * started. The walk ends at the first screen that starts nothing.
 */
package com.lanvalor.wuche_shipper;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start (README): the stand-in server, then the app from its launcher under Robolectric,
 * following each screen it opens and saving a PNG of each under target/screens/.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    @Test
    public void start() throws Exception {
        Activity screen = start(MainActivity.class);
        for (int i = 0; screen != null; i++) {
            waitFor(() -> true);
            save(screen, i);
            Intent next = shadowOf(screen).getNextStartedActivity();
            // Only the first activity each screen starts is followed. It is built with that very
            // intent, so its extras reach it.
            screen = next == null ? null : Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
    }

    private static void save(Activity activity, int index) throws Exception {
        View decor = activity.getWindow().getDecorView();
        // The size comes from the decor view after setup. A view with no layout would have zero
        // width, and createBitmap would reject it.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        // Putting the step index first makes the files sort in visiting order, for example
        // 0_MainActivity.png.
        File out = new File("target/screens/" + index + "_" + activity.getClass().getSimpleName() + ".png");
        // mkdirs creates target/screens when the first screen is saved.
        out.getParentFile().mkdirs();
        try (FileOutputStream png = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        }
        System.out.println("saved " + out);
    }
}
