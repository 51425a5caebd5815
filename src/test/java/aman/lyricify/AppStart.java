package aman.lyricify;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import server.CatalogServer;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start: Robolectric plays the host. Launches the manifest's launcher activity, or the one named
 * by -Dactivity (a simple name in this package, or a full class name) with -Dextras=KEY=value,KEY=value,
 * with the stand-in server (stubs/server) running and the app pointed at it, on a device holding three
 * songs of the catalogue, draws its window to
 * target/screens/NAME.png and prints the texts that show.
 * Run: mvn -q test -Dtest=AppStart [-Dactivity=...] [-Dextras=...]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CatalogServer server = CatalogServer.start(0, new File("stubs/catalog.json"));
        context.getSharedPreferences("LyricifyPrefs", 0).edit().putString("api_base_url", server.baseUrl()).commit();
        System.out.println("Server: " + server.baseUrl());
        // The device holds three songs of the catalogue.
        DeviceSongs.install().add("/sdcard/Music/morning.mp3", "Morning Light", "The Quiet Hours", 3, 100)
                .add("/sdcard/Music/city.mp3", "City of Echoes", "Nora Vale", 1, 300)
                .add("/sdcard/Music/hello.mp3", "Hello Again", "Morning Choir", 2, 200);
        // Its shared storage is a volume, as a phone's is (Settings asks about all-files access on it).
        ShadowEnvironment.addExternalDir("emulated");
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            intent = new Intent().setClassName(context, name.contains(".") ? name : "aman.lyricify." + name);
        }
        String extras = System.getProperty("extras", "");
        for (String pair : extras.split(",")) {
            int eq = pair.indexOf('=');
            // "\n" in a value is a line break, so LRC lyrics fit on the command line.
            if (eq > 0) intent.putExtra(pair.substring(0, eq), pair.substring(eq + 1).replace("\\n", "\n"));
        }
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Work started on other threads (songs, server answers) posts back to the main thread.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }

        View root = activity.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2340);
        Bitmap bitmap = Bitmap.createBitmap(1080, 2340, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File("target/screens/" + type.getSimpleName() + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen: " + out.getAbsolutePath());
        printTexts(root);
        server.stop();
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            CharSequence shown = text.getText().length() > 0 ? text.getText() : text.getHint();
            if (shown != null && shown.length() > 0) System.out.println("Text: " + shown);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
