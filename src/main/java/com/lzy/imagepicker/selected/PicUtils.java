/*
 * Picks one image, either from the system gallery or from the image picker's camera screen,
 * optionally crops it with uCrop, compresses it with Luban, and reports a file path or an error
 * code through TakePhotoListener. All state lives in static fields that the constructor sets, so a
 * PicUtils must be built before any static method runs. The host activity must pass its
 * onActivityResult calls to the static onActivityResult, which routes each result by request and
 * result code. Error codes given to onFailed are 1000 for a file over the limit, 1001 for a failed
 * crop, 1003 for a failed compression and 1004 for a missing activity.
 */
package com.lzy.imagepicker.selected;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.github.dfqin.grantor.PermissionListener;
import com.github.dfqin.grantor.PermissionsUtil;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.R;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.selected.bean.PhotoBean;
import com.lzy.imagepicker.selected.utils.LogUtils;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.util.CopyFileByUri;
import com.lzy.imagepicker.util.FileUtils;
import com.lzy.imagepicker.view.CropImageView;
import com.telbevik.mall.hook.PrivacyHook;
import com.yalantis.ucrop.UCrop;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

public class PicUtils {
    /**
     * Request code for the picker screen; onActivityResult accepts it only together with the
     * picker's result code 1004.
     */
    private static final int REQUEST_CODE_SELECT = 100;
    /**
     * Request code for the gallery pick intent, matched with RESULT_OK in the last block of
     * onActivityResult.
     */
    private static final int REQUEST_CODE_SELECT_IMAGE = 108;
    /**
     * Static and shared by every instance and by the static callbacks, so the most recent
     * constructor call decides which activity, options and listener a pending result uses.
     */
    private static Activity mActivity;
    private static PhotoBean mPhotoBean;
    private static TakePhotoListener listener;
    private static String TAG = PicUtils.class.getSimpleName();


    /**
     * 构造
     *
     * @param activity
     * @param photoBean
     * @param listener
     */
    public PicUtils(Activity activity, PhotoBean photoBean, TakePhotoListener listener) {
        this.mActivity = activity;
        this.mPhotoBean = photoBean;
        // A max size of 0 becomes 1024. Luban uses it as its ignore threshold in KB, and saveImage
        // uses it as its target size in KB.
        if (mPhotoBean.getMaxSize() == 0) {
            mPhotoBean.setMaxSize(1024);
        }

        this.listener = listener;
        // Configures the global picker singleton: one selection at most, camera button shown and
        // the picker's own cropping off.
        ImagePicker imagePicker = ImagePicker.getInstance();
        imagePicker.setImageLoader(new PicassoImageLoader());   //设置图片加载器
        imagePicker.setShowCamera(true);                            //显示拍照按钮
        imagePicker.setCrop(false);                                   //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(false);                       //是否按矩形区域保存
        imagePicker.setSelectLimit(1);              //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);                        //裁剪框的形状
        imagePicker.setFocusWidth(800);                              //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        imagePicker.setFocusHeight(800);                              //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        imagePicker.setOutPutX(1000);                                //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);                                //保存文件的高度。单位像素
    }

    /**
     * 从相册选择图片
     */

    private static void selectFromPic() {
        LogUtils.i("selectFromPic---->");
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // The result comes back with requestCode 108, and onActivityResult resolves the chosen
        // content Uri to a path.
        mActivity.startActivityForResult(intent, REQUEST_CODE_SELECT_IMAGE);
    }

    /**
     * 使用相机拍照
     */
    private void takePhoto() {
        //限制选取图片数量
        ImagePicker.getInstance().setSelectLimit(1);
        // The TAKE extra is passed to ImageGridActivity as a boolean; its result comes back with
        // requestCode 100.
        Intent intent = new Intent(mActivity, ImageGridActivity.class);
        intent.putExtra("TAKE", true);
        mActivity.startActivityForResult(intent, REQUEST_CODE_SELECT);
    }

    /**
     * 压缩图片
     *
     * @param file
     */
    private static void lubanZip(File file) {
        // Makes sure the crop folder exists, because Luban writes its compressed output there.
        File cropDir = new File(getExternalStoragePath());
        if (!cropDir.exists()) {
            cropDir.mkdirs();//创建此抽象路径名指定的目录，包括必需但不存在的父目录。
        }
        if (mActivity == null) {
            Log.e(TAG, "lubanZip: =====>activity is null");
            listener.onFailed("1004", "activity is null");
        }
        // Luban compresses asynchronously, so the result reaches the listener from
        // OnCompressListener and not from this method. Files at or below maxSize KB are not
        // compressed and are handed back as they are.
        Luban.with(mActivity)
                .load(file)                                 //传人要压缩的图片
                .ignoreBy(mPhotoBean.getMaxSize())
                .setTargetDir(getExternalStoragePath())     //设置压缩后图片的保存目录
                .filter(new CompressionPredicate() {//设置当前的压缩图片的规则
                    @Override
                    public boolean apply(String path) {
                        Log.e(TAG, "apply: ========>path" + path);
                        // Empty paths and GIFs are left uncompressed.
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                })
                .setCompressListener(new OnCompressListener() {     //设置压缩回调
                    @Override
                    public void onStart() {
                        Log.e(TAG, "onStart: =======>开始压缩");
                    }

                    @Override
                    public void onSuccess(File file) {
                        Log.e(TAG, "insertPhoto: =========>" + file.getAbsolutePath());
                        Bitmap bitmap = null;
                        // Decodes the compressed file and, for a file in the crop folder,
                        // re-encodes it in JPEG quality steps to fit maxSize KB. If reading fails,
                        // the IOException is printed and onSuccess still gets the path.
                        try (java.io.FileInputStream in = new java.io.FileInputStream(file.getAbsolutePath())) {
                            //将保存本地的图片，转化为bitmap
                            bitmap = BitmapFactory.decodeStream(in);
                            //保存bitmap为图片
                            // Only files in the crop folder are rewritten: a picked image that Luban
                            // hands back as it is (small enough, or a GIF) stays untouched.
                            if (file.getAbsolutePath().startsWith(getExternalStoragePath())) {
                                saveImage(file.getAbsolutePath(), bitmap, mPhotoBean.getMaxSize());
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        listener.onSuccess(file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "onError: =========>压缩失败");
                        listener.onFailed("1003", "压缩失败");
                    }
                }).launch(); //启动压缩
    }

    /**
     * 图片选取 拍摄 上传结果 回调
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    public static void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A successful crop is always compressed before it is reported.
        if (resultCode == Activity.RESULT_OK && requestCode == UCrop.REQUEST_CROP) {//裁剪成功
            // The crop output is a file Uri in the crop folder, so its path can be opened as a
            // File directly.
            final Uri uri = UCrop.getOutput(data);
            Log.e(TAG, "onActivityResult: =======>裁剪后路径" + uri.getPath());
            File file = new File(uri.getPath());
            lubanZip(file);
        } else if (resultCode == UCrop.RESULT_ERROR) {//裁剪失败
            final Throwable cropError = UCrop.getError(data);
            Log.e(TAG, "onActivityResult: ======>裁剪失败");
            if (cropError != null) {
                listener.onFailed("1001", "裁剪失败" + cropError.toString());
            } else {
                listener.onFailed("1001", "裁剪失败");
            }
        } else if (resultCode == 1004) {//选取图片
            if (data != null && requestCode == REQUEST_CODE_SELECT) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                if (images != null && images.size() > 0) {
                    Log.e(TAG, "onActivityResult: ====>laalla===>" + images.get(0).path);
                    File file = new File(images.get(0).path);
                    // A file larger than the bean's limit is rejected with code 1000, and neither
                    // crop nor compression runs.
                    if (FileUtils.getInstance().getFileSize(file) > mPhotoBean.getLimit()) {
                        Log.e(TAG, "onActivityResult: 图片选择过大，请重新选择");
                        listener.onFailed("1000", "图片选择过大，请重新选择");
                        return;
                    }
                    if (mPhotoBean.isCropping()) {//是否开启编辑模式
                        UCrop.Options options = new UCrop.Options();
                        options.setCompressionFormat(Bitmap.CompressFormat.JPEG);
                        options.setCompressionQuality(90);
                        options.setHideBottomControls(true);
                        options.setFreeStyleCropEnabled(true);
                        options.setLogoColor(Color.parseColor("#ffffff"));
                        options.setStatusBarColor(ContextCompat.getColor(mActivity, R.color.black));
                        options.setToolbarColor(ContextCompat.getColor(mActivity, R.color.ip_color_primary));
                        // uCrop 2.2.0 has no option for the cancel icon or the root background

                        //获取UCrop框架生成的uri
                        // The crop goes to a new file in the crop folder; the picked image stays.
                        new File(getExternalStoragePath()).mkdirs();
                        // Writes the crop to a new timestamped JPEG in the crop folder, so the
                        // picked image is left as it was. An aspect ratio of 0 by 0 with
                        // free-style cropping lets the user choose any shape, and the result is
                        // capped at 500 by 500 pixels. It returns here with UCrop.REQUEST_CROP.
                        UCrop.of(Uri.fromFile(file), Uri.fromFile(new File(getOutputStoragePath())))
                                .withAspectRatio(0, 0)
                                .withMaxResultSize(500, 500)
                                .withOptions(options)
                                .start(mActivity);
                    } else {//不编辑
                        // Because the constructor turns 0 into 1024, the uncompressed path is
                        // taken only when the max size is negative.
                        if (mPhotoBean.getMaxSize() > 0) { //判断是否需要压缩
                            lubanZip(file);
                        } else {
                            listener.onSuccess(file.getAbsolutePath());
                        }

                    }
                }

            }
        } else if (resultCode == 1005) {      //图片预览返回
            if (data != null && requestCode == 1003) {
                ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
            }
        }

        // Checked apart from the chain above, because a gallery result matches none of its
        // branches. The gallery path is reported without the size limit, cropping or compression.
        // Any exception is only printed and the listener gets no call.
        if (requestCode == REQUEST_CODE_SELECT_IMAGE && resultCode == Activity.RESULT_OK) {
            try {
                Uri imageUri = data.getData();
                String pathById = CopyFileByUri.getPath(mActivity, imageUri);
                listener.onSuccess(pathById);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 回调接口
     */
    public interface TakePhotoListener {
        void onTakePhotoPermissionDenied();

        void onPhotoPermissionDenied();

        void onSuccess(String path);

        void onFailed(String code, String message);
    }

    /**
     * 选择照片
     */
    public static void selectFromPhoto() {
        selectFromPic();
    }

    /**
     * 使用相机拍摄
     */
    public void selectFromCamera() {
        // Asks for camera permission only when it is missing. A denial goes to
        // onTakePhotoPermissionDenied when a listener is set.
        String[] permissions = new String[]{Manifest.permission.CAMERA};
        if (!PermissionsUtil.hasPermission(mActivity, permissions)) {
            PermissionsUtil.requestPermission(mActivity, new PermissionListener() {
                @Override
                public void permissionGranted(String[] permissions) {
                    takePhoto();
                }

                @Override
                public void permissionDenied(String[] permissions) {
                    if (listener != null) {
                        listener.onTakePhotoPermissionDenied();
                    }
                }
            }, permissions);
        } else {
            takePhoto();
        }
    }

    /**
     * 保存图片
     *
     * @param path
     * @param bitmap
     * @param size
     */
    private static void saveImage(String path, Bitmap bitmap, long size) {
        if (bitmap == null) {
            Log.e(TAG, "saveImage: bitmap cannot be null");
            return;
        }
        // The parent folder is the text before the last '/'; if it cannot be created, nothing is
        // written.
        File folderFile = new File(path.substring(0, path.lastIndexOf("/")));
        if (!folderFile.exists()) {
            if (!folderFile.mkdirs()) {
                return;
            }
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // 质量压缩方法，这里100表示不压缩，把压缩后的数据存放到baos中
        int quality = 100;
        // Example: a 300 KB encoding at quality 100 with maxSize 1024 returns here, so the file
        // stays as Luban wrote it.
        if ((baos.size() / 1024) <= mPhotoBean.getMaxSize()) {
            return;
        }
        // 循环判断压缩后图片是否大于size(kb),大于继续压缩
        while (baos.size() / 1024 > size && quality > 6) {
            baos.reset(); // 重置baos即清空baos
            //每次都减少6
            quality -= 6;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        if (bitmap != null) {
            // Recycled after the last encode, because only the bytes held in baos are written.
            bitmap.recycle();
            bitmap = null;
        }
        try {
            // Overwrites the source file in place with the recompressed bytes.
            FileOutputStream fos = new FileOutputStream(path);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
            baos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * @return 图片输出路径
     */
    private static String getOutputStoragePath() {
        // Each crop output is named by the current time in milliseconds and placed in the crop
        // folder.
        return getExternalStoragePath() + System.currentTimeMillis() + ".jpg";
    }


    private static String getExternalStoragePath() {
        // Builds <external storage>/Android/data/<package>/crop/ with a trailing separator, so
        // callers can append a file name directly. Needs mActivity to be set.
        return PrivacyHook.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "Android/data/" + mActivity.getPackageName() + "/crop" + File.separator;
    }
}
