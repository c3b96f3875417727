/*
 * Checks external storage, creates app cache subfolders, saves bitmaps as JPEG files and deletes
 * directory trees.
 */
package com.telvavio.baselib.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtils {

    /**
     * 判断SDCard是否存在
     *
     * @return 当SDCard已挂载时返回true，否则返回false
     */
    public static boolean isSdcardMounted() {
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED);
    }

    /**
     * 判断文件夹是否存在，如果不存在，新建文件夹
     */
    public static File createDir(String dirName) {
        // mkdir creates only the last path level, so the parent must already exist. The File is
        // returned even if creation failed.
        File dir = new File(dirName);
        if (!dir.exists()) {
            dir.mkdir();
        }
        return dir;
    }

    /**
     * 裁剪缓存文件夹
     */
    public static File getCropDir(Context context) {
        // The folder is crop under the app's external cache directory, created on first request.
        return FileUtils.createDir(context.getExternalCacheDir() + File.separator + "crop");
    }

    /**
     * 压缩文件手机存储路径
     */
    public static File getCompressDir(Context context) {
        return FileUtils.createDir(context.getExternalCacheDir() + File.separator + "compressor");
    }

    /**
     * Writes the bitmap as JPEG at quality 80 to dir/fileName.jpg. The result is null if compress
     * reports failure or an IOException occurs.
     */
    public static File saveBitmap(Bitmap bitmap, String dir, String fileName) {
        File avatorDir = FileUtils.createDir(dir);
        String avatorFileName = fileName + ".jpg";
        File avatorFile = new File(avatorDir, avatorFileName);
        try {
            FileOutputStream fos = new FileOutputStream(avatorFile);
            boolean flag;
            try {
                flag = bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos);
                fos.flush();
            } finally {
                // The stream is closed in finally, so it is released even when compress or flush
                // throws.
                fos.close();
            }
            if (!flag) {
                avatorFile = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
            avatorFile = null;
        }
        return avatorFile;
    }

    /**
     * 递归删除目录下的所有文件及子目录下所有文件
     */
    public static boolean deleteDir(File dir) {
        // Works depth first: children go before their directory. The first failed delete stops the
        // walk and returns false, so part of the tree may remain. A plain file is simply deleted.
        if (dir.isDirectory()) {
            String[] children = dir.list();
            for (int i = 0; i < children.length; i++) {
                boolean success = deleteDir(new File(dir, children[i]));
                if (!success) {
                    return false;
                }
            }
        }
        return dir.delete();
    }
}
