package com.rennelio.all;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.TextView;

import app.strings.StringDecoder;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

/**
 * The program's start under Robolectric, run only by the README's start command (the name keeps
 * surefire's default patterns off it). It creates the manifest's Application and runs its
 * onCreate, then starts the LAUNCHER activity (or hands it an ACTION_VIEW intent for -Dstart.file, as when
 * another app opens a document with it), lets the main looper and the clock run, starts each
 * activity that the running one starts, and writes each screen's picture and visible texts under
 * target/start. It prints every uncaught exception, in whichever thread it happens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartRunner {
    private static final int MAX_SCREENS = 10;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A crash in a coroutine or another thread ends there, not in the screen's start: print each one.
        Thread.UncaughtExceptionHandler printer = (thread, crash) -> {
            System.out.println("[start] uncaught exception in thread " + thread.getName() + ":");
            crash.printStackTrace(System.out);
        };
        Thread.setDefaultUncaughtExceptionHandler(printer);
        Thread.currentThread().setUncaughtExceptionHandler(printer);
        if (!startApplication(app)) {
            return;
        }
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String file = System.getProperty("start.file", "");
        if (!file.isEmpty()) {
            Uri uri = file.contains("://") ? Uri.parse(file) : Uri.fromFile(new File(file).getAbsoluteFile());
            String extension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            String type = System.getProperty("start.type",
                    MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension));
            intent = new Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
                    .setComponent(intent.getComponent())
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        File out = new File(System.getProperty("start.out", "target/start"));
        out.mkdirs();
        List<String> ran = new ArrayList<>();
        for (int screen = 1; intent != null && screen <= MAX_SCREENS; screen++) {
            String name = intent.getComponent() == null ? String.valueOf(intent) : intent.getComponent().getClassName();
            System.out.println("[start] screen " + screen + ": " + name);
            Activity activity;
            try {
                activity = Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), intent)
                        .setup().get();
                run();
            } catch (Throwable crash) {
                System.out.println("[start] crash in " + name + ":");
                crash.printStackTrace(System.out);
                break;
            }
            ran.add(name);
            write(activity, new File(out, String.format("%02d-%s", screen, activity.getClass().getSimpleName())));
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) {
                intent = shadowOf(app).getNextStartedActivity();
            }
        }
        System.out.println("[start] activities that ran: " + ran);
    }

    /**
     * Creates the manifest's Application on the test's base context and runs its onCreate, as
     * Robolectric would; with -Dstart.later=true it is a later run, with the device id and the
     * notification permission that the first run left (a first run stops at the device id's
     * digest, whose algorithm name is hidden: see the README). Answers whether onCreate ran through.
     */
    private static boolean startApplication(Application base) throws Exception {
        Matcher manifest = Pattern.compile("<application\\s+android:name=\"([^\"]+)\"").matcher(
                new String(Files.readAllBytes(Paths.get("src/main/AndroidManifest.xml")), StandardCharsets.UTF_8));
        String name = manifest.find() ? manifest.group(1) : Application.class.getName();
        System.out.println("[start] application: " + name);
        if (Boolean.getBoolean("start.later")) {
            ShadowEnvironment.addExternalDir("sdcard");
            base.getSharedPreferences(base.getPackageName() + "_preferences", Context.MODE_PRIVATE)
                    .edit().putString("device_id", "0123456789abcdef").commit();
            shadowOf(base).grantPermissions(StringDecoder.decode(""));
        }
        Application app = Class.forName(name).asSubclass(Application.class).getDeclaredConstructor().newInstance();
        ReflectionHelpers.callInstanceMethod(Application.class, app, "attach",
                ReflectionHelpers.ClassParameter.from(Context.class, base.getBaseContext()));
        try {
            app.onCreate();
            return true;
        } catch (Throwable stop) {
            System.out.println("[start] the application's onCreate stopped:");
            stop.printStackTrace(System.out);
            return false;
        }
    }

    /** Lets the main looper, the clock and the background threads run for a while. */
    private static void run() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(25);
        }
    }

    private static void write(Activity activity, File base) throws Exception {
        View root = activity.getWindow().getDecorView();
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream png = new FileOutputStream(base.getPath() + ".png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
            }
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        try (PrintWriter txt = new PrintWriter(base.getPath() + ".txt", "UTF-8")) {
            for (String text : texts) {
                txt.println(text);
            }
        }
        System.out.println("[start] " + base.getName() + " shows: " + texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
