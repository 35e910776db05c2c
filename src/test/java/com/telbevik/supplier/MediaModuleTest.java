/*
 * Exercises the media module that JavaScript calls "MCRNMedia" through getPhoto, for gallery
 * picks, camera shots, cropping and a refused permission. Native graphics mode lets real JPEGs be
 * encoded and measured. Each test starts the app and takes the module from the running host. The
 * screens the page starts (picker, camera, crop, permission) are built by hand from the intents it
 * started, and their results are handed back with receiveResult. The values that settle the
 * recording promise are compared in the order they arrive.
 */
package com.telbevik.supplier;

import static com.telbevik.supplier.AppRunner.callJs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.github.dfqin.grantor.PermissionActivity;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.telbevik.supplier.reactnative.MCReactJavaMediaModule;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

@RunWith(RobolectricTestRunner.class)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class MediaModuleTest {

    private final List<Object> settled = new ArrayList<>();
    private Activity page;
    private MCReactJavaMediaModule media;

    @Before
    public void openPage() throws Exception {
        AppRunner.launch();
        page = AppRunner.startNext().get();
        media = (MCReactJavaMediaModule) AppRunner.module("MCRNMedia");
    }

    /**
     * The options travel as the text of a JavaScript object literal, for example "{cropping: true,
     * maxSize: 40}", next to "gallery" or "camera".
     */
    private void getPhoto(String mediaType, String options) throws Exception {
        callJs(media, "getPhoto", mediaType, options, AppRunner.promise(settled));
    }

    /** A real picture, as a camera, a gallery or a crop screen leaves it. */
    private static void writePicture(File file, int width, int height) throws Exception {
        // The random generator is seeded with the width, so a given size always gives the same
        // picture. The alpha byte is forced to ff over a random 24-bit colour, making every pixel
        // opaque; an 800 by 600 picture has 480,000 such pixels.
        int[] pixels = new int[width * height];
        Random random = new Random(width);
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xff000000 | random.nextInt(0x1000000);
        }
        // The parent folder is created first, since the camera folder may not exist yet.
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 95, out);
        }
    }

    private static int width(String path) {
        // Only the bounds are decoded, so the width is read without loading the pixels.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return options.outWidth;
    }

    /** The picker takes a photo with the camera app, which fills the output it is given; the result goes back to the page. */
    private File takePhoto(int width, int height) throws Exception {
        // getNextStartedActivity consumes the intent, so each call to this method handles the
        // picker started by the latest getPhoto.
        Intent grid = shadowOf(page).getNextStartedActivity();
        assertEquals(ImageGridActivity.class.getName(), grid.getComponent().getClassName());
        ActivityController<ImageGridActivity> picker = Robolectric.buildActivity(ImageGridActivity.class, grid).setup();
        Intent capture = shadowOf(picker.get()).getNextStartedActivity();
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The file lands under the external files folder's camera directory, named by the last
        // segment of the output URI, and is written before the picker gets RESULT_OK.
        File photo = new File(page.getExternalFilesDir(null), "camera/" + output.getLastPathSegment());
        writePicture(photo, width, height);
        shadowOf(picker.get()).receiveResult(capture, Activity.RESULT_OK, null);
        // The picker's own result code and intent are passed on to the page.
        shadowOf(page).receiveResult(grid, shadowOf(picker.get()).getResultCode(), shadowOf(picker.get()).getResultIntent());
        return photo;
    }

    /** The crop screen started for the page. */
    private Intent cropScreen() {
        // Consumes the page's next started intent and asserts that it is the crop screen.
        Intent crop = shadowOf(page).getNextStartedActivity();
        assertEquals(UCropActivity.class.getName(), crop.getComponent().getClassName());
        return crop;
    }

    /** The crop screen opens on its intent; tapping its crop button (when given) or a failed load ends it, and its result goes back to the page. */
    private Intent cropOnScreen(boolean tapCrop) throws Exception {
        Intent crop = cropScreen();
        UCropActivity screen = Robolectric.buildActivity(UCropActivity.class, crop).setup().get();
        if (tapCrop) {
            ImageView image = screen.findViewById(com.yalantis.ucrop.R.id.image_view_crop);
            // When tapping, the test waits until the crop view has a drawable loaded before it
            // clicks the crop button.
            AppRunner.await(() -> image.getDrawable() != null);
            shadowOf(screen).clickMenuItem(com.yalantis.ucrop.R.id.menu_crop);
        }
        // Whether it was tapped or failed to load, the screen must finish within AppRunner.await's
        // polling limit.
        AppRunner.await(screen::isFinishing);
        shadowOf(page).receiveResult(crop, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Returned so that callers can read the output width from the crop result.
        return shadowOf(screen).getResultIntent();
    }

    @Test
    public void galleryPickResolvesTheCopiedImageFile() throws Exception {
        getPhoto("gallery", "{}");
        Intent pick = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = new File(page.getCacheDir(), "picked.jpg");
        writePicture(picked, 40, 30);
        // The pick result carries the picture's file URI as its data.
        shadowOf(page).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        String path = page.getFilesDir() + "/file.png";
        assertEquals(Arrays.asList("file://" + path), settled);
        // The picture saved to file.png keeps the 40-pixel width of the 40 by 30 pick.
        assertEquals(40, width(path));
    }

    @Test
    public void cameraPhotoIsCroppedAndCompressedIntoTheCropFolder() throws Exception {
        // The camera permission is granted up front, so getPhoto goes straight to the picker.
        shadowOf(MainApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        getPhoto("camera", "{cropping: true, maxSize: 40}");
        takePhoto(800, 600);
        // peekNextStartedActivity leaves the crop intent in the queue, because cropOnScreen
        // consumes it afterwards.
        String photo = ((Uri) shadowOf(page).peekNextStartedActivity().getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getPath();
        int croppedWidth = cropOnScreen(true).getIntExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, 0);
        AppRunner.await(() -> !settled.isEmpty());

        String path = ((String) settled.get(0)).substring("file://".length());
        assertTrue(path, path.startsWith(Environment.getExternalStorageDirectory() + "/Android/data/com.telbevik.supplier/crop/"));
        assertTrue(croppedWidth > 0 && croppedWidth <= 500);
        assertEquals(croppedWidth, width(path));
        // Integer division by 1024 rounds down, so for example 41,983 bytes counts as 40 and
        // passes the 40 KiB bound.
        assertTrue(new File(path).length() + " bytes", new File(path).length() / 1024 <= 40);
        // The photo the camera took keeps its 800-pixel width.
        assertEquals(800, width(photo));
    }

    @Test
    public void cameraPhotoWithinTheMaxSizeResolvesAsTaken() throws Exception {
        shadowOf(MainApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        getPhoto("camera", "{maxSize: 13}");
        File photo = takePhoto(100, 100);
        byte[] taken = java.nio.file.Files.readAllBytes(photo.toPath());
        AppRunner.await(() -> !settled.isEmpty());
        assertEquals(Arrays.asList("file://" + photo), settled);
        // The resolved file's bytes are compared with those read before the wait; they must be the
        // same.
        org.junit.Assert.assertArrayEquals(taken, java.nio.file.Files.readAllBytes(photo.toPath()));
    }

    @Test
    public void cameraRefusedAfterTheExplanationRejectsWithNoPermission() throws Exception {
        getPhoto("camera", "{}");
        // With no camera permission, an explanation dialog appears first; accepting it makes the
        // page start Grantor's permission screen once the looper has run.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(page).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), ask.getComponent().getClassName());
        // Grantor's screen asks Android, which the user refuses
        PermissionActivity screen = Robolectric.buildActivity(PermissionActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(screen).getLastRequestedPermission();
        // The request is answered as a denial using the same request code and permissions the
        // screen asked for.
        screen.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button on the dialog that follows, plus idling, settles the promise with
        // the no-permission code.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("E_NO_PERMISSION"), settled);
    }

    @Test
    public void tooLargePictureAndFailedCropRejectWithTheirCodes() throws Exception {
        shadowOf(MainApplication.getInstance()).grantPermissions(Manifest.permission.CAMERA);
        // Two getPhoto calls share one settled list, so the expected codes are "1000" for this
        // limit call and "1001" for the crop call below.
        getPhoto("camera", "{limit: 1000}");
        takePhoto(100, 100);
        getPhoto("camera", "{cropping: true}");
        takePhoto(100, 100);
        // the photo is gone before the crop screen loads it
        new File(((Uri) shadowOf(page).peekNextStartedActivity().getParcelableExtra(UCrop.EXTRA_INPUT_URI)).getPath()).delete();
        // Nothing is tapped here; the screen ends on its own once it fails to load the deleted
        // photo.
        cropOnScreen(false);
        assertEquals(Arrays.asList("1000", "1001"), settled);
    }
}
