/*
 * Loads embedded music covers and saves image files. The static helpers read a file's embedded
 * picture with MediaMetadataRetriever and decode it in two passes: the first reads only the
 * bounds, and the second decodes at the sample size from calculateInSampleSize. An instance saves
 * an image file into the public Pictures folder on an AsyncTask: doInBackground decodes it scaled
 * to the screen, then compresses it with the instance's format and quality, and onPostExecute
 * reports the outcome through SaveCallback. The saved path travels from the background step to the
 * callback through an instance field. Format and quality are read at compress time, so the setters
 * must run before a save reaches that step.
 */
package com.music.yizuu.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import java.io.File;
import java.io.FileOutputStream;

public class ImageSaver {
    /**
     * Written by saveBitmapToPictures before the write is tried and read by onPostExecute. It
     * belongs to the ImageSaver instance, not to the task.
     */
    private String wwbtech_savedPath;
    private Context wwbtech_context;
    /**
     * Format and quality used when no setter has been called: JPEG at quality 50.
     */
    private Bitmap.CompressFormat wwbtech_format = Bitmap.CompressFormat.JPEG;
    private int wwbtech_quality = 50;

    public interface SaveCallback {
        void onError(String wwbtech_error);
        void onSaved(String wwbtech_path);
    }

    public ImageSaver(Context wwbtech_context) {
        this.wwbtech_context = wwbtech_context;
    }


    /**
     * Returns the smaller of the rounded height and width ratios, or 1 when the image already fits
     * both limits. Example: a 1000-wide, 800-high image asked for 80x80 gives round(800/80) = 10
     * and round(12.5) = 13, so the result is 10. The options must already hold outWidth and
     * outHeight from a bounds-only decode.
     */
    public static int calculateInSampleSize(
            BitmapFactory.Options wwbtech_options, int wwbtech_reqWidth, int wwbtech_reqHeight) {
        // Raw height and width of image

        final int wwbtech_height = wwbtech_options.outHeight;
        final int wwbtech_width = wwbtech_options.outWidth;
        int wwbtech_inSampleSize = 1;

        if (wwbtech_height > wwbtech_reqHeight || wwbtech_width > wwbtech_reqWidth) {

            final int wwbtech_heightRatio = Math.round((float) wwbtech_height / (float) wwbtech_reqHeight);
            final int wwbtech_widthRatio = Math.round((float) wwbtech_width / (float) wwbtech_reqWidth);

            // Use the smaller of the two ratios.
            wwbtech_inSampleSize = wwbtech_heightRatio < wwbtech_widthRatio
                    ? wwbtech_heightRatio
                    : wwbtech_widthRatio;
        }
        return wwbtech_inSampleSize;
    }

    /**
     * Decode an Image.
     *
     * @param wwbtech_imageBytes The encoded image data
     * @param wwbtech_reqWidth The requested width of the resulting bitmap
     * @param wwbtech_reqHeight The requested height of the resulting bitmap
     * @return A Bitmap of decoded & sampled size
     */
    public static Bitmap decodeSampledBytes(
            byte[] wwbtech_imageBytes, int wwbtech_reqWidth, int wwbtech_reqHeight) {
        // Any exception, including one from a null array, is swallowed and null is returned.
        try {
            BitmapFactory.Options wwbtech_options = new BitmapFactory.Options();
            // The first pass fills only outWidth and outHeight and allocates no pixels. The flag
            // has to be cleared before the second decode, or that decode would return no bitmap.
            wwbtech_options.inJustDecodeBounds = true;
            BitmapFactory.decodeByteArray(wwbtech_imageBytes,0, wwbtech_imageBytes.length, wwbtech_options);

            wwbtech_options.inSampleSize = calculateInSampleSize(wwbtech_options, wwbtech_reqWidth, wwbtech_reqHeight);
            wwbtech_options.inJustDecodeBounds = false;

            return BitmapFactory.decodeByteArray(wwbtech_imageBytes,0, wwbtech_imageBytes.length, wwbtech_options);
        }catch (Exception e){
        }
        return null;
    }

    /**
     * Load Cover from file path
     * @param wwbtech_path A file path where the music file stored in local disk
     * @return A Bitmap of decoded & sampled size cover image from file
     */
    public static Bitmap loadCover(String wwbtech_path){
        // Returns null when the file has no embedded picture or when reading it fails; a failure
        // is logged with the path.
        try {
            MediaMetadataRetriever wwbtech_setmmr = new MediaMetadataRetriever();
            wwbtech_setmmr.setDataSource(wwbtech_path);
            byte[] wwbtech_realimageData = wwbtech_setmmr.getEmbeddedPicture();
            if (wwbtech_realimageData != null) {
                // Fixed 80x80 target; loadCoverScaled takes the size as arguments instead.
                return decodeSampledBytes(wwbtech_realimageData, 80, 80);
            }
        }catch (Exception e){
            Log.d("wtf", wwbtech_path+"                  loadingCover: " + e.getMessage());
        }
        return null;
    }

    /**
     * Decode an Image.
     *
     * @param wwbtech_reqWidth The requested width of the resulting bitmap
     * @param wwbtech_reqHeight The requested height of the resulting bitmap
     * @return A Bitmap of decoded & sampled size
     */
    public static Bitmap loadCoverScaled(
            String wwbtech_path, int wwbtech_reqWidth, int wwbtech_reqHeight) {
        // Same flow as loadCover, but with a target size chosen by the caller.
        try {
            MediaMetadataRetriever wwbtech_setmmr = new MediaMetadataRetriever();
            wwbtech_setmmr.setDataSource(wwbtech_path);
            byte[] wwbtech_realimageData = wwbtech_setmmr.getEmbeddedPicture();
            if (wwbtech_realimageData != null) {
                return decodeSampledBytes(wwbtech_realimageData, wwbtech_reqWidth, wwbtech_reqHeight);
            }
        }catch (Exception e){
            Log.d("wtf", wwbtech_path+"                  loadingCover: " + e.getMessage());
        }
        return null;
    }

    /**
     * Returns at once, and the result arrives through the callback after the task finishes.
     * AsyncTask runs onPostExecute on the main thread, so the callback runs there.
     */
    public void saveImageAsync(String wwbtech_path, SaveCallback wwbtech_callback) {
        new ImageSaver.SaveTask(wwbtech_callback).execute(wwbtech_path);
    }
    public void setCompressFormat(Bitmap.CompressFormat wwbtech_format) {
        this.wwbtech_format = wwbtech_format;
    }
    public void setQuality(int wwbtech_quality) {
        this.wwbtech_quality = wwbtech_quality;
    }
    class SaveTask extends AsyncTask<String,Void,Exception> {
        private SaveCallback wwbtech_callback;
        SaveTask(SaveCallback wwbtech_callback) {
            this.wwbtech_callback = wwbtech_callback;
        }

        /**
         * Scales by integer division along one side only: a landscape image is compared with the
         * screen width, any other image by its height against the screen height. Example: a
         * 4000x3000 image on a 1080-pixel-wide screen gives 4000/1080 = 3.
         */
        private Bitmap decodeScaledFile(String wwbtech_path){
            BitmapFactory.Options wwbtech_options = new BitmapFactory.Options();
            wwbtech_options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(wwbtech_path, wwbtech_options);
            int wwbtech_h = wwbtech_options.outHeight;
            int wwbtech_w = wwbtech_options.outWidth;

            // Uses the outer instance's context to read the display size.
            WindowManager wwbtech_wm = (WindowManager) wwbtech_context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics wwbtech_displayMetrics = new DisplayMetrics();
            wwbtech_wm.getDefaultDisplay().getMetrics(wwbtech_displayMetrics);
            int wwbtech_screenWidth = wwbtech_displayMetrics.widthPixels;
            int wwbtech_screenHeight = wwbtech_displayMetrics.heightPixels;

            wwbtech_options.inSampleSize = 1;
            // 压缩好比例大小后再进行质量压缩
            if (wwbtech_w > wwbtech_h) {
                if (wwbtech_w > wwbtech_screenWidth) {// 如果宽度大的话根据宽度固定大小缩放
                    wwbtech_options.inSampleSize = wwbtech_w / wwbtech_screenWidth;
                }
            } else if (wwbtech_h > wwbtech_screenHeight) {// 如果高度高的话根据高度固定大小缩放
                wwbtech_options.inSampleSize = wwbtech_h / wwbtech_screenHeight;
            }
            wwbtech_options.inJustDecodeBounds = false;

            return BitmapFactory.decodeFile(wwbtech_path, wwbtech_options);
        }

        private Exception saveBitmapToPictures(Bitmap wwbtech_bm) {
            File wwbtech_pictureFolder= Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!wwbtech_pictureFolder.exists()) {
                wwbtech_pictureFolder.mkdirs();
            }

            // The file is named after the current millisecond and always ends in .jpg, whatever
            // compress format is set.
            File wwbtech_imageFile = new File(wwbtech_pictureFolder, System.currentTimeMillis() + ".jpg");
            // The path is stored before writing, but onSaved sees it only when no exception
            // follows.
            wwbtech_savedPath = (wwbtech_imageFile.getAbsolutePath());
            try {
                FileOutputStream wwbtech_fos = new FileOutputStream(wwbtech_imageFile);
                // A null bitmap from decodeScaledFile throws here; the exception is caught below
                // and returned, so it reaches onError.
                wwbtech_bm.compress(wwbtech_format, wwbtech_quality, wwbtech_fos);
                // Recycled as soon as it is compressed, so the bitmap cannot be drawn or
                // compressed again afterwards.
                wwbtech_bm.recycle();
                wwbtech_fos.flush();
                wwbtech_fos.close();
            } catch (Exception e) {
                e.printStackTrace();
                return e;
            }
            return null;
        }

        @Override
        protected Exception doInBackground(String... wwbtech_strings) {
            // Only the first path argument is used.
            return saveBitmapToPictures(decodeScaledFile(wwbtech_strings[0]));
        }

        @Override
        protected void onPostExecute(Exception e){
            // A null exception means the save succeeded.
            if(e == null){
                wwbtech_callback.onSaved(wwbtech_savedPath);
            }else {
                wwbtech_callback.onError(e.getMessage());
            }
            super.onPostExecute(e);
        }
    }
}
