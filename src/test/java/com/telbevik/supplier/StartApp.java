package com.telbevik.supplier;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start example (README): starts the app under Robolectric and shows what it did.
 * Run alone with: mvn -B -q test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + MainApplication.getInstance().getClass().getName());
        Activity launcher = AppRunner.launch().get();
        System.out.println("Launcher: " + launcher.getClass().getName());
        System.out.println("Native modules: " + AppRunner.moduleNames());
        System.out.println("View managers: " + AppRunner.viewManagerNames());
        View screen = launcher.getWindow().getDecorView();
        System.out.println("Launcher screen texts: " + AppRunner.visibleTexts(screen));
        System.out.println("Screenshot: " + screenshot(screen, "launcher.png"));
        Activity page = AppRunner.startNext().get();
        System.out.println("Opened: " + page.getClass().getName() + " " + page.getIntent().getExtras());
        // JavaScript asks "MCLogin" to log in: its password page, against the passport stand-in on loopback
        com.telbevik.loginlibrary.LoginRunner.server();
        AppRunner.callJs(new com.telbevik.supplier.reactnative.MCReactJavaLoginModule(AppRunner.js(MainApplication.MAIN_BUNDLE)),
                "login", AppRunner.promise(new java.util.ArrayList<>()));
        View login = com.telbevik.loginlibrary.LoginRunner.follow().getWindow().getDecorView();
        System.out.println("MCLogin.login opened: " + AppRunner.visibleTexts(login) + " " + screenshot(login, "login.png"));
    }

    static File screenshot(View view, String name) throws Exception {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File("target", name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getAbsoluteFile();
    }
}
