/*
 * Lets a screen obtain one image from the gallery or the camera and hands the resulting local file
 * path to an IOnImageRetrieved listener. addImageToHolder starts the chain: it checks storage
 * permission, then shows a two-option dialog that launches either a content picker or a camera
 * capture. The host Activity or Fragment must forward its onActivityResult and
 * onRequestPermissionsResult calls to manageActivityResult and manageRequestPermissionsResult,
 * which match this class's request codes and continue the chain. m_sFotoLocalPath carries the
 * source file from the launch to the result, and fixImage downsizes, rotates and re-encodes it
 * before notifying the listener.
 */
package com.zenmeren.moviltik.utils;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.zenmeren.commons.i18n.I18nUtils;
import com.zenmeren.commons.utils.LogUtils;
import com.zenmeren.commons.utils.StringUtils;
import com.zenmeren.moviltik.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Calendar;
import java.util.Locale;

import java9.util.Optional;

/**
 * This Class return a selected image depending on the option selected
 * Use manageActivityResult and manageRequestPermissionsResult to get local url from image
 */

public class PhotoManager {

    /**
     * Distinct request codes let manageActivityResult and manageRequestPermissionsResult tell
     * their own callbacks apart from other requests the host makes; both return false for any
     * other code.
     */
    private static final int REQUEST_SELECT_PICTURE = 2222;
    private static final int REQUEST_TAKE_PICTURE = 1111;
    private static final int REQUEST_CAMERA_PERMISSION = 4444;
    private static final int REQUEST_WRITE_EXT_PERMISSION = 3333;
    /**
     * Subfolder of the app's external files directory where fixImage re-saves gallery picks;
     * camera shots stay in the Pictures directory instead.
     */
    private static final String APP_GALERY_PATH = "/RatePhoto";
    private Activity activity;
    private Fragment fragment;
    /**
     * Set by addImageToHolder; every callback site checks it for null, so results that arrive
     * without a listener produce no notification.
     */
    private IOnImageRetrieved listener;
    private CharSequence[] m_chPickImageOptions;
    private ProgressDialog pDialog;
    private File m_fGaleriaDir;
    /**
     * Source image path shared across the asynchronous round trip: createImageFile sets it before
     * the camera starts, manageActivityResult sets it to the cache copy for gallery picks, and
     * fixImage reads it.
     */
    private String m_sFotoLocalPath;
    private String mCurrentPhotoPath;

    /**
     * Each constructor sets exactly one of activity and fragment; the other methods branch on
     * which is non-null to pick the context and the object that calls startActivityForResult or
     * requestPermissions.
     */
    public PhotoManager(Activity activity) {
        this.activity = activity;
        init();
    }

    public PhotoManager(Fragment fragment) {
        this.fragment = fragment;
        init();
    }

    private void init() {
        // Index order must match the switch in showPickImageDialog: 0 picks from the gallery, 1
        // takes a photo.
        m_chPickImageOptions = new CharSequence[2];
        m_chPickImageOptions[0] = I18nUtils.getTranslatedResource(R.string.TR_IMAGEN_DE_GALERIA);
        m_chPickImageOptions[1] = I18nUtils.getTranslatedResource(R.string.TR_TOMAR_FOTO);
    }

    /**
     * Returns only the activity field, so for a fragment-based manager it is null and callers fall
     * back to fragment.getContext().
     */
    private Activity getContext() {
        return activity;
    }

    /**
     * Entry point; the listener must be set here before the dialog can lead to any callback.
     */
    public void addImageToHolder(IOnImageRetrieved listener) {
        this.listener = listener;
        checkWriteExternalPermissions();
    }

    private void showPickImageDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext() == null ? fragment.getContext() : getContext());
        builder.setTitle(I18nUtils.getTranslatedResource(R.string.TR_SELECCIONAR_IMAGEN_DE));
        // Passing -1 preselects no item; choosing an item acts at once and closes the dialog.
        builder.setSingleChoiceItems(m_chPickImageOptions, -1, (dialog, which) -> {
            switch (which) {
                case 0:
                    getImage();
                    break;
                case 1:
                    // When camera permission is missing the request goes out instead, and
                    // manageRequestPermissionsResult calls takePhoto on a grant.
                    if (hasCameraPermission()) {
                        takePhoto();
                    } else {
                        requestCameraPermission();
                    }
                    break;
            }
            dialog.dismiss();
        });
        builder.show();
    }

    private void requestCameraPermission() {
        if (activity != null) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSION);
        } else if (fragment != null) {
            fragment.requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSION);
        }
    }


    /**
     * True only when both CAMERA and READ_EXTERNAL_STORAGE are granted; a manager with neither an
     * activity nor a fragment reports false.
     */
    private boolean hasCameraPermission() {
        if (activity != null) {
            return !(ActivityCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED);
        } else {
            return fragment != null && !(ActivityCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED);
        }
    }

    /**
     * Opens a chooser limited to image types; the chosen content URI comes back to
     * manageActivityResult under REQUEST_SELECT_PICTURE.
     */
    private void getImage() {
        Intent getContentIntent = new Intent(Intent.ACTION_GET_CONTENT);
        getContentIntent.setType("image/*");
        if (activity != null) {
            activity.startActivityForResult(Intent.createChooser(getContentIntent, I18nUtils.getTranslatedResource(R.string.TR_SELECCIONAR_IMAGEN_DE)), REQUEST_SELECT_PICTURE);
        }
        if (fragment != null) {
            fragment.startActivityForResult(Intent.createChooser(getContentIntent, I18nUtils.getTranslatedResource(R.string.TR_SELECCIONAR_IMAGEN_DE)), REQUEST_SELECT_PICTURE);
        }
    }

    /**
     * Lazily resolves and caches the gallery subfolder, creating it on first use; it throws when
     * there is no context or the folder cannot be created, which fixImage turns into
     * onGetImageError.
     */
    private File getGaleriaDir() {
        if (m_fGaleriaDir == null) {
            Context context = getContext() == null? fragment.getContext(): getContext();
            if (context != null) {
                m_fGaleriaDir = context.getExternalFilesDir(APP_GALERY_PATH);
            } else {
                throw new RuntimeException("Context is missing, can't access external Files Dir");
            }
            LogUtils.d("Creando directorio para galeria:" + m_fGaleriaDir.getAbsolutePath());
            if (!m_fGaleriaDir.exists() && !m_fGaleriaDir.mkdirs()) {
                throw new RuntimeException("Error al crear el directorio de galeria");
            }
        }
        return m_fGaleriaDir;
    }

    /**
     * createTempFile inserts a unique part between prefix and suffix, so repeated captures do not
     * overwrite one another.
     */
    private File createImageFile(Context context) throws IOException {
        File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                "example",  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );
        // Remember the file path to process it once the photo is taken
        m_sFotoLocalPath = image.getAbsolutePath();
        return image;
    }

    private void takePhoto() {
        // Prefers the fragment's context and falls back to the activity when there is no fragment
        // or it has no context.
        Context context = Optional.ofNullable(fragment)
                .map(Fragment::getContext)
                .orElse(activity);
        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture proceeds only when some installed activity can handle ACTION_IMAGE_CAPTURE;
        // otherwise nothing happens and the listener is not called.
        if (Optional.ofNullable(fragment)
                .map(Fragment::getContext)
                .or(() -> Optional.ofNullable(activity))
                .map(Context::getPackageManager)
                .map(takePhotoIntent::resolveActivity)
                .isPresent()) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile(context);
            } catch (IOException ex) {
                // Error occurred while creating the File
                ex.printStackTrace();
                if (listener != null) {
                    listener.onGetImageError();
                }
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                // The authority is the package name plus .fileprovider, which must match a
                // FileProvider declared by the app; the camera writes the photo into this URI, and
                // the result is read back through m_sFotoLocalPath.
                Uri photoURI = FileProvider.getUriForFile(context,
                        context.getPackageName() + ".fileprovider",
                        photoFile);
                takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                Optional.ofNullable(activity)
                        .ifPresent(activity -> activity.startActivityForResult(takePhotoIntent, REQUEST_TAKE_PICTURE));
                Optional.ofNullable(fragment)
                        .ifPresent(fragment -> fragment.startActivityForResult(takePhotoIntent, REQUEST_TAKE_PICTURE));
            }
        }
    }

    /**
     * Returns true when the request code belongs to this manager. A gallery request is claimed
     * even when canceled, but a canceled capture falls through and returns false.
     */
    public boolean manageActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SELECT_PICTURE) {
            if (resultCode == Activity.RESULT_OK) {
                Context context = getContext() == null ? fragment.getContext() : getContext();
                if (data != null && context != null) {
                    // The content URI is copied into the cache because fixImage decodes and reads
                    // EXIF from a plain file path.
                    m_sFotoLocalPath = copyToAppCacheAsFile(context, data.getData()).getPath();
                    fixImage(false);
                }
            }
            return true;
        } else if (requestCode == REQUEST_TAKE_PICTURE) {
            if (resultCode == Activity.RESULT_OK) {
                if (!StringUtils.isEmpty(m_sFotoLocalPath)) {
                    fixImage(true);
                }
                return true;
            }
        }

        return false;
    }

    /**
     * Wraps the cache copy in a FileProvider URI, or returns null when copying failed and the file
     * was deleted.
     */
    private Uri copyToAppCache(Context context, Uri uri) {
        File file = copyToAppCacheAsFile(context, uri);
        if (file.exists()) {
            return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        }
        return null;
    }

    /**
     * Names the copy after the last segment of the URI path, so two picks whose URIs end alike
     * overwrite the same cache file.
     */
    private File copyToAppCacheAsFile(Context context, Uri uri) {
        String[] tmpPaths = uri.getPath().split("/");
        File file = new File(context.getCacheDir(), "temp_file_" + tmpPaths[tmpPaths.length - 1]);
        // Copy errors are logged and the file removed, so the returned file may be missing.
        // Decoding it later then throws inside fixImage, which reports onGetImageError.
        try (InputStream inputStream = context.getContentResolver().openInputStream(uri);
             FileOutputStream outputStream = new FileOutputStream(file)) {
            int read = 0;
            byte[] bytes = new byte[4096];
            // read returns -1 at end of stream, which ends the loop.
            while ((read = inputStream.read(bytes)) > 0) {
                outputStream.write(bytes, 0, read);
            }
            outputStream.flush();
        } catch (Exception e) {
            LogUtils.d("Error coping image to app cache " + e);
            file.delete();
        }
        return file;
    }

    private String generateImageFilename() {
        Calendar rightNow = Calendar.getInstance();
        // The fields are zero-padded and HOUR_OF_DAY is the 24-hour clock, so names repeat only
        // within the same second.
        String imgName = String.format(Locale.US, "image_%04d%02d%02d%02d%02d%02d.jpg", rightNow.get(Calendar.YEAR), rightNow.get(Calendar.MONTH) + 1, rightNow.get(Calendar.DAY_OF_MONTH), rightNow.get(Calendar.HOUR_OF_DAY), rightNow.get(Calendar.MINUTE),
                rightNow.get(Calendar.SECOND));
        return imgName;
    }

    /**
     * Shared post-processing for both sources: a capture overwrites its own file in place, while a
     * gallery pick is written as a new timestamped file in the gallery subfolder, leaving the
     * cache copy as it is. Any failure, including a null bitmap, reaches the catch and reports
     * onGetImageError instead of a path.
     */
    private void fixImage(boolean fromCamera) {
        String saveFilePath = null;

        if (!StringUtils.isEmpty(m_sFotoLocalPath)) {
            try {
                Bitmap bitmap = resizeBitmapDependingOnRatioByMaxDimension(m_sFotoLocalPath, 1024);
                if (bitmap == null) throw new Exception("Bitmap resized is null");

                saveFilePath = fromCamera == true ? m_sFotoLocalPath : new File(getGaleriaDir(), generateImageFilename()).getAbsolutePath();

                FileOutputStream fos = new FileOutputStream(saveFilePath);
                BufferedOutputStream bos = new BufferedOutputStream(fos);

                // Re-encodes as JPEG at quality 70 whatever the source format was.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 70, bos);
                // Flush BufferedOutputStream
                bos.flush();
                bos.close();

                LogUtils.d(String.format("Tama\u00c3\u00b1o de la imagen salvada w: %s, h: %s", bitmap.getWidth(), bitmap.getHeight()));

                if (listener != null) {
                    listener.onGetImageFile(saveFilePath);
                }
            } catch (Exception e) {
                e.printStackTrace();
                if (listener != null) {
                    listener.onGetImageError();
                }
            }
        }

    }

    /**
     * Decodes at half size on each axis, then scales so the longer side is at most maxImageLength
     * and applies the EXIF rotation. Example: a 4000x3000 landscape decodes to 2000x1500; since
     * 2000 > 1024 the target becomes 1024x768 (1500/2000*1024), a factor of 0.512 on both axes.
     */
    public static Bitmap resizeBitmapDependingOnRatioByMaxDimension(String photoPath, int maxImageLength) throws Exception {
        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        decodeOptions.inSampleSize = 2;
        // If the file cannot be decoded the bitmap is null and the getWidth call below throws.
        Bitmap bitmap = BitmapFactory.decodeFile(photoPath, decodeOptions);

        // Read the rotation from the EXIF orientation
        ExifInterface exif = new ExifInterface(photoPath);
        // A missing tag reads as 0, and orientations other than the three plain rotations, such as
        // mirrored ones, leave rotate at 0.
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);
        float rotate = 0;
        switch (orientation) {
            case ExifInterface.ORIENTATION_ROTATE_90:
                rotate = 90;
                break;
            case ExifInterface.ORIENTATION_ROTATE_180:
                rotate = 180;
                break;
            case ExifInterface.ORIENTATION_ROTATE_270:
                rotate = 270;
                break;
        }
        int resizeHeight = -1;
        int resizeWidth = -1;
        // A square image takes the width branch; both resize values stay -1 when the longer side
        // already fits, so no scaling is applied.
        if (bitmap.getWidth() < bitmap.getHeight()) {
            if (bitmap.getHeight() > maxImageLength) {
                resizeHeight = maxImageLength;
                resizeWidth = (int) (1.0 * ((double) bitmap.getWidth()) / ((double) bitmap.getHeight()) * 1.0 * resizeHeight);
            }
        } else {
            if (bitmap.getWidth() > maxImageLength) {
                resizeWidth = maxImageLength;
                resizeHeight = (int) (1.0 * ((double) bitmap.getHeight()) / ((double) bitmap.getWidth()) * 1.0 * resizeWidth);
            }
        }

        boolean isManipulated = false;
        // Create the matrix
        Matrix matrix = new Matrix();

        // Change size to aspect ratio if we need
        if (resizeWidth != -1 && resizeHeight != -1) {
            isManipulated = true;
            float scaleWidth = ((float) resizeWidth) / bitmap.getWidth();
            float scaleHeight = ((float) resizeHeight) / bitmap.getHeight();
            // Scale is posted before rotation, so the matrix scales first and then rotates; for 90
            // and 270 the result has width and height swapped.
            matrix.postScale(scaleWidth, scaleHeight);

        }

        // Rotate the image if we need
        if (rotate != 0) {
            isManipulated = true;
            matrix.postRotate(rotate);
        }

        // Recreate the image if we need
        if (isManipulated) {
            // A new bitmap is built only when scaling or rotation is needed; filter true smooths
            // the scaled pixels.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        return bitmap;
    }

    /**
     * Requests write permission when it is missing and otherwise shows the picker at once; on a
     * grant, manageRequestPermissionsResult shows the picker.
     */
    public void checkWriteExternalPermissions() {
        if (activity != null && ActivityCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXT_PERMISSION);
        } else if (fragment != null && ActivityCompat.checkSelfPermission(fragment.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            fragment.requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, REQUEST_WRITE_EXT_PERMISSION);
        } else {
            showPickImageDialog();
        }
    }

    public boolean manageRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        switch (requestCode) {
            case REQUEST_CAMERA_PERMISSION:
            case REQUEST_WRITE_EXT_PERMISSION:
                // Both codes check only grantResults[0], so for the camera request only the CAMERA
                // result counts; an empty array is treated as a denial.
                if (requestCode == REQUEST_WRITE_EXT_PERMISSION) {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        showPickImageDialog();
                    } else {
                        if (listener != null) {
                            listener.onGetImageError();
                        }
                    }
                } else {
                    if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        takePhoto();
                    } else {
                        if (listener != null) {
                            listener.onGetImageError();
                        }
                    }
                }
                return true;
        }

        return false;
    }

    /**
     * Decodes the file downsized by a power-of-two sample size and returns it with its Base64 JPEG
     * encoding; a missing file yields a null bitmap and an empty string.
     */
    public Pair<Bitmap, String> getImageFromPathAsBitmapAndB64(String path) {
        File file = new File(path);
        Pair<Bitmap, String> imageData;
        if (file.exists()) {
            BitmapFactory.Options options= new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            int width = options.outWidth;
            int height = options.outHeight;
            int scaleFactor = 1;
            int maxSize = 1024;
            // Halves until both sides fit 1024, and the int assignment truncates. Example:
            // 3000x2000 becomes 1500x1000 at factor 2, then 750x500 at factor 4.
            while (width > maxSize || height > maxSize) {
                scaleFactor *= 2;
                width /= 2f;
                height /= 2f;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize=scaleFactor;
            Bitmap resizedBitmap = BitmapFactory.decodeFile(path,options);

            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Quality 100 with Base64.DEFAULT, which breaks the output into lines.
            resizedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
            imageData = Pair.create(resizedBitmap, Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
        } else {
            imageData = Pair.create(null, "");
        }
        return imageData;
    }

    /**
     * onGetImageFile receives the saved JPEG path; onGetImageError fires on a permission denial, a
     * temp-file creation failure or a processing failure, and neither fires when the user cancels.
     */
    public interface IOnImageRetrieved {
        void onGetImageFile(String path);

        void onGetImageError();
    }
}
