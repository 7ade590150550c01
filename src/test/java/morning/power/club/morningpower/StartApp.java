/*
 * Renders the launch screen to a PNG so it can be checked by eye. It resets shared state and
 * launches WelcomeActivity through TestSupport. It then lays the window's decor view out at a
 * fixed 1080 by 1920 size, draws it into a bitmap of the same size and writes target/start.png
 * before ending the activity's lifecycle.
 */
package morning.power.club.morningpower;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import morning.power.club.morningpower.view.welcome.activity.WelcomeActivity;

/**
 * Starts the app in its host: `mvn -B test -Dtest=StartApp` launches WelcomeActivity through the
 * manifest's launcher intent, takes it through its lifecycle and writes target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        TestSupport.reset();
        ActivityController<WelcomeActivity> controller = TestSupport.launch();
        View screen = controller.get().getWindow().getDecorView();
        // Measure and layout must run before draw. The EXACTLY specs force the decor view to the
        // bitmap's 1080 by 1920 size, so the drawing fills the whole bitmap.
        screen.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        screen.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The activity is paused, stopped and destroyed only after the file is written, so the
        // screenshot shows the resumed state.
        controller.pause().stop().destroy();
        System.out.println("Screenshot: " + png.getAbsolutePath());
    }
}
