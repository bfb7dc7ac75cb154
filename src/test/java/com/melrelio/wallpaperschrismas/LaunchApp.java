package com.melrelio.wallpaperschrismas;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

/**
 * The app's start on Robolectric as its host: starts every MAIN/LAUNCHER activity of the manifest,
 * as Android's launcher would, lets the network answer, then prints what each screen shows and
 * saves it as target/screens/<Activity>.png. Run: mvn test -Dtest=LaunchApp (see the README).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        // The host's media setting: sounds report a length, so MediaPlayer.create can play them.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> entries = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        new File("target/screens").mkdirs();
        for (ResolveInfo entry : entries) {
            Class<? extends Activity> type = Class.forName(entry.activityInfo.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(type, new Intent(launcher).setClassName(entry.activityInfo.packageName, entry.activityInfo.name)).setup().get();
            long settled = System.currentTimeMillis() + 5000;
            TestApi.waitFor(() -> System.currentTimeMillis() > settled);
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + type.getSimpleName());
            print(root);
            Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screen));
            File file = new File("target/screens/" + type.getSimpleName() + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("screenshot: " + file.getAbsolutePath());
        }
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("text: " + ((TextView) view).getText());
        }
        if (view instanceof RecyclerView) {
            RecyclerView.Adapter<?> adapter = ((RecyclerView) view).getAdapter();
            String name = view.getResources().getResourceEntryName(view.getId());
            System.out.println("list " + name + ": " + (adapter == null ? 0 : adapter.getItemCount()) + " items");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
