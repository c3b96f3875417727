/*
 * Compresses an image file in the background and reports the result on the main thread.
 */
package com.telvavio.baselib.util;

import android.content.Context;

import java.io.File;

import id.zelory.compressor.Compressor;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * 图片压缩
 */

public class ImageCompressUtils {

    public static void compressImage(Context context, String from, Consumer<File> success, Consumer<Throwable> error) {
        // The compressed file is written into the compressor cache directory from FileUtils.
        // success receives that File, and error receives any Throwable from the flowable.
        new Compressor(context)
                // 设置图片压缩绝对路径
                .setDestinationDirectoryPath(FileUtils.getCompressDir(context).getAbsolutePath())
                //设置原图文件对象
                .compressToFileAsFlowable(new File(from))
                // 设置从哪个线程获取数据
                .subscribeOn(Schedulers.io())
                // 设置在哪个线程处理结果
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(success, error);

    }

}
