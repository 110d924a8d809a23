/*
 * Static image helpers for picking, shrinking, saving and showing pictures. A file path is decoded
 * with a sample size from calculateInSampleSize, then written as JPEG into
 * BaseConstants.TEMP_FILE_PATH by saveImageFile through saveBitmap. Gallery Uris are turned into
 * file paths by getFilePath, which queries MediaStore differently by API level. The remaining
 * helpers compress or scale Bitmaps in memory, and the showImage variants load URLs into
 * ImageViews with Picasso and a placeholder drawable.
 */
package com.welnora.purchase.utils.image;

import android.annotation.TargetApi;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.widget.ImageView;

import com.welnora.purchase.R;
import com.welnora.purchase.constants.BaseConstants;
import com.welnora.purchase.utils.StringUtils;
import com.squareup.picasso.Picasso;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ImageUtils {
    // 根据路径获得图片信息并按比例压缩，返回bitmap
    public static Bitmap getSmallBitmap(String filePath, int returnSize) {
        try {
            // 先只读取图片尺寸，计算采样率后再解码
            BitmapFactory.Options options = new BitmapFactory.Options();
            // The first decode only fills outWidth and outHeight without allocating pixels. The
            // second decode then uses the computed inSampleSize, and any failure returns null.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(filePath, options);
            options.inSampleSize = calculateInSampleSize(options, returnSize);
            options.inJustDecodeBounds = false;
            Bitmap sourceBitmap = BitmapFactory.decodeFile(filePath, options);
            return sourceBitmap;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    // 根据Uri获得bitmap
    public static Bitmap decodeUriAsBitmap(Context context, Uri uri) {
        // 根据Uri获取到一个InputStream
        Bitmap sourceBitmap = null;
        // Try-with-resources closes the stream. A missing Uri or a read failure leaves the result
        // null.
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            sourceBitmap = BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sourceBitmap;
    }

    // 计算图片的采样率
    public static int calculateInSampleSize(BitmapFactory.Options options,
                                    int reqWidth) {
        // Raw height and width of image
        final int width = options.outWidth;
        final int height = options.outHeight;
        // A landscape image is scaled against a 480-pixel width and a portrait image against an
        // 800-pixel height, truncating the ratio. For example 1920x1080 gives 1920/480 = 4, and
        // 1000x3000 gives 3000/800 = 3.75, which becomes 3. Square images and images within the
        // limits keep 1.
        int inSampleSize = 1;
        // 以长边为基准缩放：横图宽度限制480，竖图高度限制800
        if (width > height && width > 480) {
            inSampleSize = (int) (options.outWidth / 480f);
        } else if (width < height && height > 800) {
            inSampleSize = (int) (options.outHeight / 800f);
        }

        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        return inSampleSize;
    }

    // 根据bitmap生成缩略图.通过设置缩放因子将缩略图限制在指定byte数内
    public static byte[] createBitmapThumbnail(Bitmap bitMap, int maxBytes) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The first attempt is a lossless PNG. Only if it exceeds maxBytes does the loop switch to
        // JPEG.
        bitMap.compress(Bitmap.CompressFormat.PNG, 100, baos);

        int options = 100;
        while (baos.toByteArray().length > maxBytes) {
            // JPEG quality drops 100, 90, ... down to 20, and the loop stops once options reaches
            // 10. So the returned bytes can still exceed maxBytes when even quality 20 is too
            // large.
            if (options == 10) {
                break;
            }
            baos.reset();
            bitMap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        return baos.toByteArray();
    }

    // 返回是否超过指定大小
    public static boolean isOverSize(Bitmap bitMap, int maxSize) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitMap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        // Integer division truncates to whole kilobytes before the comparison, so maxSize is in KB
        // and 2047 bytes count as 1.
        double size = baos.toByteArray().length / 1024;
        return size > maxSize;
    }

    // 按新的宽高缩放图片
    public static Bitmap zoomImage(Bitmap bgimage, double width, double height) {
        float w = bgimage.getWidth();
        float h = bgimage.getHeight();
        Matrix matrix = new Matrix();

        // Scale factors are the target size over the current size, so a 200x100 image zoomed to
        // 100x50 scales by 0.5 on both axes.
        matrix.postScale((float) width / w, (float) height / h);
        return Bitmap.createBitmap(bgimage, 0, 0, (int) w, (int) h, matrix,
                true);
    }

    // 删除文件路径
    public static boolean deleteDir(File dir) {
        try {
            if (dir != null && dir.isDirectory()) {
                String[] children = dir.list();
                // Children are deleted depth-first, and the first failure stops the walk and
                // returns false. The directory itself can only be deleted once it is empty.
                for (int i = 0; i < children.length; i++) {
                    boolean success = deleteDir(new File(dir, children[i]));
                    if (!success) {
                        return false;
                    }
                }
            }

            // A null dir reaches this call, throws, and is caught, giving false.
            boolean flag = dir.delete();
            return flag;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    // 保存bitmap为File
    public static void saveBitmap(Bitmap b, String filePath) throws IOException {

        File fileName = new File(filePath);
        // The file is created up front; a missing parent directory makes this throw IOException to
        // the caller.
        fileName.createNewFile();
        FileOutputStream fos = null;

        try {
            fos = new FileOutputStream(fileName);

        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        }

        try {
            // The finally block flushes and closes the stream whether or not compression throws.
            // Close errors are only printed.
            b.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } finally {
            try {
                fos.flush();
                fos.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    // 获得当前日期
    public static String getCurrentTime() {
        // The default pattern yields a 14-digit timestamp from year to second.
        return getCurrentTime("yyyyMMddHHmmss");
    }

    // 获得当前日期
    public static String getCurrentTime(String pattern) {
        Date curTime = new Date(System.currentTimeMillis());
        SimpleDateFormat formatter = new SimpleDateFormat(pattern);
        return formatter.format(curTime);
    }

    // 压缩filePath对应的图片并保存到临时目录
    public static boolean saveImageFile(String filePath, int returnSize,
                                        String newName) {
        // returnSize goes to getSmallBitmap. A failed decode returns false before anything is
        // written.
        Bitmap bitmap = getSmallBitmap(filePath, returnSize);
        if (bitmap == null) {
            return false;
        }
        try {
            String bankPath = BaseConstants.TEMP_FILE_PATH;
            File path = new File(bankPath);
            if (!path.exists()) {
                // The temp directory is created on demand. The image is then saved under newName
                // there, replacing any file already at that path.
                path.mkdirs();
            }

            File imageFile = new File(path, newName);
            saveBitmap(bitmap, imageFile.getAbsolutePath());

            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return false;
    }

    @TargetApi(19)
    // 获得Uri对应的文件路径
    public static String getFilePath(final Context context, final Uri uri) {
        int sdk_int;
        String res;

        try {
            sdk_int = Build.VERSION.SDK_INT;
        } catch (NumberFormatException e) {
            sdk_int = 3;
        }

        // For API 19+ MediaStore document Uris, the document id has the form type:id. The part
        // after the colon is looked up as an image _ID in external storage to read its DATA path.
        if (sdk_int >= 19 && isMediaDocument(uri)) { // 高版本

            // document dealing: e.g. "image:"
            String docId = DocumentsContract.getDocumentId(uri);
            String[] split = docId.split(":");

            Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

            // media selection statement, eg. "_id=### "
            String selection = MediaStore.Images.Media._ID + "=?";
            // id part of the document id
            String[] selectionArgs = new String[]{split[1]};
            // column name
            String[] projection = {MediaStore.Images.Media.DATA};

            Cursor cursor = context.getContentResolver().query(contentUri,
                    projection, selection, selectionArgs, null);

            int columnIndex = cursor
                    .getColumnIndex(projection[0]);

            // In this branch no matching row gives the empty string, while the other branches give
            // null.
            if (cursor.moveToFirst()) {
                res = cursor.getString(columnIndex);
            } else {
                res = "";
            }
            cursor.close();

        } else if (sdk_int <= 13 && sdk_int >= 11) { // 11-13)
            String[] proj = {MediaStore.Images.Media.DATA};
            CursorLoader loader = new CursorLoader(context, uri, proj, null,
                    null, null);
            Cursor cursor = loader.loadInBackground();
            if (cursor != null) {
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                res = cursor.getString(column_index);
                cursor.close();
            } else {
                res = null;
            }
        } else {
            // Other Uris are queried directly for their DATA column.
            String[] proj = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, proj,
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int column_index = cursor
                        .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                res = cursor.getString(column_index);
            } else {
                res = null;
            }
            if (cursor != null) {
                cursor.close();
            }
        }
        return res;
    }


    // 是否为媒体文档
    public static boolean isMediaDocument(Uri uri) {
        // Matches only the media documents provider authority, so download or external-storage
        // document Uris fall through to the direct query.
        return "com.android.providers.media.documents".equals(uri
                .getAuthority());
    }


    // 将Bitmap转为JPEG字节数组
    public static byte[] getByteFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        byte[] contentData = baos.toByteArray();

        // 关闭流
        try {
            baos.close();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed close discards the already encoded bytes and returns null.
            contentData = null;
        }

        return contentData;
    }


    //普通显示图片
    public static void showImage(ImageView imageView,String url){
        if(!StringUtils.isEmpty(url)){
            // The loading drawable serves as both placeholder and error image. An empty URL sets
            // it directly without a request.
            Picasso.get().load(url).placeholder(R.drawable.image_loading).error(R.drawable.image_loading).into(imageView);
        }else {
            imageView.setImageResource(R.drawable.image_loading);
        }
    }

    public static void showImage(ImageView imageView,String url,int id){
        if(!StringUtils.isEmpty(url)){
            // The caller's drawable is used for placeholder, error and the empty-URL case. fit()
            // resizes to the ImageView's measured size.
            Picasso.get().load(url).fit().placeholder(id).error(id).into(imageView);
        }else {
            imageView.setImageResource(id);
        }
    }

    //图片显示自适应ImageView大小
    public static void showImageFit(ImageView imageView,String url){
        if(!StringUtils.isEmpty(url)){
            // An empty URL shows ic_empty_image, while a failed load shows the loading drawable.
            Picasso.get().load(url).fit().placeholder(R.drawable.image_loading).error(R.drawable.image_loading).into(imageView);
        }else {
            imageView.setImageResource(R.drawable.ic_empty_image);
        }
    }

    public static Bitmap drawWXMiniBitmap(Bitmap bitmap,int w,int h){
        // Creates a transparent w by h ARGB_8888 canvas and centers the source on it.
        Bitmap BackgroundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(BackgroundBitmap);
        Paint p = new Paint();
        canvas.drawBitmap(BackgroundBitmap, 0, 0, p);
        //将图片居中画到画布上
        //取矩形的左上角坐标 得到bitmap在新画布上的坐标
        int bitmapW = bitmap.getWidth();
        int bitmapH = bitmap.getHeight();
        // A 200-pixel-wide source on a 300 canvas lands at x = 50. A source larger than the canvas
        // gets a negative offset and its edges are cropped.
        int finalX = (w - bitmapW) / 2;
        int finalY = (h - bitmapH) / 2;
        canvas.drawBitmap(bitmap, finalX, finalY, p);
        //保存当前画布
        canvas.save();
        canvas.restore();
        return BackgroundBitmap;
    }
}
