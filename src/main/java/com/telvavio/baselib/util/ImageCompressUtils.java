package com.telvavio.baselib.util;

import android.content.Context;

import java.io.File;

/**
 * 图片压缩
 */

public class ImageCompressUtils {

    /**
     * Compressed output goes under getCompressDir. success receives a File and error receives a
     * Throwable.
     */
    public static void compressImage(Context context, String from, d.a.d.d_2<File> success, d.a.d.d_2<Throwable> error) {
        new b.a.a.a_2(context)
                // 设置图片压缩绝对路径
                .a(FileUtils.getCompressDir(context).getAbsolutePath())
                //设置原图文件对象
                .a(new File(from))
                // 设置从哪个线程获取数据
                .b(d.a.g.a_2.a())
                // 设置在哪个线程处理结果
                .a(d.a.a.b.a_2.a())
                .a(success, error);

    }

}
